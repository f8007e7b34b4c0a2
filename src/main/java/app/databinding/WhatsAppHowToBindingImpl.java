/*
 * Binds the WhatsApp how-to screen, whose only behaviour is its back button. The first binding
 * pass attaches one click listener; on click it reads the fragment variable and, when the host
 * activity is a VideoDownloaderActivity, asks it to navigate back. mapBindings collects 14 views:
 * slot 0 is the root, slot 1 is the back button and slots 2 to 13 are found by id. setFragment
 * only stores the fragment and marks bit 1, which executeBindings never tests, so a new fragment
 * takes effect on the next click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.ui.click.PositionClickListener;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppHowToFragment;

public class WhatsAppHowToBindingImpl extends WhatsAppHowToBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Slot 1 is missing from this map; the constructor reads it as the back button and clears its
     * tag.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.settings, 2);
        VIEW_ID_MAP.put(R.id.bell, 3);
        VIEW_ID_MAP.put(R.id.how_to_work_view, 4);
        VIEW_ID_MAP.put(R.id.how_to_work_title, 5);
        VIEW_ID_MAP.put(R.id.how_to_work_explanation, 6);
        VIEW_ID_MAP.put(R.id.step_one_indicator, 7);
        VIEW_ID_MAP.put(R.id.step_one_text, 8);
        VIEW_ID_MAP.put(R.id.whatsapp_card, 9);
        VIEW_ID_MAP.put(R.id.whatsapp_status_image, 10);
        VIEW_ID_MAP.put(R.id.step_two_indicator, 11);
        VIEW_ID_MAP.put(R.id.step_two_text, 12);
        VIEW_ID_MAP.put(R.id.remove_ads, 13);
    }

    public final ConstraintLayout root;

    public final View.OnClickListener clickListener;

    /**
     * Bit 2 is set by invalidateAll and bit 1 by setFragment.
     */
    public long mDirtyFlags = -1L;

    public WhatsAppHowToBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, VIEW_ID_MAP));
    }

    private WhatsAppHowToBindingImpl(DataBindingComponent bindingComponent, View view,
                                  Object[] objects) {
        // The superclass gets the slots in the order 1, 3, 6, 5, 4, 13, 2, 7, 8, 11, 12, 9, 10; a
        // mismatch with that constructor's parameters would cast or wire the wrong view.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) objects[1], (androidx.appcompat.widget.AppCompatImageView) objects[3], (android.widget.TextView) objects[6], (android.widget.TextView) objects[5], (android.widget.LinearLayout) objects[4], (android.widget.LinearLayout) objects[13], (android.widget.TextView) objects[2], (android.widget.TextView) objects[7], (android.widget.TextView) objects[8], (android.widget.TextView) objects[11], (android.widget.TextView) objects[12], (androidx.cardview.widget.CardView) objects[9], (androidx.appcompat.widget.AppCompatImageView) objects[10]);
        this.backButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is the only callback id created here, and onItemClick ignores the id anyway.
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // A null fragment, a detached fragment whose activity is null, or an activity of another
        // type makes the click do nothing.
        Fragment whatsAppHowToFragment = this.fragment;
        if (whatsAppHowToFragment != null) {
            FragmentActivity activity = whatsAppHowToFragment.getActivity();
            VideoDownloaderActivity downloaderActivity = activity instanceof VideoDownloaderActivity
                    ? (VideoDownloaderActivity) activity : null;
            if (downloaderActivity != null) {
                downloaderActivity.navigateBack();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags inside one lock keeps a concurrent setFragment from
            // being lost between the two steps.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and is not
        // attached again after setFragment.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1, which is harmless because no view depends on
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setFragment(WhatsAppHowToFragment whatsAppHowToFragment) {
        this.fragment = whatsAppHowToFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers are told about the change through this variable's field id, then a rebind is
        // requested even though no views read the fragment.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
