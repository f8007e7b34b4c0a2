/*
 * Failure listener that ReviewRequestListener attaches to the launched review flow; it reaches the
 * InAppReview through that owner and reports FAILURE to its result listener when one is set,
 * discarding the exception.
 */
package app.review;

import com.elvalia.reviewlib.ReviewResult;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class ReviewFailureListener implements OnFailureListener {
    public final ReviewRequestListener owner;

    public ReviewFailureListener(ReviewRequestListener reviewRequestListener) {
        this.owner = reviewRequestListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        Function1 resultListener = this.owner.review.resultListener;
        if (resultListener != null) {
            resultListener.invoke(ReviewResult.FAILURE);
        }
    }
}
