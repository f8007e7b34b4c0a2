package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.elvalia.reviewlib.ReviewResult;
import com.elvalia.reviewlib.TimeManager;

import kotlin.jvm.functions.Function1;

public final class ReviewCompleteListener<ResultT> implements OnCompleteListener<Void> {
    public final ReviewRequestListener owner;

    public ReviewCompleteListener(ReviewRequestListener reviewRequestListener) {
        this.owner = reviewRequestListener;
    }

    /**
     * A failed task is ignored here; a successful one saves the last-checked time before reporting
     * COMPLETE to the listener, if one is set.
     */
    @Override
    public final void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            return;
        }
        this.owner.review.getTimeManager().saveLastChecked();
        Function1 resultListener = this.owner.review.resultListener;
        if (resultListener != null) {
            resultListener.invoke(ReviewResult.COMPLETE);
        }
    }
}
