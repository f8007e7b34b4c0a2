/*
 * Gives static stream helpers around a stored AcknowledgeRepository: one delays an observable by
 * ten seconds on the computation scheduler, one tests a Resource for success, and two pass
 * throwables to the listener held statically by ErrorReporter. Both error helpers follow one
 * pattern: read the static listener, write a fixed log line when none is set, then report only if
 * a listener exists.
 */
package app.billing.acknowledge;

import android.util.Log;

import app.billing.Resource;
import app.billing.data.acknowledge.AcknowledgeRepository;
import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import k.k.b.g;

public final class AcknowledgeCoordinator {

    public final AcknowledgeRepository acknowledgeRepository;

    public Disposable disposable;

    public AcknowledgeCoordinator(AcknowledgeRepository acknowledgeRepository) {

        g.e(acknowledgeRepository, "acknowledgeRepository");
        this.acknowledgeRepository = acknowledgeRepository;
    }

    /**
     * Delays the given observable by ten seconds.
     */
    public static final ObservableSource delayByTenSeconds(Observable<Object> it) {
        g.e(it, "it");
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Because delayError is false, an error is passed on without the ten-second wait, while
        // items and completion are delayed; for example, an item emitted at t=0 arrives at t=10s.
        return it.delay(10L, unit, scheduler, false);
    }

    public static final boolean isSuccessful(Resource it) {
        g.e(it, "it");
        return it.isSuccess();
    }

    public static final void reportIfError(Resource resource) {
        // Acts only when the status constant has ordinal 1; for every other status the method
        // returns without reporting.
        if (resource.status.ordinal() == 1) {
            Throwable throwable = resource.throwable;
            g.c(throwable);
            g.f(throwable, "throwable");
            // With no listener set, the throwable is not reported at all and only the fixed
            // message reaches the log.
            if (ErrorReporter.errorReporterListener == null) {
                Log.e("LyrebirdErrorReporter",
                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
            }
            ErrorReporterListener errorReporter = ErrorReporter.errorReporterListener;
            if (errorReporter != null) {
                errorReporter.report(throwable);
            }
        }
    }

    public static final void reportError(Throwable error) {
        g.d(error, "error");
        g.f(error, "throwable");
        if (ErrorReporter.errorReporterListener == null) {
            Log.e("LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
        }
        ErrorReporterListener errorReporter = ErrorReporter.errorReporterListener;
        if (errorReporter != null) {
            errorReporter.report(error);
        }
    }

}
