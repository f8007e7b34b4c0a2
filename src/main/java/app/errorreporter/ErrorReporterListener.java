package app.errorreporter;

/**
 * Receives the errors that the app reports; the application sets one on ErrorReporter.
 */
public interface ErrorReporterListener {
    void report(Throwable throwable);
}
