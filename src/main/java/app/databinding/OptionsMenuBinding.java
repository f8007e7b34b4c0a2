/*
 * Binds a tab options menu to a TabHolderScreenViewState. The constructor maps the layout's views,
 * registers the binding on the root view and marks everything dirty. setViewModel stores the state
 * and sets a dirty bit. executeBindings then reads and clears the bits under the object lock and
 * applies enabled, clickable, alpha, colour and visibility to the menu entries. Entries are
 * enabled only when the tab screen type has ordinal 0, and the open-in-browser entry is shown in
 * that same case.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.ViewUtils;
import app.browser.tabs.TabHolderScreenViewState;

public class OptionsMenuBinding extends SelectableItemBaseBinding {
    /**
     * Views that carry an id but no binding expression; they fill slots 8 to 12 of the 13-slot
     * binding array built in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.options_title, 8);
        sViewsWithIds.put(R.id.new_tab, 9);
        sViewsWithIds.put(R.id.history, 10);
        sViewsWithIds.put(R.id.bookmark, 11);
        sViewsWithIds.put(R.id.share_friends, 12);
    }

    // Bits: 1 view state, 2 invalidate all
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final AppCompatTextView desktopModeText;

    public OptionsMenuBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen is the size of the array that mapBindings fills, one slot per tracked view. The
        // private constructor casts each slot to its view type, so the indices must match the
        // layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private OptionsMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (CheckBox) bindings[6], (LinearLayout) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (TextView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[12]);
        this.copyLink.setTag((Object) null);
        this.addBookmark.setTag((Object) null);
        this.desktopModeCheckBox.setTag((Object) null);
        this.desktopModeLayout.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[5];
        this.desktopModeText = appCompatTextView;
        appCompatTextView.setTag((Object) null);
        this.openInBrowser.setTag((Object) null);
        this.refresh.setTag((Object) null);
        // Storing the binding under the library's dataBinding tag lets the framework find this
        // binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all bindings dirty, so the first executeBindings applies every value even before a
        // view state is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The dirty bits are read and reset as one step under the lock. A setter that runs during
        // the pass then re-marks the state for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TabHolderScreenViewState viewState = this.viewState;
        // Mask 3 covers the view-state bit and the invalidate-all bit. When neither is set, no
        // view is touched.
        long updateFlags = dirtyFlags & 3L;
        boolean copyLinkEnabled = false;
        boolean refreshEnabled;
        int openInBrowserVisibility;
        boolean addBookmarkEnabled;
        boolean desktopModeEnabled;
        int addBookmarkColor;
        int desktopModeColor;
        int copyLinkColor;
        int refreshColor;
        if (updateFlags != 0L) {
            if (viewState != null) {
                int ordinal = viewState.tabScreenType.ordinal();
                copyLinkEnabled = true;
                // With ordinal 0, refresh, bookmark, desktop mode and copy link are all enabled
                // and openInBrowser is VISIBLE (0). Any other ordinal disables them all and sets
                // openInBrowser to GONE (8).
                refreshEnabled = ordinal == 0;
                openInBrowserVisibility = viewState.tabScreenType.ordinal() != 0 ? 8 : 0;
                addBookmarkEnabled = viewState.tabScreenType.ordinal() == 0;
                desktopModeEnabled = viewState.tabScreenType.ordinal() == 0;
                if (viewState.tabScreenType.ordinal() != 0) {
                    copyLinkEnabled = false;
                }
            } else {
                // Without a view state, every entry is disabled but openInBrowser stays visible,
                // and all colours below stay 0.
                refreshEnabled = false;
                copyLinkEnabled = false;
                openInBrowserVisibility = 0;
                addBookmarkEnabled = false;
                desktopModeEnabled = false;
            }
            if (viewState != null) {
                // Each colour comes from the view state for that entry's enabled flag, so enabled
                // and disabled entries can get different colours.
                refreshColor = viewState.getTabColor(getRoot().getContext(), refreshEnabled);
                addBookmarkColor = viewState.getTabColor(getRoot().getContext(), addBookmarkEnabled);
                desktopModeColor = viewState.getTabColor(getRoot().getContext(), desktopModeEnabled);
                copyLinkColor = viewState.getTabColor(getRoot().getContext(), copyLinkEnabled);
            } else {
                copyLinkColor = 0;
                addBookmarkColor = 0;
                desktopModeColor = 0;
                refreshColor = 0;
            }
        } else {
            refreshEnabled = false;
            refreshColor = 0;
            copyLinkColor = 0;
            openInBrowserVisibility = 0;
            addBookmarkEnabled = false;
            desktopModeEnabled = false;
            addBookmarkColor = 0;
            desktopModeColor = 0;
        }

        if (updateFlags != 0L) {
            // Each text entry gets alpha, clickable, enabled and text colour from the same flag.
            // The desktop-mode check box takes only clickable and enabled, and its layout only
            // clickable.
            ViewUtils.setEnabledAlpha(this.copyLink, copyLinkEnabled);
            this.copyLink.setClickable(copyLinkEnabled);
            this.copyLink.setEnabled(copyLinkEnabled);
            this.copyLink.setTextColor(copyLinkColor);
            ViewUtils.setEnabledAlpha(this.addBookmark, addBookmarkEnabled);
            this.addBookmark.setClickable(addBookmarkEnabled);
            this.addBookmark.setEnabled(addBookmarkEnabled);
            this.addBookmark.setTextColor(addBookmarkColor);
            this.desktopModeCheckBox.setClickable(desktopModeEnabled);
            this.desktopModeCheckBox.setEnabled(desktopModeEnabled);
            this.desktopModeLayout.setClickable(desktopModeEnabled);
            ViewUtils.setEnabledAlpha(this.desktopModeText, desktopModeEnabled);
            this.desktopModeText.setClickable(desktopModeEnabled);
            this.desktopModeText.setEnabled(desktopModeEnabled);
            this.desktopModeText.setTextColor(desktopModeColor);
            this.openInBrowser.setVisibility(openInBrowserVisibility);
            ViewUtils.setEnabledAlpha(this.refresh, refreshEnabled);
            this.refresh.setClickable(refreshEnabled);
            this.refresh.setEnabled(refreshEnabled);
            this.refresh.setTextColor(refreshColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit, including the initial -1 value, means a binding pass is
            // still due.
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The invalidate bit alone is enough for executeBindings to
            // refresh every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(TabHolderScreenViewState viewState) {
        // The field is written before the dirty bit is set, so the pass started by requestRebind
        // reads the new state.
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}
