/*
 * Binds one tutorial page, driven by a GeneralVideoDownloadTutorialViewState, onto the views of
 * TutorialPageBinding. setPageItem stores the state and sets dirty bit 2, invalidateAll sets bit
 * 4, and executeBindings acts when either bit in mask 6 is set. It derives visibility for several
 * views and the title text from the page position, where 0 is View.VISIBLE and 8 is View.GONE.
 * Skip and side icon visibility come from the state's visibilityFor.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.tutorial.general.GeneralVideoDownloadTutorialViewState;

public class TabPlaceholderBinding extends TutorialPageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only extraSpace is found by id, at slot 11; the views in slots 1 to 10 are located by
        // their binding tags and have those tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extraSpace, 11);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TabPlaceholderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // The view array is mapped once and shared by the super call and the field setup.
    private TabPlaceholderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the TutorialPageBinding constructor's order, not slot order; for
        // example slot 7 is passed first and extraSpace from slot 11 second.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[7], (View) bindings[11], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (CardView) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[9]);
        this.pageImage.setTag(null);
        this.skipImage.setTag(null);
        this.nextImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardContainer.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.counterText.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GeneralVideoDownloadTutorialViewState pageItem = this.pageItem;
        int subtitleVisibility;
        int skipVisibility;
        int cardVisibility;
        int nextVisibility;
        int iconRightVisibility;
        int iconLeftVisibility;
        int pageImageVisibility;
        int actionVisibility;
        String titleTextCharSequence0;
        // A null page state with a dirty bit set shows every view and clears the title; with both
        // bits clear these defaults are computed but never applied.
        if ((6 & j) == 0 || pageItem == null) {
            subtitleVisibility = 0;
            skipVisibility = 0;
            cardVisibility = 0;
            nextVisibility = 0;
            iconRightVisibility = 0;
            iconLeftVisibility = 0;
            pageImageVisibility = 0;
            actionVisibility = 0;
            titleTextCharSequence0 = null;
        } else {
            // Example for position 2: subtitle GONE, card VISIBLE, next arrow VISIBLE, page image
            // VISIBLE and action GONE. Position 3 is the only one that hides the card and shows
            // the action text.
            subtitleVisibility = pageItem.position == 0 ? 0 : 8;
            skipVisibility = pageItem.visibilityFor(0);
            cardVisibility = pageItem.position == 3 ? 8 : 0;
            int position = pageItem.position;
            nextVisibility = position == 1 || position == 2 ? 0 : 8;
            iconRightVisibility = pageItem.visibilityFor(2);
            iconLeftVisibility = pageItem.visibilityFor(1);
            pageImageVisibility = pageItem.position == 2 ? 0 : 8;
            actionVisibility = pageItem.position == 3 ? 0 : 8;
            Context context = this.getRoot().getContext();
            int titlePosition = pageItem.position;
            // The nested ternary picks the title by position: 0, 1 and 2 each map to their own
            // string resource, and any other position, including 3, gives an empty title.
            titleTextCharSequence0 = titlePosition != 0 ? titlePosition != 1 ? titlePosition != 2 ? "" : context.getString(R.string.tap_download_button) : context.getString(R.string.play_video) : context.getString(R.string.search_website_with_search_bar);
        }
        if ((j & 6) != 0) {
            this.pageImage.setVisibility(pageImageVisibility);
            this.skipImage.setVisibility(skipVisibility);
            this.nextImage.setVisibility(nextVisibility);
            this.cardContainer.setVisibility(cardVisibility);
            this.iconLeft.setVisibility(iconLeftVisibility);
            this.iconRight.setVisibility(iconRightVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextCharSequence0);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.actionText.setVisibility(actionVisibility);
            // The counter shares the action text's visibility, so both appear only on position 3.
            this.counterText.setVisibility(actionVisibility);
        }
    }

    @Override
    public void setPageItem(GeneralVideoDownloadTutorialViewState generalVideoDownloadTutorialViewState) {
        this.pageItem = generalVideoDownloadTutorialViewState;
        synchronized (this) {
            // OR-ing bit 2 into the flags keeps a pending full rebind (bit 4) intact.
            this.mDirtyFlags = 2 | this.mDirtyFlags;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
