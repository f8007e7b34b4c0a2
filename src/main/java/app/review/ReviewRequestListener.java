package app.review;

import c.e.b.d.a.i.f;
import c.e.b.d.a.i.p_2;

import com.google.android.play.core.review.ReviewInfo;
import com.elvalia.reviewlib.InAppReview;
import com.elvalia.reviewlib.ReviewResult;

import java.util.concurrent.Executor;

import k.k.a.l_2;

/**
 * Handles the ReviewInfo request: success launches the review flow, anything else reports FAILURE.
 */
public final class ReviewRequestListener<ResultT> implements c.e.b.d.a.i.a<ReviewInfo> {
    public final InAppReview review;

    public ReviewRequestListener(InAppReview inAppReview) {
        this.review = inAppReview;
    }

    @Override
    public final void a(p_2<ReviewInfo> request) {
        // Only a successful request launches the flow, passing its ReviewInfo with the activity.
        if (request.f()) {
            p_2 flow = ((c.e.b.d.a.f.a) this.review.reviewManager.getValue()).a(this.review.activity, request.e());
            ReviewCompleteListener reviewCompleteListener = new ReviewCompleteListener(this);
            if (flow != null) {
                // Completion and failure listeners are both attached to the flow on the same
                // executor.
                Executor executor = c.e.b.d.a.i.d.a;
                flow.b.a(new f<>(executor, reviewCompleteListener));
                flow.d();
                flow.b(c.e.b.d.a.i.d.a, new ReviewFailureListener(this));
                return;
            }
            throw null;
        }
        // An unsuccessful request reports FAILURE without saving the last-checked time.
        l_2 resultListener = this.review.resultListener;
        if (resultListener != null) {
            resultListener.f(ReviewResult.FAILURE);
        }
    }
}
