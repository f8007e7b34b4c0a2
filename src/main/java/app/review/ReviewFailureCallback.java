package app.review;

import com.elvalia.reviewlib.InAppReview;
import com.elvalia.reviewlib.ReviewResult;

import k.k.a.l_2;

/**
 * Reports FAILURE straight to the InAppReview's result listener, if one is set.
 */
public final class ReviewFailureCallback implements c.e.b.d.a.i.b {
    public final InAppReview review;

    public ReviewFailureCallback(InAppReview inAppReview) {
        this.review = inAppReview;
    }

    @Override
    public final void a(Exception exc) {
        l_2 resultListener = this.review.resultListener;
        if (resultListener != null) {
            resultListener.f(ReviewResult.FAILURE);
        }
    }
}
