/*
 * Failure callback bound to an InAppReview: when the task fails, it reports FAILURE to the
 * review's result listener if one is set, and it does not pass the exception on.
 */
package app.review;

import com.elvalia.reviewlib.InAppReview;
import com.elvalia.reviewlib.ReviewResult;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class ReviewFailureCallback implements OnFailureListener {
    public final InAppReview review;

    public ReviewFailureCallback(InAppReview inAppReview) {
        this.review = inAppReview;
    }

    @Override
    public final void onFailure(Exception exc) {
        Function1 resultListener = this.review.resultListener;
        if (resultListener != null) {
            resultListener.invoke(ReviewResult.FAILURE);
        }
    }
}
