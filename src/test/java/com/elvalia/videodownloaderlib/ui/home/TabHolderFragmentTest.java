/*
 * Drives the running app's browser tab end to end under Robolectric through BrowserScreen, which
 * restarts the app with a fresh browser database and fresh preferences for each test. Each test
 * starts the screen, clicks views through screen.click, which then runs about a second of frames
 * (60 frames of 16 ms), and reads state back from the tab's binding, the shared CommonViewModel,
 * the shadowed WebView and the Room database. The PageWebView shadow registered in @Config records
 * loads, POSTs and stops, and finishPage feeds the WebView clients the callbacks a finished page
 * would send. Tests that read the database call settle first, so background work reaches the main
 * thread.
 */
package com.elvalia.videodownloaderlib.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.tabs.SocialItemViewState;
import app.browser.tabs.TabListAdapter;
import app.databinding.HomeActivityBinding;
import app.databinding.HomeTabBinding;
import app.databinding.TabItemBinding;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType;
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem;
import com.elvalia.videodownloaderlib.data.web.VideoInfoJavaScriptInterface;
import com.elvalia.videodownloaderlib.ui.appfamily.AppFamilyFragment;
import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment;
import com.elvalia.videodownloaderlib.ui.history.HistoryFragment;
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The browser tab of the running app: home page, search, pages, tabs and options drawers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserScreen.PageWebView.class)
public class TabHolderFragmentTest {

    /**
     * The one page URL the page-loading tests use; titles, history, bookmarks, clipboard and
     * shared text are all compared against it.
     */
    private static final String PAGE = "https://example.com/clip";

    /**
     * Reassigned by each test, and again after an exit restarts the app, so the helpers below
     * reach the activity that is currently running.
     */
    private BrowserScreen screen;

    /**
     * Read afresh on each call because the selected tab changes when tabs are added, switched or
     * closed; a binding kept across such steps would belong to another tab's fragment.
     */
    private HomeActivityBinding ui() {
        return screen.tab().getBinding();
    }

    /**
     * Clicking forwardButton returns the tab to its home page; the tests confirm this by the
     * WebView going GONE afterwards.
     */
    private void goHome() {
        screen.click(ui().forwardButton);
    }

    /**
     * Checks each of the six tiles against the link string at the same index, then the two tiles
     * that push screens, then that visibility JSON hides tiles.
     */
    @Test
    public void shortcutsOpenTheirSitesAndScreensAndShowAsTheVisibilityDataSays() throws Exception {
        screen = BrowserScreen.start();
        HomeTabBinding home = ui().toolbarInclude;
        View[] tiles = {home.browserBrand, home.historyBrand, home.bookmarkBrand, home.downloadsBrand, home.shareBrand, home.menuBrand};
        // Paired with tiles by index: clicking tiles[i] must leave links[i] as the WebView's last
        // loaded URL.
        int[] links = {R.string.link_facebook, R.string.link_instagram, R.string.link_vimeo, R.string.link_daily_motion, R.string.link_twitter, R.string.link_tiktok};
        for (int i = 0; i < tiles.length; i++) {
            screen.click(tiles[i]);
            assertEquals(screen.activity.getString(links[i]), screen.page().getLastLoadedUrl());
            assertEquals(View.VISIBLE, ui().webView.getVisibility());
            // Going home after each tile means every iteration starts from the home page with the
            // WebView hidden, as the next assertion checks.
            goHome();
            assertEquals(View.GONE, ui().webView.getVisibility());
        }

        screen.click(home.settingsBrand);
        assertTrue(screen.top() instanceof WhatsAppStatusSaveFragment);
        // Back pops the pushed screen, and frames lets the pop finish before the next tile is
        // clicked.
        screen.activity.onBackPressed();
        screen.frames();
        screen.click(home.homeBrand);
        assertTrue(screen.top() instanceof AppFamilyFragment);
        screen.activity.onBackPressed();
        screen.frames();

        CommonViewModel tabs = screen.tabs();
        // Parsed visibility JSON is set straight on the LiveData the home tiles observe; with
        // tiktok and whatsapp false, the test expects menuBrand and settingsBrand to be GONE while
        // browserBrand stays VISIBLE.
        tabs.getSocialVisibilityLiveData().setValue(new SocialItemViewState(tabs.parseSocialVisibility("{\"tiktok\":false,\"whatsapp\":false}")));
        screen.frames();
        assertEquals(View.GONE, home.menuBrand.getVisibility());
        assertEquals(View.GONE, home.settingsBrand.getVisibility());
        assertEquals(View.VISIBLE, home.browserBrand.getVisibility());
    }

    /**
     * Covers three ways to search (the home search box's IME search action, the URL bar's GO
     * action and a tap near the search box's right edge) plus addresses typed with and without a
     * scheme.
     */
    @Test
    public void typedTextIsSearchedWithTheChosenEngineOrOpenedAsAnAddress() throws Exception {
        screen = BrowserScreen.start();
        CommonViewModel tabs = screen.tabs();
        // The engine preference is changed between steps without a restart, and each following
        // search is expected to use the new engine's URL.
        tabs.liveSharedPreferences.preferences.edit().putInt("key_search_engine_preference", 3).commit();
        ui().toolbarInclude.searchEditText.setText("cats");
        ui().toolbarInclude.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        screen.frames();
        assertEquals("https://www.bing.com/search?q=cats", screen.page().getLastLoadedUrl());
        assertTrue(screen.tab().getTabViewModel().isBrowserScreen());

        tabs.liveSharedPreferences.preferences.edit().putInt("key_search_engine_preference", 5).commit();
        ui().urlInput.setText("dogs");
        // For this engine the query is sent with postUrl, so it is checked through the shadow's
        // postedUrl and postedData instead of the last loaded URL.
        ui().urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.startpage.com/sp/search", screen.page().postedUrl);
        assertEquals("dogs", screen.page().postedData);

        goHome();
        tabs.liveSharedPreferences.preferences.edit().putInt("key_search_engine_preference", 7).commit();
        BrowserSearchEditText search = ui().toolbarInclude.searchEditText;
        search.setText("birds");
        // An ACTION_UP two pixels inside the right edge, at half the height, is the tap that the
        // next assertion expects to start a search; its down time and event time are both 0.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 2, search.getHeight() / 2f, 0));
        assertEquals("https://duckduckgo.com/?q=birds", screen.page().getLastLoadedUrl());

        ui().urlInput.setText("example.com/videos");
        ui().urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.com/videos", screen.page().getLastLoadedUrl());
        ui().urlInput.setText("https://example.com/watch?v=1");
        ui().urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com/watch?v=1", screen.page().getLastLoadedUrl());
    }

    /**
     * Checks everything one finished page updates: the selected TabItem's title, URL and icon, the
     * URL bar, the history table and the row in the tabs drawer.
     */
    @Test
    public void aLoadedPageNamesItsTabKeepsItsAddressAndGoesToHistory() throws Exception {
        screen = BrowserScreen.start();
        // The icon is captured on the home page so a later assertion can show that the 16 by 16
        // bitmap from finishPage replaced it.
        String homeIcon = screen.tabs().getSelectedTab().getIconAsBase64();
        screen.click(ui().toolbarInclude.browserBrand);
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        screen.finishPage(PAGE, "Clip page", icon);
        // settle lets the history insert finish before the database is queried; blockingFirst then
        // takes the first list the query emits.
        screen.settle();

        TabItem tab = screen.tabs().getSelectedTab();
        assertEquals("Clip page", tab.getTitle());
        assertEquals(PAGE, tab.getLastVisitedUrl());
        assertNotNull(tab.getIconAsBase64());
        assertNotEquals(homeIcon, tab.getIconAsBase64());
        assertEquals(PAGE, ui().urlInput.getText().toString());
        assertEquals(PAGE, screen.tab().getCurrentUrl());
        List<HistoryItem> history = screen.database().historyDao().getHistoryItems().blockingFirst();
        // contains goes through HistoryItem.equals, so the check passes when some row equals one
        // built from the page URL and title.
        assertTrue(history.contains(new HistoryItem(PAGE, "Clip page")));

        screen.click(ui().tabsButton);
        RecyclerView rows = ui().navigationInclude.recyclerView;
        // Position 0 is the only tab; the cast reaches the row's binding to read the title it
        // shows.
        TabItemBinding row = (TabItemBinding) ((TabListAdapter.TabViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("Clip page", row.titleView.getText().toString());
    }

    /**
     * Walks the action button through its three states, then home and back navigation down to the
     * exit dialog.
     */
    @Test
    public void theActionButtonReloadsStopsAndClearsAndHomeAndBackLeaveThePage() throws Exception {
        screen = BrowserScreen.start();
        screen.click(ui().toolbarInclude.browserBrand);
        screen.finishPage(PAGE, "Clip page", null);
        assertEquals(BrowserActionButtonType.RELOAD, screen.tab().getTabViewModel().actionButtonState.getValue());
        // After a finished page the state is RELOAD, so clicking the button the binding calls
        // shareButton reloads the page once.
        screen.click(ui().shareButton);
        assertEquals(1, screen.page().getReloadInvocations());

        // Progress 30 marks a page that is still loading, so the same click now stops loading,
        // counted by the shadow's stops field.
        screen.page().getWebChromeClient().onProgressChanged(ui().webView, 30);
        screen.click(ui().shareButton);
        assertEquals(1, screen.page().stops);

        // With the URL bar focused, the same button clears the bar's text.
        ui().urlInput.requestFocus();
        screen.click(ui().shareButton);
        assertEquals("", ui().urlInput.getText().toString());

        goHome();
        assertFalse(screen.tab().getTabViewModel().isBrowserScreen());
        // Going home also resets the selected tab's title to the home_page string.
        assertEquals(screen.activity.getString(R.string.home_page), screen.tabs().getSelectedTab().getTitle());

        screen.click(ui().toolbarInclude.browserBrand);
        // Two history entries let the first back press go back inside the WebView, counted once;
        // after setCanGoBack(false) back leaves the page and hides the WebView, and a third back
        // press at home shows the ExitDialog.
        screen.page().pushEntryToHistory(PAGE);
        screen.page().pushEntryToHistory(PAGE + "/next");
        screen.activity.onBackPressed();
        assertEquals(1, screen.page().getGoBackInvocations());
        screen.page().setCanGoBack(false);
        screen.activity.onBackPressed();
        screen.frames();
        assertEquals(View.GONE, ui().webView.getVisibility());
        screen.activity.onBackPressed();
        screen.frames();
        assertNotNull(screen.activity.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
    }

    /**
     * Desktop mode toggled from the END drawer changes the user agent, stores the preference and
     * reloads the page once.
     */
    @Test
    public void theDesktopSiteOptionSwitchesTheUserAgentAndReloads() throws Exception {
        screen = BrowserScreen.start();
        screen.click(ui().toolbarInclude.browserBrand);
        screen.finishPage(PAGE, "Clip page", null);
        // The mobile user agent is kept so the test can check that turning the option off restores
        // it exactly.
        String mobile = ui().webView.getSettings().getUserAgentString();
        screen.click(ui().homeButton);
        assertTrue(ui().drawerLayout.isDrawerOpen(Gravity.END));
        // The load count is taken before the toggle; the shadow records only loads that are not
        // javascript: URLs, so exactly one more means a single reload, here of PAGE.
        int loads = screen.page().loads.size();

        screen.click(ui().footerInclude.desktopModeLayout);
        assertTrue(ui().footerInclude.desktopModeCheckBox.isChecked());
        assertTrue(screen.tabs().liveSharedPreferences.preferences.getBoolean("key_browser_desktop_mode_preference", false));
        // A user agent containing X11 is what the test accepts as the desktop one.
        assertTrue(ui().webView.getSettings().getUserAgentString().contains("X11"));
        assertEquals(loads + 1, screen.page().loads.size());
        assertEquals(PAGE, screen.page().getLastLoadedUrl());

        screen.click(ui().footerInclude.desktopModeLayout);
        assertFalse(screen.tabs().liveSharedPreferences.preferences.getBoolean("key_browser_desktop_mode_preference", true));
        assertEquals(mobile, ui().webView.getSettings().getUserAgentString());
    }

    /**
     * Adds, switches and closes tabs through the START drawer, checking the selection index,
     * fragment visibility and page counter after each step.
     */
    @Test
    public void theTabsDrawerAddsSwitchesAndClosesTabsAndCountsThem() throws Exception {
        screen = BrowserScreen.start();
        TabHolderFragment first = screen.tab();
        screen.click(ui().tabsButton);
        assertTrue(ui().drawerLayout.isDrawerOpen(Gravity.START));
        // firstIcon adds a tab and selects it: with 2 tabs the index becomes 1, the new fragment
        // is shown and the first one is hidden.
        screen.click(ui().navigationInclude.drawerActionLayout.firstIcon);
        CommonViewModel tabs = screen.tabs();
        assertEquals(2, tabs.tabItems.size());
        assertEquals(1, tabs.selectedTabIndex);
        assertNotEquals(first, screen.tab());
        assertTrue(screen.tab().isVisible());
        assertFalse(first.isVisible());
        assertEquals("2", ui().pageCounter.getText().toString());

        screen.click(ui().tabsButton);
        RecyclerView rows = ui().navigationInclude.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping row 0 switches back to the first tab, and it is the same fragment instance
        // rather than a new one.
        screen.click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(0, tabs.selectedTabIndex);
        assertSame(first, screen.tab());
        assertTrue(first.isVisible());

        screen.click(ui().tabsButton);
        rows = ui().navigationInclude.recyclerView;
        // A row's shareButton closes that tab; closing the unselected second tab leaves one, and
        // the counter reads 1.
        screen.click(((TabListAdapter.TabViewHolder) rows.findViewHolderForAdapterPosition(1)).binding.shareButton);
        assertEquals(1, tabs.tabItems.size());
        assertEquals("1", ui().pageCounter.getText().toString());

        screen.click(ui().tabsButton);
        // Two adds from a single tab give three tabs; the last added is selected, and close other
        // tabs keeps exactly that TabItem.
        screen.click(ui().navigationInclude.drawerActionLayout.firstIcon);
        screen.click(ui().tabsButton);
        screen.click(ui().navigationInclude.drawerActionLayout.firstIcon);
        assertEquals(3, tabs.tabItems.size());
        TabItem kept = tabs.getSelectedTab();
        screen.click(ui().tabsButton);
        screen.click(ui().navigationInclude.tabNavHeader.icon);
        // The header icon opens a PopupWindow, and getLatestPopupWindow reaches it so its items
        // can be clicked by id.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        screen.click(menu.getContentView().findViewById(R.id.close_other_tabs));
        assertEquals(1, tabs.tabItems.size());
        assertSame(kept, tabs.getSelectedTab());
        assertEquals("1", ui().pageCounter.getText().toString());

        screen.click(ui().tabsButton);
        screen.click(ui().navigationInclude.tabNavHeader.icon);
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Closing all tabs ends with the exit dialog instead of an empty browser.
        screen.click(menu.getContentView().findViewById(R.id.close_all_tabs));
        assertNotNull(screen.activity.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
    }

    /** Yes on the exit sheet; the finished screen then stops and goes, as the system ends it. */
    private void exitWithYes() throws Exception {
        // The sheet is found by the ExitDialog tag it is shown under, and its yes button is found
        // by its label.
        DialogFragment sheet = (DialogFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        StartApp.buttonLabelled(sheet.requireView(), R.string.yes).performClick();
        assertTrue(screen.activity.isFinishing());
        // Finishing alone does not run the lifecycle, so the screen is paused, stopped and
        // destroyed here, and settle lets the work that follows finish before the next start.
        StartApp.screen.pause().stop().destroy();
        screen.settle();
    }

    /**
     * Exits twice: after a plain exit the restarted app brings back both tabs; after close all
     * tabs it brings back a single tab titled home_page.
     */
    @Test
    public void anOrdinaryExitBringsTheTabsBackWhileClosingAllTabsStartsWithOneHomeTab() throws Exception {
        screen = BrowserScreen.start();
        screen.click(ui().tabsButton);
        screen.click(ui().navigationInclude.drawerActionLayout.firstIcon);
        // Back on the home tab opens the exit dialog that exitWithYes answers.
        screen.activity.onBackPressed();
        screen.frames();
        exitWithYes();
        // The restart reads the tabs the finished app left behind, which is what the size
        // assertion checks.
        screen = BrowserScreen.start();
        assertEquals(2, screen.tabs().tabItems.size());

        screen.click(ui().tabsButton);
        screen.click(ui().navigationInclude.tabNavHeader.icon);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        screen.click(menu.getContentView().findViewById(R.id.close_all_tabs));
        exitWithYes();
        screen = BrowserScreen.start();
        assertEquals(1, screen.tabs().tabItems.size());
        assertEquals(screen.activity.getString(R.string.home_page), screen.tabs().getSelectedTab().getTitle());
    }

    /**
     * Opens the tabs drawer and closes the row at position, fetching the drawer's RecyclerView
     * afresh each time.
     */
    private void closeRow(int position) {
        screen.click(ui().tabsButton);
        RecyclerView rows = ui().navigationInclude.recyclerView;
        screen.click(((TabListAdapter.TabViewHolder) rows.findViewHolderForAdapterPosition(position)).binding.shareButton);
    }

    /**
     * With three tabs and the third selected (index 2), closing row 0 moves the index to 1 on the
     * same fragment; closing the selected row 1 then selects index 0, the tab before it; closing
     * the last tab shows the exit dialog.
     */
    @Test
    public void closingAnEarlierTabKeepsTheSelectionAndClosingTheSelectedOneSelectsTheTabBefore() throws Exception {
        screen = BrowserScreen.start();
        CommonViewModel tabs = screen.tabs();
        for (int i = 0; i < 2; i++) {
            screen.click(ui().tabsButton);
            screen.click(ui().navigationInclude.drawerActionLayout.firstIcon);
        }
        assertEquals(2, tabs.selectedTabIndex);
        TabHolderFragment third = screen.tab();
        TabItem thirdItem = tabs.getSelectedTab();

        closeRow(0);
        assertEquals(1, tabs.selectedTabIndex);
        assertSame(third, screen.tab());
        assertSame(thirdItem, tabs.getSelectedTab());
        assertTrue(third.isVisible());
        assertEquals("2", ui().pageCounter.getText().toString());

        // Taken before the close: once row 0 is gone, the former second tab sits at index 0.
        TabHolderFragment second = tabs.fragments.get(0);
        closeRow(1);
        assertEquals(1, tabs.tabItems.size());
        assertEquals(0, tabs.selectedTabIndex);
        assertTrue(tabs.getSelectedTab().isTabSelected());
        assertSame(second, screen.tab());
        assertTrue(second.isVisible());
        // The closed tab's fragment is removed from the fragment manager, not only hidden.
        assertFalse(third.isAdded());
        assertEquals("1", ui().pageCounter.getText().toString());

        closeRow(0);
        assertEquals(1, tabs.tabItems.size());
        // One tab is still listed because closing the last tab leads to the exit dialog instead of
        // removing it.
        assertNotNull(screen.activity.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
    }

    /**
     * Options drawer items act on the current page: bookmark it, share its URL, copy it, share the
     * app, and open a new home tab.
     */
    @Test
    public void theOptionsDrawerBookmarksSharesAndCopiesThePage() throws Exception {
        screen = BrowserScreen.start();
        screen.click(ui().toolbarInclude.browserBrand);
        screen.finishPage(PAGE, "Clip page", null);

        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.addBookmark);
        // settle lets the bookmark insert finish; found is OR-ed over every row, so other rows and
        // any order still pass.
        screen.settle();
        List<BookmarkItem> bookmarks = screen.database().bookmarkDao().getBookmarkItems().blockingFirst();
        boolean found = false;
        for (BookmarkItem item : bookmarks) {
            found |= PAGE.equals(item.getUrl()) && "Clip page".equals(item.getTitle());
        }
        assertTrue(found);

        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.openInBrowser);
        // sharedText takes the next started activity, so each share is read once, right after its
        // click, with homeButton clicked before each item.
        assertEquals(PAGE, screen.sharedText());
        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.copyLink);
        assertEquals(PAGE, screen.clipboardText());
        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.extraText);
        // The app's share text is expected to contain a details?id= link built from the package
        // name.
        assertTrue(screen.sharedText().contains("details?id=" + screen.activity.getPackageName()));

        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.statusText);
        // statusText leaves two tabs, the selected one on its home page.
        assertEquals(2, screen.tabs().tabItems.size());
        assertFalse(screen.tab().getTabViewModel().isBrowserScreen());
    }

    /**
     * On a small xxhdpi screen, download needs the storage permission, then the drawer opens
     * bookmarks, history and settings, and back closes each of them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theOptionsDrawerOpensBookmarksHistorySettingsAndTheDownload() throws Exception {
        screen = BrowserScreen.start();
        // The mock server queues one response, so the reported video URL points at a reachable
        // server.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("video"));
        server.start();
        screen.click(ui().toolbarInclude.browserBrand);
        screen.finishPage(PAGE, "Clip page", null);
        // The page's JavaScript interface, registered as JsInterface, is called directly to report
        // a played video; after that the test expects menuButton to be visible.
        VideoInfoJavaScriptInterface pageScript = (VideoInfoJavaScriptInterface) screen.page().getJavascriptInterface("JsInterface");
        pageScript.processPlayClick(server.url("/clip.mp4").toString(), "empty", "instagram");
        screen.frames();
        assertEquals(View.VISIBLE, ui().menuButton.getVisibility());

        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.getRoot().findViewById(R.id.download_option));
        // Without the permission the click only requests it and no VideoInfo dialog appears; once
        // the permission is granted, the same click shows the dialog.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen.activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(screen.activity.getSupportFragmentManager().findFragmentByTag("VideoInfo"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.click(ui().footerInclude.getRoot().findViewById(R.id.download_option));
        assertNotNull(screen.activity.getSupportFragmentManager().findFragmentByTag("VideoInfo"));
        // The server is shut down and the dialog dismissed before the drawer is used again, so
        // neither is left over for later steps.
        server.shutdown();
        ((DialogFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("VideoInfo")).dismiss();
        screen.frames();

        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.subtitleText);
        assertTrue(screen.top() instanceof BookmarkFragment);
        screen.activity.onBackPressed();
        screen.frames();
        // Back pops the pushed screen, which leaves the tab fragment on top of the container
        // again.
        assertSame(screen.tab(), screen.top());

        screen.click(ui().homeButton);
        screen.click(ui().footerInclude.dateText);
        assertTrue(screen.top() instanceof HistoryFragment);
        screen.activity.onBackPressed();
        screen.frames();
        assertSame(screen.tab(), screen.top());

        // On the start's screen the rows scroll: the last, Settings, then shows whole and takes a tap.
        screen.click(ui().homeButton);
        View settings = ui().footerInclude.getRoot().findViewById(R.id.settings_option);
        // Scrolling the drawer's first ScrollView to the bottom brings the settings row into view;
        // its visible height must equal res_row_height, so none of it is clipped.
        StartApp.findAll(ui().footerInclude.getRoot(), ScrollView.class).get(0).fullScroll(View.FOCUS_DOWN);
        screen.frames();
        Rect shown = new Rect();
        assertTrue(settings.getGlobalVisibleRect(shown));
        assertEquals(screen.activity.getResources().getDimensionPixelSize(R.dimen.res_row_height), shown.height());
        View window = screen.activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down and up pair at the row's visible centre, sent through the window, checks that a
        // real tap reaches the row, which performClick would not test.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        screen.frames();
        assertTrue(screen.top() instanceof SettingsFragment);
        screen.activity.onBackPressed();
        screen.frames();
        assertSame(screen.tab(), screen.top());
    }
}
