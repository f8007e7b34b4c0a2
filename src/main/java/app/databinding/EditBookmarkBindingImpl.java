/*
 * Concrete edit-bookmark dialog binding with no bound variables. It maps the dialog's views by id
 * and tracks a single dirty bit. executeBindings clears that bit and updates nothing, so this
 * class never changes any view's content.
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

public class EditBookmarkBindingImpl extends DialogEditBookmarkBinding {
    /**
     * Maps title, title_editText, url_editText and submit to slots 1 to 4; slot 0 is the root
     * CardView.
     */
    public static final SparseIntArray viewIds;

    public final CardView cardView;
    public long dirtyFlags;
    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        viewIds.put(R.id.title_editText, 2);
        viewIds.put(R.id.url_editText, 3);
        viewIds.put(R.id.submit, 4);
    }

    public EditBookmarkBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 5, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private EditBookmarkBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        // Slot 4 holds the submit id, so it comes first to match the superclass order: submit,
        // title, title field, URL field.
        super(dVar, view, 0, (TextView) bindings[4], (TextView) bindings[1], (EditText) bindings[2], (EditText) bindings[3]);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings reports false until the next invalidateAll.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
