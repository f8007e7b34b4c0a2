/*
 * Holds typed references to a home layout's views, three nested bindings for included layouts and
 * five layout variables. The views are a drawer with two navigation views, a URL field, a web
 * view, a progress bar, a row of image buttons and a page counter. Every view field is final and
 * set once in the constructor. The variables change only through abstract setters, so the code
 * that pushes them into views lives in an implementing class and this class only stores
 * references.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.browser.tabs.SocialItemViewState;
import app.browser.tabs.TabHolderScreenViewState;
import app.browser.tabs.TabListAdapter;

import com.google.android.material.navigation.NavigationView;
import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonState;
import com.elvalia.videodownloaderlib.ui.home.PageCounterView;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

public abstract class HomeActivityBinding extends ViewDataBinding {

    public final NavigationView navigationView;

    public final AppCompatEditText urlInput;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView backButton;

    public final AppCompatImageView forwardButton;

    public final HomeTabBinding toolbarInclude;

    public final LinearLayout bottomBar;

    public final AppCompatImageView homeButton;

    public final DrawerLayout drawerLayout;

    public final TabContentBinding navigationInclude;

    public final NavigationView rightNavigationView;

    public final SelectableItemBaseBinding footerInclude;

    public final PageCounterView pageCounter;

    public final AppCompatTextView subscribeButton;

    public final AppCompatImageView menuButton;

    public final AppCompatImageView tabsButton;

    public final AppCompatImageView shareButton;

    public final WebView webView;

    public final ProgressBar progressBar;

    /**
     * The variable fields are written by the implementing setters. tabSession, sessionItem and
     * fragment are protected and read through getters, while browserActionState and browserPage
     * are public and have no getters.
     */
    protected TabHolderScreenViewState tabSession;

    public BrowserActionButtonState browserActionState;

    public SocialItemViewState browserPage;

    protected TabListAdapter sessionItem;

    protected TabHolderFragment fragment;

    /**
     * Arguments are stored as given, and the three included bindings may be null. The
     * pageCountText argument is the view that ends up in subscribeButton.
     */
    public HomeActivityBinding(Object obj, View view, int i, NavigationView navigationView, AppCompatEditText urlInput, ConstraintLayout contentLayout, AppCompatImageView backButton, AppCompatImageView forwardButton, HomeTabBinding toolbarInclude, LinearLayout bottomBar, AppCompatImageView homeButton, DrawerLayout drawerLayout, TabContentBinding navigationInclude, NavigationView rightNavigationView, SelectableItemBaseBinding footerInclude, PageCounterView pageCounter, AppCompatTextView pageCountText, AppCompatImageView menuButton, AppCompatImageView tabsButton, AppCompatImageView shareButton, WebView webView, ProgressBar progressBar) {
        super(obj, view, i);
        this.navigationView = navigationView;
        this.urlInput = urlInput;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.toolbarInclude = toolbarInclude;
        // Included layouts point back to this binding.
        if (toolbarInclude != null) {
            setContainedBinding(toolbarInclude);
        }
        this.bottomBar = bottomBar;
        this.homeButton = homeButton;
        this.drawerLayout = drawerLayout;
        this.navigationInclude = navigationInclude;
        // As with the toolbar include, a null navigation or footer include is skipped rather than
        // registered as contained.
        if (navigationInclude != null) {
            setContainedBinding(navigationInclude);
        }
        this.rightNavigationView = rightNavigationView;
        this.footerInclude = footerInclude;
        if (footerInclude != null) {
            setContainedBinding(footerInclude);
        }
        this.pageCounter = pageCounter;
        this.subscribeButton = pageCountText;
        this.menuButton = menuButton;
        this.tabsButton = tabsButton;
        this.shareButton = shareButton;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    /**
     * Returns the stored field, which stays null until an implementing setter assigns it; the
     * other two getters behave the same way.
     */
    public TabHolderFragment getFragment() {
        return fragment;
    }

    public TabHolderScreenViewState getTabSession() {
        return tabSession;
    }

    public TabListAdapter getSessionItem() {
        return sessionItem;
    }

    /**
     * The setters are abstract, so the concrete binding decides how a new value reaches the views.
     */
    public abstract void setBrowserActionState(BrowserActionButtonState browserActionButtonState);

    public abstract void setBrowserPage(SocialItemViewState socialItemViewState);

    public abstract void setFragment(TabHolderFragment tabHolderFragment);

    public abstract void setSessionItem(TabListAdapter tabListAdapter);

    public abstract void setTabSession(TabHolderScreenViewState tabHolderScreenViewState);
}
