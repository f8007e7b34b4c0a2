/*
 * Binds the PIN entry layout and keeps its hint line in step with a ModifyPinViewState.
 * setPinEntry stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock. If either bit was set, it
 * picks a hint string from the state's section type and writes it to the hint view. Only the hint
 * view's text is bound; the other views are just exposed.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.pin.state.ModifyPinViewState;

import com.elvalia.videodownloaderlib.ui.pin.NumberEnterView;
import com.elvalia.videodownloaderlib.ui.pin.PinView;

import kotlin.NoWhenBranchMatchedException;

public class PinEntryBindingImpl extends PinEntryBinding {

    /**
     * Slot indices for the views found by id. Slot 1, the hint view, is not in this table; the
     * constructor clears its tag, as it does for the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.page_title, 3);
        sViewsWithIds.put(R.id.pin_view, 4);
        sViewsWithIds.put(R.id.number_enter_view, 5);
    }

    public PinEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the hint view and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (NumberEnterView) bindings[5]
                , (TextView) bindings[3]
                , (PinView) bindings[4]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. Setting it alone drops any earlier 0x1, but the 0x3
            // mask in executeBindings treats either bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPinEntry(ModifyPinViewState PinEntry) {
        this.pinState = PinEntry;
        synchronized (this) {
            // Or-ing keeps a pending full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding property with id 14 before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the pass leaves a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ModifyPinViewState PinEntry = this.pinState;
        String androidxDatabindingViewDataBindingSafeUnboxPinEntrySectionTypeInt2 = null;
        // When the flags are dirty but the state is null, the text stays null and null is written
        // to the hint view.
        if ((dirtyFlags & 0x3L) != 0L && PinEntry != null) {
            Context context = getRoot().getContext();
            // The ordinal picks the hint: 0 gives enter_current_pin, 1 gives enter_new_pint and 2
            // gives confirm_new_pin. Any other ordinal throws NoWhenBranchMatchedException.
            int ordinal = PinEntry.sectionType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxPinEntrySectionTypeInt2 = context.getString(R.string.confirm_new_pin);
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxPinEntrySectionTypeInt2 = context.getString(R.string.enter_new_pint);
                }
            } else {
                androidxDatabindingViewDataBindingSafeUnboxPinEntrySectionTypeInt2 = context.getString(R.string.enter_current_pin);
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The library adapter skips the write when the new text matches what the view already
            // shows.
            TextViewBindingAdapter.setText(this.hintView, androidxDatabindingViewDataBindingSafeUnboxPinEntrySectionTypeInt2);
        }
    }
}
