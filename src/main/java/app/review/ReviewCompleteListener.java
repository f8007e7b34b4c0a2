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
     * The task outcome is never read, so every call saves the last-checked time before reporting
     * COMPLETE to the listener, if one is set.
     */
    @Override
    public final void onComplete(Task<Void> task) {
        this.owner.review.getTimeManager().saveLastChecked();
        Function1 resultListener = this.owner.review.resultListener;
        if (resultListener != null) {
            resultListener.invoke(ReviewResult.COMPLETE);
        }
    }
}
