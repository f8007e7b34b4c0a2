package app.errorreporter;

import android.util.Log;

/**
 * The app's error reporter: hands errors on to the listener that the application sets.
 */
public final class ErrorReporter {

    public static ErrorReporterListener errorReporterListener;

    private ErrorReporter() {
    }

    /**
     * Reports throwable to the listener; with none set, the error is only logged.
     */
    public static void report(Throwable throwable) {
        ErrorReporterListener listener = errorReporterListener;
        if (listener == null) {
            Log.e("ErrorReporter", "No ErrorReporterListener is set; the error is not reported.", throwable);
            return;
        }
        listener.report(throwable);
    }
}
