/*
 * Pairs a Status with an optional payload of type T, and isLoading reports whether the status is
 * LOADING.
 */
package app.resource;

import com.elvalia.android_core.data.Status;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resource<T> {

    public final Status status;

    public final T data;

    public Resource(Status status, Object data, Throwable error, int i) {
        this.status = status;
        // The cast is unchecked, so a payload of the wrong type only fails where data is used as
        // T.
        this.data = (T) data;
    }

    public Resource(Status status, Object data, Throwable error, DefaultConstructorMarker marker) {
        this.status = status;
        this.data = (T) data;
    }

    public final boolean isLoading() {
        return status == Status.LOADING;
    }
}
