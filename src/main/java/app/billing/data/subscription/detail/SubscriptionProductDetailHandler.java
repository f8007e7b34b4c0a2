/*
 * Holds the remote source for subscription product details and exposes a static handler that
 * reports failures carried by a Resource. For an error Resource it reads the throwable and passes
 * it to the listener stored statically on ErrorReporter; for any other status it returns.
 */
package app.billing.data.subscription.detail;

import android.util.Log;

import app.billing.Resource;
import app.billing.sku.SkuDetailsFetcher;
import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import k.k.b.g;

public final class SubscriptionProductDetailHandler {
    public final SkuDetailsFetcher subscriptionProductDetailRemoteDataSource;

    public SubscriptionProductDetailHandler(SkuDetailsFetcher subscriptionProductDetailRemoteDataSource) {

        g.e(subscriptionProductDetailRemoteDataSource, "subscriptionProductDetailRemoteDataSource");

        this.subscriptionProductDetailRemoteDataSource = subscriptionProductDetailRemoteDataSource;
    }

    public static final void logErrorIfFailed(Resource resource) {

        if (resource.isError()) {

            Throwable throwable = resource.throwable;
            g.c(throwable);

            g.f(throwable, "throwable");
            // If no listener has been set, a fixed message goes to the Android log and the
            // throwable is dropped.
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
