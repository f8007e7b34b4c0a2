package app.review;

import c.e.b.d.a.i.p_2;

import com.elvalia.reviewlib.ReviewResult;
import com.elvalia.reviewlib.TimeManager;

import k.k.a.l_2;

public final class ReviewCompleteListener<ResultT> implements c.e.b.d.a.i.a<Void> {
    public final ReviewRequestListener owner;

    public ReviewCompleteListener(ReviewRequestListener reviewRequestListener) {
        this.owner = reviewRequestListener;
    }

    /**
     * The task outcome is never read, so every call saves the last-checked time before reporting
     * COMPLETE to the listener, if one is set.
     */
    @Override
    public final void a(p_2<Void> task) {
        ((TimeManager) this.owner.review.timeManager.getValue()).saveLastChecked();
        l_2 resultListener = this.owner.review.resultListener;
        if (resultListener != null) {
            resultListener.f(ReviewResult.COMPLETE);
        }
    }
}
