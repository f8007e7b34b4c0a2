/*
 * Keeps the remote source for in-app product details and offers a static callback that reports a
 * failed Resource. logErrorIfFailed does nothing for resources that are not errors; for an error
 * it passes the throwable to the static ErrorReporter listener.
 */
package app.billing.data.inapp.detail;

import android.util.Log;

import app.billing.Resource;
import app.product.ProductDetailsFetcher;
import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import k.k.b.g;

public final class InAppProductDetailHandler {
    public final ProductDetailsFetcher inAppProductDetailRemoteDataSource;

    public InAppProductDetailHandler(ProductDetailsFetcher inAppProductDetailRemoteDataSource) {

        g.e(inAppProductDetailRemoteDataSource, "inAppProductDetailRemoteDataSource");

        this.inAppProductDetailRemoteDataSource = inAppProductDetailRemoteDataSource;
    }

    public static final void logErrorIfFailed(Resource resource) {

        if (resource.isError()) {

            Throwable throwable = resource.throwable;
            g.c(throwable);

            g.f(throwable, "throwable");
            // When no listener is registered, only a fixed message is logged; the throwable itself
            // is neither logged nor reported.
            if (ErrorReporter.errorReporterListener == null) {
                Log.e("LyrebirdErrorReporter", "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
            }

            ErrorReporterListener errorReporter = ErrorReporter.errorReporterListener;
            if (errorReporter != null) {
                errorReporter.report(throwable);
            }
        }
    }

}
