/*
 * Generic wrapper carrying a Status, optional data and an optional throwable. The billing streams
 * emit it for product details, purchase results and acknowledgement passes, and callers branch on
 * its three status checks.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.billinglib.Status;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final Throwable throwable;

    // The throwable argument is not stored; this form always leaves it null.
    public Resource(Status status, Object data, Throwable throwable, int mask) {
        int defaultsMask = mask & 4;
        this.status = status;
        this.data = (T) data;
        this.throwable = null;
    }

    /**
     * Stores all three values, so this is the form that keeps an error's throwable.
     */
    public Resource(@NonNull Status status, @Nullable Object data, @Nullable Throwable throwable, DefaultConstructorMarker marker) {
        this.status = status;
        this.data = (T) data;
        this.throwable = throwable;
    }

    /**
     * Each check looks at status alone and never consults data or throwable, so an ERROR resource
     * may still carry data.
     */
    public final boolean isError() {
        return status == Status.ERROR;
    }

    public final boolean isLoading() {
        return status == Status.LOADING;
    }

    public final boolean isSuccess() {
        return status == Status.SUCCESS;
    }
}
