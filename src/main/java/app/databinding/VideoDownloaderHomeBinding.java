/*
 * Binds the video downloader home screen: a drawer layout whose root layout and two navigation
 * views host three included bindings, plus the browser controls and web view. Five setters each
 * store a variable and raise their own bit (8 tab session, 16 fragment, 32 session item, 64 action
 * state, 128 browser page), and invalidateAll raises 256. executeBindings tests each bit together
 * with 256, pushes values into the includes and then runs their passes. Invalidation, pending
 * checks and lifecycle owner are forwarded to all three includes. Subscribe clicks go through
 * onItemClick.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ads.internal.glue.iq2;

import com.google.android.material.navigation.NavigationView;
import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonState;
import com.elvalia.videodownloaderlib.data.browser.TabScreenType;
import com.elvalia.videodownloaderlib.ui.home.PageCounterView;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

import com.elvalia.videodownloaderlib.R;
import app.browser.tabs.SocialItemViewState;
import app.browser.tabs.TabHolderScreenViewState;
import app.browser.tabs.TabListAdapter;
import app.ui.click.PositionClickListener;

public class VideoDownloaderHomeBinding extends HomeActivityBinding implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Twenty slots: 0 to 11 are tagged views, 12 to 14 the included bindings, and 15 to 19
        // views found by id.
        ViewDataBinding.IncludedLayouts dVar = new ViewDataBinding.IncludedLayouts(20);
        sIncludes = dVar;
        // Includes take slots 12, 13 and 14. The super call casts those slots to HomeTabBinding,
        // TabContentBinding and SelectableItemBaseBinding, so the order must match.
        dVar.setIncludes(1, new String[]{"home_content_layout"}, new int[]{12}, new int[]{R.layout.home_content_layout});
        dVar.setIncludes(10, new String[]{"nav_tab_layout"}, new int[]{13}, new int[]{R.layout.nav_tab_layout});
        dVar.setIncludes(11, new String[]{"options_layout"}, new int[]{14}, new int[]{R.layout.options_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header_container, 15);
        sparseIntArray.put(R.id.page_counter_view, 16);
        sparseIntArray.put(R.id.more, 17);
        sparseIntArray.put(R.id.web_content_progress, 18);
        sparseIntArray.put(R.id.help, 19);
    }

    public VideoDownloaderHomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    // The view array is mapped once and shared by the super call and the field setup.
    private VideoDownloaderHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third argument, 3, is the count of observed local fields given to ViewDataBinding;
        // the remaining arguments follow HomeActivityBinding's parameter order, not slot order.
        super(bindingComponent, view, 3, (NavigationView) bindings[11], (AppCompatEditText) bindings[3], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[2], (HomeTabBinding) bindings[12], (LinearLayout) bindings[8], (AppCompatImageView) bindings[17], (DrawerLayout) bindings[0], (TabContentBinding) bindings[13], (NavigationView) bindings[10], (SelectableItemBaseBinding) bindings[14], (PageCounterView) bindings[16], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (WebView) bindings[6], (ProgressBar) bindings[18]);
        // The field has no initializer, so this sets every bit until invalidateAll narrows the
        // flags to 256.
        this.mDirtyFlags = -1;
        this.navigationView.setTag(null);
        this.urlInput.setTag(null);
        this.forwardButton.setTag(null);
        this.bottomBar.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.rightNavigationView.setTag(null);
        this.subscribeButton.setTag(null);
        this.menuButton.setTag(null);
        this.tabsButton.setTag(null);
        this.shareButton.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // A single listener with id 1 serves the subscribe button and is attached during a full
        // pass.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after the lock is released, so a pending pass in any of the
        // three also counts as pending here.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        } else if (this.navigationInclude.hasPendingBindings()) {
            return true;
        } else {
            if (this.footerInclude.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        // Each include is invalidated as well, so a full rebind here also recomputes every
        // included layout.
        this.toolbarInclude.invalidateAll();
        this.navigationInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their own observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.navigationInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each variable is read once into a local; a setter called after the flags were cleared
        // sets its bit again and gets its own pass.
        TabHolderScreenViewState tabHolderScreenViewState = this.tabSession;
        TabHolderFragment tabHolderFragment = this.fragment;
        TabListAdapter tabListAdapter = this.sessionItem;
        BrowserActionButtonState browserActionButtonState = this.browserActionState;
        SocialItemViewState socialItemViewState = this.browserPage;
        // Tab session changed or a full rebind is pending.
        long tabSessionDirty = 264 & j;
        int bottomBarVisibility;
        int tabsButtonVisibility;
        int menuButtonVisibility;
        int browserControlVisibility;
        int toolbarVisibility;
        int subscribeButtonVisibility;
        int webViewVisibility;
        int forwardButtonVisibility;
        if (tabSessionDirty != 0 && tabHolderScreenViewState != null) {
            // Example for ordinal 1: bottom bar, tabs button and toolbar include are VISIBLE, and
            // the URL input and share button are INVISIBLE (4). The web view and forward button
            // are GONE, and the subscribe button is VISIBLE unless iq2.J0 returns true for the
            // context.
            bottomBarVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 1 ? 8 : 0;
            tabsButtonVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 0 ? 0 : 8;
            // The menu button is VISIBLE only when the type is BROWSER and downloadVideoInfo is
            // non-null; either condition failing gives GONE.
            menuButtonVisibility = tabHolderScreenViewState.downloadVideoInfo != null && tabHolderScreenViewState.tabScreenType == TabScreenType.BROWSER ? 0 : 8;
            browserControlVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 1 ? 0 : 4;
            toolbarVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 1 ? 8 : 0;
            Context context = this.getRoot().getContext();
            subscribeButtonVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 1 || iq2.J0(context) ? 8 : 0;
            // Example for ordinal 0: bottom bar, tabs button, toolbar include and subscribe button
            // are GONE, and the URL input, share button, web view and forward button are VISIBLE.
            webViewVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 0 ? 8 : 0;
            forwardButtonVisibility = tabHolderScreenViewState.tabScreenType.ordinal() != 0 ? 8 : 0;
        } else {
            // The defaults are all 0, so a dirty but null session shows every controlled view and
            // passes null to footerInclude.
            forwardButtonVisibility = 0;
            toolbarVisibility = 0;
            webViewVisibility = 0;
            browserControlVisibility = 0;
            bottomBarVisibility = 0;
            subscribeButtonVisibility = 0;
            menuButtonVisibility = 0;
            tabsButtonVisibility = 0;
        }
        // Each mask pairs one setter bit with 256; for example 272 is 256 plus 16, so the fragment
        // is pushed on its own change or on a full rebind.
        long fragmentDirty = j & 272;
        long sessionItemDirty = j & 288;
        long actionStateDirty = j & 320;
        Drawable drawable;
        // A null action state or a clean bit leaves the drawable null.
        if (actionStateDirty != 0 && browserActionButtonState != null) {
            drawable = browserActionButtonState.getImage(this.getRoot().getContext());
        } else {
            drawable = null;
        }
        long browserPageDirty = j & 384;
        if (tabSessionDirty != 0) {
            this.urlInput.setVisibility(browserControlVisibility);
            this.forwardButton.setVisibility(forwardButtonVisibility);
            this.toolbarInclude.getRoot().setVisibility(toolbarVisibility);
            this.bottomBar.setVisibility(bottomBarVisibility);
            this.footerInclude.setViewModel(tabHolderScreenViewState);
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
            this.menuButton.setVisibility(menuButtonVisibility);
            this.tabsButton.setVisibility(tabsButtonVisibility);
            this.shareButton.setVisibility(browserControlVisibility);
            this.webView.setVisibility(webViewVisibility);
        }
        if (fragmentDirty != 0) {
            this.toolbarInclude.setFragment(tabHolderFragment);
        }
        if (browserPageDirty != 0) {
            this.toolbarInclude.setTabModel(socialItemViewState);
        }
        if (sessionItemDirty != 0) {
            this.navigationInclude.setViewModel(tabListAdapter);
        }
        // Only a full rebind attaches the listener, since it is created once in the constructor.
        if ((j & 256) != 0) {
            this.subscribeButton.setOnClickListener(this.clickListener);
        }
        if (actionStateDirty != 0) {
            AppCompatImageView appCompatImageView = this.shareButton;
            // A null drawable leaves the share button's current image unchanged instead of
            // clearing it.
            if (drawable != null) {
                appCompatImageView.setImageDrawable(drawable);
            }
        }
        // The included passes run last, after their variables were set above, so they bind the new
        // values in this same pass.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.navigationInclude);
        executeBindingsOn(this.footerInclude);
    }

    @Override
    public final void onItemClick(int i, View v) {
        // Does nothing without a fragment; the ternary only turns the null test into 1 or 0.
        TabHolderFragment tabHolderFragment = this.fragment;
        if ((tabHolderFragment != null ? 1 : 0) != 0) {
            View view = tabHolderFragment.getBinding().getRoot();
            // The keyboard is hidden against the fragment binding's root view before the
            // subscription screen opens.
            tabHolderFragment.hideKeyboard(view);
            FragmentActivity activity = tabHolderFragment.getActivity();
            // The cast is guarded: an activity of any other type yields null, and the subscription
            // screen is skipped.
            VideoDownloaderActivity videoDownloaderActivity = (VideoDownloaderActivity) (!(activity instanceof VideoDownloaderActivity) ? null : activity);
            if (videoDownloaderActivity != null) {
                videoDownloaderActivity.showSubscriptionScreen();
            }
        }
    }

    @Override
    public void setBrowserActionState(BrowserActionButtonState browserActionButtonState) {
        this.browserActionState = browserActionButtonState;
        synchronized (this) {
            // OR-ing keeps other pending bits, such as 256 from construction, so a setter never
            // cancels a pending full rebind.
            this.mDirtyFlags = 64 | this.mDirtyFlags;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setFragment(TabHolderFragment tabHolderFragment) {
        this.fragment = tabHolderFragment;
        synchronized (this) {
            // Bit 16 feeds mask 272, which only passes the fragment to toolbarInclude; onItemClick
            // reads this field directly when a click arrives.
            this.mDirtyFlags = 16 | this.mDirtyFlags;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setBrowserPage(SocialItemViewState socialItemViewState) {
        this.browserPage = socialItemViewState;
        synchronized (this) {
            // Bit 128 feeds mask 384, which only updates toolbarInclude's tab model.
            this.mDirtyFlags = 128 | this.mDirtyFlags;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setTabSession(TabHolderScreenViewState tabHolderScreenViewState) {
        this.tabSession = tabHolderScreenViewState;
        synchronized (this) {
            // Bit 8 feeds mask 264, which recomputes all the visibilities and the footer's view
            // model.
            this.mDirtyFlags = 8 | this.mDirtyFlags;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setSessionItem(TabListAdapter tabListAdapter) {
        this.sessionItem = tabListAdapter;
        synchronized (this) {
            // Bit 32 feeds mask 288, which only updates navigationInclude's view model.
            this.mDirtyFlags = 32 | this.mDirtyFlags;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
}
