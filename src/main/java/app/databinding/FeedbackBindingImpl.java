/*
 * Concrete feedback dialog binding with no bound variables. It finds the title, message field and
 * cancel and submit buttons by id, and passes them to the superclass in its order. It keeps one
 * dirty bit, which executeBindings only clears, so no view content is changed here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import androidx.databinding.DataBindingComponent;

public class FeedbackBindingImpl extends DialogFeedbackBinding {
    /**
     * Slot table for mapBindings: title 1, feedback_editText 2, cancel 3, submit 4. Slot 0 is the
     * root CardView.
     */
    public static final SparseIntArray viewIds;

    public final CardView cardView;
    public long dirtyFlags;
    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        viewIds.put(R.id.feedback_editText, 2);
        viewIds.put(R.id.cancel, 3);
        viewIds.put(R.id.submit, 4);
    }

    public FeedbackBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 5, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private FeedbackBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        // Slots are reordered to match the superclass: cancel (3), field (2), submit (4), title
        // (1).
        super(dVar, view, 0, (TextView) bindings[3], (EditText) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports this single bit until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
