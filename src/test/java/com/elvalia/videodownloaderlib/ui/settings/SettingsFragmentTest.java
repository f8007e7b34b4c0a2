/*
 * Opens the settings screen in a fresh app before every test, through the options drawer's
 * settings row. Each test drives rows with clicks and then checks both the screen and the place
 * that reads the value: the preferences file, the request a browser download sends, the tab's
 * search engine, the cookie store, the history repository and started intents. Helpers keep each
 * step synchronous. click() asserts the view is enabled, clicks it and advances the main looper
 * 300 ms of fake time. top() returns the screen in the fragment container, and
 * downloadFromTheBrowser() starts a download through the tab's video sheet and reads the JSON
 * request from the started service intent.
 */
package com.elvalia.videodownloaderlib.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.LiveSharedPreferencesHolder;
import app.viewmodel.ViewModelFactory;

import com.elvalia.billinguilib.fragment.SubscriptionFragment;
import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem;
import com.elvalia.videodownloaderlib.data.file.FileDownloaderInstanceCreator;
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.web.SearchEngine;
import com.elvalia.videodownloaderlib.ui.agreement.AgreementFragment;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment;
import com.elvalia.videodownloaderlib.ui.tutorial.twitter.TwitterVideoDownloadTutorialFragment;
import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Each row of the settings screen, opened as the app opens it (the options drawer's settings row),
 * and the parts that read what the row stores.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Set afresh in openSettings() before each test.
     */
    private FragmentActivity activity;
    private SettingsFragment settings;
    private SharedPreferences preferences;

    @Before
    public void openSettings() throws Exception {
        // Both hold the first test's application otherwise.
        LiveSharedPreferencesHolder.instance = null;
        FileDownloaderInstanceCreator.INSTANCE = null;
        activity = (FragmentActivity) StartApp.start();
        // The same file that PrivateFolderSupport.prepare() fills, opened through the activity.
        preferences = activity.getSharedPreferences("lyrebird_video_downloader", Context.MODE_PRIVATE);
        activity.findViewById(R.id.settings_option).performClick();
        // top() idles first, so the transaction opening settings has run before it checks the
        // container.
        settings = top(SettingsFragment.class);
    }

    @Test
    public void removeAdsOpensTheSubscriptionScreenAndTheVersionIsShown() throws Exception {
        assertEquals("v.1.0", text(R.id.app_version));
        click(R.id.settings_remove_ads);
        // The subscription screen goes into its own subs_container rather than the main fragment
        // container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.subs_container) instanceof SubscriptionFragment);
    }

    @Test
    public void savePathBrowsesFoldersWithBreadcrumbsAndDownloadsUseTheChosenOne() throws Exception {
        // As on a device, Downloads lies in external storage (Robolectric keeps the two apart).
        File storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile();
        // From here Environment.getExternalStorageDirectory() is the parent of Downloads, so the
        // folder browser's top contains it.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        File movies = new File(storage, "Movies");
        // mkdirs() returns false if the folders exist or cannot be made, so the test starts with a
        // new Movies/Clips.
        assertTrue(new File(movies, "Clips").mkdirs());
        // row() clicks the row holding the title, as a user would tap it.
        click(row(R.id.download_path_title));
        SavePathManagementFragment browser = top(SavePathManagementFragment.class);
        View screen = browser.requireView();
        // Starts in the current save path (Downloads), then the title goes one folder up.
        assertEquals("[Storage, Download]", crumbs(screen));
        // Tapping the title moves one folder up, from Download to Storage.
        click(screen.findViewById(R.id.save_path_title));
        assertEquals("[Storage]", crumbs(screen));
        // External storage is the top: going up from there stays there.
        click(screen.findViewById(R.id.save_path_title));
        assertEquals("[Storage]", crumbs(screen));
        openFolder(screen, "Movies");
        openFolder(screen, "Clips");
        assertEquals("[Storage, Movies, Clips]", crumbs(screen));
        // A breadcrumb goes back to its folder.
        ViewGroup path = screen.findViewById(R.id.path_view);
        // The breadcrumb is reached by a raw ACTION_DOWN touch rather than performClick(); child 1
        // of [Storage, Movies, Clips] is Movies, so Clips is dropped.
        path.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
        assertEquals("[Storage, Movies]", crumbs(screen));

        // Select saves the current folder, closes the browser and leaves settings on top again.
        click(screen.findViewById(R.id.save_path_select));
        assertSame(settings, top(Fragment.class));
        assertEquals(movies.getPath(), preferences.getString("key_save_path_preference", null));
        assertEquals(movies.getPath(), text(R.id.download_path));
        JSONObject request = downloadFromTheBrowser();
        // The first save path of the request is the chosen folder plus clip.mp4, so downloads use
        // the new path.
        assertEquals(movies.getPath() + "/clip.mp4", request.getJSONArray("savePaths").getString(0));
    }

    @Test
    public void wifiOnlyAndSyncGallerySwitchesReachTheDownloads() throws Exception {
        // Read as Checkable, so the checks hold whatever switch widget the layout uses.
        Checkable wifi = settings.requireView().findViewById(R.id.wifi_switch);
        Checkable sync = settings.requireView().findViewById(R.id.sync_with_gallery_switch);
        // One default on both sides: off on the settings screen and off where downloads read it.
        assertFalse(wifi.isChecked());
        // Gallery sync defaults on, shown as "On".
        assertTrue(sync.isChecked());
        assertEquals("On", text(R.id.sync_with_gallery_state));

        // Tapping the row, not the switch, toggles it and stores the new value.
        click(row(R.id.download_wifi_title));
        assertTrue(wifi.isChecked());
        assertTrue(preferences.getBoolean("key_only_wifi_preference", false));
        // Robolectric's network is a mobile one, so the download is refused.
        assertNull(downloadFromTheBrowser());

        // Wi-Fi only is turned off again, so the next download is not refused and its request can
        // be read.
        click(row(R.id.download_wifi_title));
        click(row(R.id.sync_with_gallery_title));
        assertFalse(sync.isChecked());
        assertEquals("Off", text(R.id.sync_with_gallery_state));
        assertFalse(preferences.getBoolean("key_sync_gallery_preference", true));
        // The download request carries the stored gallery setting as isGallerySyncActive false.
        assertFalse(downloadFromTheBrowser().getBoolean("isGallerySyncActive"));
    }

    @Test
    public void blockAdsAndSavePasswordsSwitchesStoreTheirPreferences() throws Exception {
        Checkable blockAds = settings.requireView().findViewById(R.id.block_ads_switch);
        Checkable savePasswords = settings.requireView().findViewById(R.id.save_passwords_switch);
        // Both default on before any tap.
        assertTrue(blockAds.isChecked());
        assertTrue(savePasswords.isChecked());

        click(row(R.id.block_ads_title));
        assertFalse(blockAds.isChecked());
        assertEquals("Off", text(R.id.block_ads_state));
        // The getBoolean default is true, so the check passes only if false was actually stored.
        assertFalse(preferences.getBoolean("key_block_add_preference", true));
        click(row(R.id.save_passwords_title));
        assertFalse(savePasswords.isChecked());
        assertFalse(preferences.getBoolean("key_save_passwords_preference", true));
    }

    @Test
    public void homePageAndSearchEngineDialogsStoreTheChoiceTheBrowserUses() throws Exception {
        click(row(R.id.home_page_title));
        // The newest alert dialog, whose items must equal the home_page_options array.
        AlertDialog homePage = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(activity.getResources().getStringArray(R.array.home_page_options), shadowOf(homePage).getItems());
        // Choosing item 1 and confirming stores index 1 and shows "Last visited page".
        shadowOf(homePage).clickOnItem(1);
        click(homePage.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, preferences.getInt("key_home_page_preference", 0));
        assertEquals("Last visited page", text(R.id.home_page));

        click(row(R.id.search_engine_title));
        AlertDialog searchEngine = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog rather than the home-page one, with one item per SearchEngine value.
        assertNotSame(homePage, searchEngine);
        CharSequence[] engines = shadowOf(searchEngine).getItems();
        assertEquals(SearchEngine.values().length, engines.length);
        // Index 3 is the engine the assertions name; the choice reaches the open tab's view model
        // as well as the screen.
        shadowOf(searchEngine).clickOnItem(3);
        click(searchEngine.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Bing", text(R.id.search_engine));
        assertEquals(SearchEngine.BING, tab().getTabViewModel().getSearchEngine());
    }

    @Test
    public void clearRowsClearTheCacheTheBrowserHistoryAndTheCookies() throws Exception {
        File cached = new File(activity.getCacheDir(), "page.tmp");
        // createNewFile() is true only for a new file, so the cache holds something to clear.
        assertTrue(cached.createNewFile());
        // Clearing the cache needs no confirmation, unlike cookies and history below.
        click(R.id.clear_cache);
        assertFalse(cached.exists());

        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        click(R.id.remove_cookies);
        // confirm() taps the yes button of the newest dialog.
        confirm();
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));

        BrowserDatabaseRepository history = new ViewModelProvider(activity, new ViewModelFactory(activity))
                .get(CommonViewModel.class).getBrowserRepository();
        // The insert runs on the io scheduler and blockingAwait() waits, so the history holds
        // exactly one item.
        history.insertHistory(new HistoryItem("https://example.com/", "Example")).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(1, stored(history).size());
        click(R.id.clear_browser_history);
        confirm();
        // The stored history goes on a background thread; the History screen lists nothing.
        for (int wait = 0; wait < 50 && !stored(history).isEmpty(); wait++) {
            // Polls up to 50 times 20 ms, about one second, before the final check.
            Thread.sleep(20);
        }
        assertTrue(stored(history).isEmpty());
        // While settings is shown the tab's WebView history is not yet cleared.
        assertFalse(shadowOf(tab().getBinding().webView).wasClearHistoryCalled());
        // Back on the browser, the tab's WebView forgets its history.
        click(R.id.settings_back);
        // Back on the browser the tab is the top screen, and only now is its WebView history
        // cleared.
        assertSame(tab(), top(Fragment.class));
        assertTrue(shadowOf(tab().getBinding().webView).wasClearHistoryCalled());
    }

    @Test
    public void tutorialsPageThroughTheirPagesAndCloseOnTheLast() throws Exception {
        click(R.id.how_to_download);
        // The tutorial is a dialog found by its tag, not a screen in the container.
        GeneralVideoDownloadTutorialFragment general = (GeneralVideoDownloadTutorialFragment)
                activity.getSupportFragmentManager().findFragmentByTag("VideoDownloadIntroduction");
        // Four pages; the last tap closes the tutorial and removes it from the manager.
        pageThrough(general.requireView(), 4);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoDownloadIntroduction"));

        click(R.id.how_to_download_twitter);
        TwitterVideoDownloadTutorialFragment twitter = (TwitterVideoDownloadTutorialFragment)
                activity.getSupportFragmentManager().findFragmentByTag("TwitterDownloadIntroduction");
        // The Twitter tutorial has three pages and closes the same way.
        pageThrough(twitter.requireView(), 3);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TwitterDownloadIntroduction"));
    }

    @Test
    public void feedbackSendsTheTypedTextByMail() throws Exception {
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        // An ACTION_SENDTO filter for the mailto scheme on a fake activity, so the package manager
        // has an app for the feedback intent.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        mail.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        click(R.id.send_feedback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.submit);
        EditText feedback = dialog.findViewById(R.id.feedback_editText);
        // Submit stays disabled while the text is empty or only spaces.
        assertFalse(submit.isEnabled());
        feedback.setText("   ");
        assertFalse(submit.isEnabled());
        feedback.setText(" Works well ");
        assertTrue(submit.isEnabled());

        click(submit);
        assertFalse(dialog.isShowing());
        // The started intent is a SENDTO to "mailto:" with one recipient, and its body ends with
        // the typed text after a blank line, with outer spaces trimmed.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        assertArrayEquals(new String[]{"support@feedback.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nWorks well"));

        // Cancel closes the dialog and sends nothing.
        click(R.id.send_feedback);
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.feedback_editText)).setText("Unsent");
        click(second.findViewById(R.id.cancel));
        assertFalse(second.isShowing());
        // Cancel starts no activity, so nothing is queued after the first intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyPolicyOpensTheAgreementPage() throws Exception {
        click(R.id.privacy_policy);
        AgreementFragment agreement = top(AgreementFragment.class);
        android.webkit.WebView page = agreement.requireView().findViewById(R.id.webView);
        // The agreement screen loads the privacy_policy_link string in its WebView.
        assertEquals(activity.getString(R.string.privacy_policy_link), shadowOf(page).getLastLoadedUrl());
        click(R.id.settings_back);
    }

    // -- helpers --

    private static List<HistoryItem> stored(BrowserDatabaseRepository history) {
        // blockingFirst() takes the first list the repository emits, read on the io scheduler.
        return history.getHistories().subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Checks the page count and the label on each page: "Next" until the last, "Got it" there. It
     * then jumps back to 0 and forward again, and its last click closes the tutorial. For 4 pages
     * it clicks Next on pages 0, 1 and 2.
     */
    private void pageThrough(View dialog, int pages) {
        ViewPager2 pager = dialog.findViewById(R.id.view_pager);
        TextView next = dialog.findViewById(R.id.tutorial_next);
        assertEquals(pages, pager.getAdapter().getItemCount());
        for (int page = 0; page < pages - 1; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals("Next", next.getText().toString());
            click(next);
        }
        assertEquals("Got it", next.getText().toString());
        // A swipe back changes the label too.
        pager.setCurrentItem(0);
        idle();
        assertEquals("Next", next.getText().toString());
        pager.setCurrentItem(pages - 1);
        idle();
        click(next);
    }

    /** Starts a download as the browser's video sheet does; the request sent, or null if none. */
    private JSONObject downloadFromTheBrowser() throws Exception {
        // Cleared, so only a service started by this download can be found.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        tab().showVideoDownloadDialog("http://localhost/clip.mp4", "");
        idle();
        VideoInfoBottomSheetDialog sheet = (VideoInfoBottomSheetDialog)
                activity.getSupportFragmentManager().findFragmentByTag("VideoInfo");
        // The sheet's download listener is invoked directly with a VideoInfo for clip.mp4 rather
        // than through its button.
        sheet.getOnDownloadClickListener().invoke(new VideoInfo("clip", "http://localhost/clip.mp4", null, 0L,
                null, 0, 0f, 0f, true, null, 1L, false));
        sheet.dismiss();
        // Dismissing and idling lets the download start its service before the intents are read.
        idle();
        // The first started service carrying KEY_DOWNLOAD_REQUEST holds the request; none means
        // the download was refused.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (started.hasExtra("KEY_DOWNLOAD_REQUEST")) {
                return new JSONObject(started.getStringExtra("KEY_DOWNLOAD_REQUEST"));
            }
        }
        return null;
    }

    private void openFolder(View screen, String name) {
        RecyclerView list = screen.findViewById(R.id.directory_list);
        // An explicit measure and layout at 720 by 1280 makes the list bind its rows before they
        // are searched; only rows that fit in that size can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.folder_name);
            // contentEquals() compares with the label's CharSequence without converting it first.
            if (name.contentEquals(label.getText())) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    private static String crumbs(View screen) {
        ViewGroup path = screen.findViewById(R.id.path_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < path.getChildCount(); i++) {
            TextView name = path.getChildAt(i).findViewById(R.id.directory_name);
            // Joins the names with ", " and wraps them in brackets, e.g. "[Storage, Download]".
            names.append(i == 0 ? "" : ", ").append(name.getText());
        }
        return "[" + names + "]";
    }

    private void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    }

    private TabHolderFragment tab() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first TabHolderFragment in the manager, whether shown or not.
            if (fragment instanceof TabHolderFragment) return (TabHolderFragment) fragment;
        }
        throw new AssertionError("no browser tab");
    }

    /** The screen on top of the fragment container. */
    private <T extends Fragment> T top(Class<T> type) {
        idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The last non-hidden fragment in the container, in getFragments() order, is taken as
            // the top screen.
            if (fragment.getId() == R.id.fragment_container && !fragment.isHidden()) shown = fragment;
        }
        // The message prints the fragment found, or null, when the type does not match.
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return type.cast(shown);
    }

    private String text(int id) {
        return ((TextView) settings.requireView().findViewById(id)).getText().toString();
    }

    /** The row that holds the view, as the user sees it. */
    private View row(int id) {
        // The row is the title's parent view, the part the user taps.
        return (View) settings.requireView().findViewById(id).getParent();
    }

    private void click(int id) {
        click(settings.requireView().findViewById(id));
    }

    private static void click(View view) {
        // A disabled view fails the test instead of being clicked.
        assertTrue(view.isEnabled());
        view.performClick();
        idle();
    }

    private static void idle() {
        // Advances the main looper's fake clock 300 ms and runs what falls due, including work
        // posted with short delays.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }
}
