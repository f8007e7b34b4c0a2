/*
 * RxJava Consumer that casts each item to Boolean and passes the application, together with the
 * unboxed value, to iq2.H1.
 */
package app.permission;

import android.app.Application;

import ads.internal.glue.iq2;

import io.reactivex.functions.Consumer;

import k.k.b.g;

public final class BooleanPrefWriter implements Consumer {
    public BooleanPrefWriter(Application application) {
        this.application = application;
    }

    public final void e(Boolean value) {
        Application application = this.application;
        g.c(value);
        // A null item cannot reach iq2.H1, because unboxing it with booleanValue throws
        // NullPointerException.
        iq2.H1(application, value.booleanValue());
    }

    @Override
    public void accept(Object object) {
        // An item that is not a Boolean fails here with a ClassCastException.
        this.e((Boolean) object);
    }

    public final Application application;
}
