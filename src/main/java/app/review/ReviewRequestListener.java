/*
 * Completion listener for a review-info request that starts the review flow. On success it
 * launches the flow with the review's activity and the returned info, then attaches
 * ReviewCompleteListener and ReviewFailureListener on the main thread; both reach the InAppReview
 * through this object. On failure it reports FAILURE to the result listener if one is set.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.elvalia.reviewlib.InAppReview;
import com.elvalia.reviewlib.ReviewResult;

import kotlin.jvm.functions.Function1;

public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final InAppReview review;

    public ReviewRequestListener(InAppReview inAppReview) {
        this.review = inAppReview;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            Task<Void> flow = this.review.getReviewManager().launchReviewFlow(this.review.activity, request.getResult());
            ReviewCompleteListener reviewCompleteListener = new ReviewCompleteListener(this);
            if (flow != null) {
                flow.addOnCompleteListener(TaskExecutors.MAIN_THREAD, reviewCompleteListener);
                flow.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ReviewFailureListener(this));
                return;
            }
            // A null flow task ends in a NullPointerException.
            throw null;
        }
        Function1 resultListener = this.review.resultListener;
        if (resultListener != null) {
            resultListener.invoke(ReviewResult.FAILURE);
        }
    }
}
