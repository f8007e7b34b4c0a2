/*
 * Binds the Twitter tutorial screen and handles its two buttons. The constructor maps six slots
 * and keeps the root, close button and next text. It creates two PositionClickListener instances
 * that call onItemClick with id 1 for close and 2 for next. Dirty bits are 1 for page, 2 for
 * fragment and 4 for a full rebind. executeBindings sets the next label from the page and attaches
 * the listeners only on a full rebind. A next click advances the fragment's pager and pushes a new
 * page state back through setPage.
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
import app.tutorial.twitter.TwitterVideoDownloadTutorialViewState;
import app.ui.click.PositionClickListener;

import com.elvalia.videodownloaderlib.ui.tutorial.twitter.TwitterVideoDownloadTutorialFragment;

import me.relex.circleindicator.CircleIndicator3;

public class TwitterTutorialBinding extends TwitterTutorialBaseBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener closeClickListener;
    public final AppCompatImageView closeButton;
    public final View.OnClickListener nextClickListener;
    public final TextView nextText;
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Pager, indicator and next-button container are found by id at slots 3 to 5; the close
        // button and next text at slots 1 and 2 come from binding tags.
        sparseIntArray.put(R.id.view_pager, 3);
        sparseIntArray.put(R.id.dot_indicator, 4);
        sparseIntArray.put(R.id.next_button, 5);
    }

    public TwitterTutorialBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The view array is mapped once and shared by the super call and the field setup.
    private TwitterTutorialBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CircleIndicator3) bindings[4], (LinearLayout) bindings[5], (ViewPager2) bindings[3]);
        // The field has no initializer, so this sets every bit until invalidateAll below narrows
        // the flags to the full-rebind bit 4.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.closeButton = appCompatImageView;
        appCompatImageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.nextText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both listeners are built before invalidateAll, so the first pass has non-null listeners
        // to attach.
        this.nextClickListener = new PositionClickListener(this, 2);
        this.closeClickListener = new PositionClickListener(this, 1);
        invalidateAll();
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setFragment(TwitterVideoDownloadTutorialFragment twitterVideoDownloadTutorialFragment) {
        this.fragment = twitterVideoDownloadTutorialFragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setPage(TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState) {
        this.page = twitterVideoDownloadTutorialViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState = this.page;
        // Mask 5 covers the page bit and the full-rebind bit; a null page leaves the label text
        // null, and that null is still applied below.
        if ((5 & j) == 0 || twitterVideoDownloadTutorialViewState == null) {
            str = null;
        } else {
            Context context = this.getRoot().getContext();
            // Position 2 shows the got_it string; any other position shows the next string.
            str = context.getString(twitterVideoDownloadTutorialViewState.position == 2 ? R.string.got_it : R.string.next);
        }
        // Listeners are attached only on a full rebind because they are created once and never
        // replaced.
        if ((j & 4) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.nextText.setOnClickListener(this.nextClickListener);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.nextText, str);
        }
    }

    @Override
    public final void onItemClick(int i, View v) {
        TwitterVideoDownloadTutorialFragment twitterVideoDownloadTutorialFragment;
        // Id 1 comes from the close button and dismisses the fragment, and id 2 comes from the
        // next text; any other id, or a null fragment, does nothing.
        if (i != 1) {
            if (i == 2 && (twitterVideoDownloadTutorialFragment = this.fragment) != null) {
                ViewPager2 viewPager2 = twitterVideoDownloadTutorialFragment.getBinding().viewPager;
                // Current item 2 is treated as the last page, so a next click there dismisses
                // instead of advancing.
                if (viewPager2.getCurrentItem() == 2) {
                    twitterVideoDownloadTutorialFragment.dismiss();
                    return;
                }
                ViewPager2 viewPager22 = twitterVideoDownloadTutorialFragment.getBinding().viewPager;
                ViewPager2 viewPager23 = twitterVideoDownloadTutorialFragment.getBinding().viewPager;
                // Example: on item 0 the pager moves to 1, and a page state built from the pager's
                // current item is set on the fragment's binding. executePendingBindings then
                // updates the label at once instead of waiting for the scheduled pass.
                viewPager22.setCurrentItem(viewPager23.getCurrentItem() + 1);
                TwitterTutorialBaseBinding binding = twitterVideoDownloadTutorialFragment.getBinding();
                ViewPager2 viewPager24 = twitterVideoDownloadTutorialFragment.getBinding().viewPager;
                int currentItem = viewPager24.getCurrentItem();
                binding.setPage(new TwitterVideoDownloadTutorialViewState(currentItem));
                twitterVideoDownloadTutorialFragment.getBinding().executePendingBindings();
            }
        } else if ((twitterVideoDownloadTutorialFragment = this.fragment) != null) {
            twitterVideoDownloadTutorialFragment.dismiss();
        }
    }
}
