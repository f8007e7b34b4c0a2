package app.review;

import com.elvalia.reviewlib.ReviewResult;

import k.k.a.l_2;

public final class ReviewFailureListener implements c.e.b.d.a.i.b {
    public final ReviewRequestListener owner;

    public ReviewFailureListener(ReviewRequestListener reviewRequestListener) {
        this.owner = reviewRequestListener;
    }

    /**
     * Reports FAILURE when the review flow fails. The last-checked time is not saved, and nothing
     * happens without a result listener.
     */
    @Override
    public final void a(Exception exc) {
        l_2 resultListener = this.owner.review.resultListener;
        if (resultListener != null) {
            resultListener.f(ReviewResult.FAILURE);
        }
    }
}
