/*
 * Drives a tutorial dialog's close and next buttons and keeps the next button's label in step with
 * the current page. Two PositionClickListener instances, built with ids 1 and 2, call back into
 * onItemClick, which either dismisses the fragment or advances its ViewPager2. After advancing,
 * onItemClick passes a fresh view state holding the new position to the fragment's binding and
 * runs that binding's pending bindings straight away. dirtyFlags uses bit 1 for the pager state,
 * bit 2 for the fragment and bit 4 for a full invalidation.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elvalia.videodownloaderlib.R;
import app.tutorial.general.GeneralVideoDownloadTutorialViewState;
import app.ui.click.PositionClickListener;

import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment;

import me.relex.circleindicator.CircleIndicator3;

public class TutorialFragmentBindingImpl extends TutorialFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids to slots 3 to 5 of a six-slot array. Slots 1 and 2 hold the close and next
     * views, found through their layout tags, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener nextClickListener;
    public long dirtyFlags;
    public final AppCompatImageView closeButton;
    public final TextView nextButton;
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_pager, 3);
        sparseIntArray.put(R.id.dot_indicator, 4);
        sparseIntArray.put(R.id.next_button, 5);
    }

    public TutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private TutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (CircleIndicator3) views[4], (LinearLayout) views[5], (ViewPager2) views[3]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        this.closeButton = appCompatImageView;
        appCompatImageView.setTag(null);
        TextView textView = (TextView) views[2];
        this.nextButton = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ints are the ids later passed back to onItemClick. The listeners are built once and
        // attached to the views only when executeBindings sees bit 4.
        this.closeClickListener = new PositionClickListener(this, 1);
        this.nextClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        boolean hasFragment;
        // Id 1 is the close button. Both branches do nothing while the fragment field is null.
        if (i == 1) {
            GeneralVideoDownloadTutorialFragment closeFragment = this.fragment;
            if (closeFragment != null) {
                hasFragment = true;
            } else {
                hasFragment = false;
            }
            if (hasFragment) {
                closeFragment.dismiss();
            }
        } else if (i == 2) {
            GeneralVideoDownloadTutorialFragment nextFragment = this.fragment;
            if (nextFragment != null) {
                hasFragment = true;
            } else {
                hasFragment = false;
            }
            if (hasFragment) {
                ViewPager2 pager = nextFragment.getBinding().viewPager;
                // The last tutorial page closes the dialog.
                if (pager.getCurrentItem() == 3) {
                    nextFragment.dismiss();
                    return;
                }
                ViewPager2 targetPager = nextFragment.getBinding().viewPager;
                ViewPager2 sourcePager = nextFragment.getBinding().viewPager;
                // For example, on index 2 the pager moves to 3 and the new view state takes
                // position 3, read back from the pager. With this implementation the label then
                // becomes got_it, and the next tap dismisses.
                targetPager.setCurrentItem(sourcePager.getCurrentItem() + 1);
                TutorialFragmentBinding binding = nextFragment.getBinding();
                ViewPager2 positionPager = nextFragment.getBinding().viewPager;
                binding.setPagerAdapter(new GeneralVideoDownloadTutorialViewState(positionPager.getCurrentItem()));
                nextFragment.getBinding().executePendingBindings();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        GeneralVideoDownloadTutorialViewState generalVideoDownloadTutorialViewState;
        String nextText;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 means the pager state changed or everything is invalid. Bit 2 alone, a new
        // fragment, changes no view, because the fragment is read only on click.
        generalVideoDownloadTutorialViewState = this.pagerAdapter;
        long stateFlags = flags & 5;
        if (stateFlags == 0 || generalVideoDownloadTutorialViewState == null) {
            nextText = null;
        } else {
            Context context = this.getRoot().getContext();
            // Position 3 shows got_it and any other position shows next; a null state leaves the
            // text null.
            if (generalVideoDownloadTutorialViewState.position == 3) {
                nextText = context.getString(R.string.got_it);
            } else {
                nextText = context.getString(R.string.next);
            }
        }
        // The listeners never change, so they are attached only on a full invalidation, which the
        // constructor triggers.
        if ((flags & 4) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        if (stateFlags != 0) {
            TextViewBindingAdapter.setText(this.nextButton, nextText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4; because mask 5 includes it, both the label and the listeners are
            // rewritten.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setFragment(GeneralVideoDownloadTutorialFragment generalVideoDownloadTutorialFragment) {
        this.fragment = generalVideoDownloadTutorialFragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setPagerAdapter(GeneralVideoDownloadTutorialViewState generalVideoDownloadTutorialViewState) {
        // The field is assigned before the bit and the rebind request, so the next executeBindings
        // reads this state.
        this.pagerAdapter = generalVideoDownloadTutorialViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
