/*
 * Starts the whole app under Robolectric and checks each ad format against units that fill only
 * when they end in _0000. The interstitial shows behind a splash activity and keeps a minimum
 * interval between shows. A missed impression is logged, and retries are counted, when nothing
 * fills. The remote ad config is cached in default preferences and mapped onto the waterfall.
 * Banners sit in four containers and clear after a purchase. The exit sheet shows a native ad and
 * reloads it once the ad is 30 seconds old. The app-open ad holds interstitials back, and a pro
 * user gets no ads. Outcomes are read back from the analytics instance's recorded events.
 */
package com.elvalia.adlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ads.internal.glue.iq2;
import app.ads.nativedialog.NativeAdViewModel;
import app.prefs.LiveSharedPreferencesHolder;
import com.elvalia.ads.AdSplashActivity;
import com.elvalia.videodownloader.MainActivity;
import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.pin.PinView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ads on the running app against the Google Mobile Ads stand-in, whose units ending in _0000
 * fill and all others don't: the interstitial, the banners, the native ad of the exit sheet and
 * the app-open ad, and none of them for a pro user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The ads keep their state in statics, which outlive a test's app. */
    @Before
    public void resetAdState() {
        // Clearing the cached ad and setting lastShownTime to 0 puts the last show far in the
        // past, so the interval never blocks a test's first show.
        AdInterstitial.interstitialAd = null;
        AdInterstitial.lastShownTime = 0;
        AdInterstitial.failCount = 0;
        // Failure counters and the waterfall index go back to their start, or the retry-count
        // asserts would add up across tests.
        AdInterstitial.consecutiveFailures = 0;
        AdInterstitial.waterfallIndex = 0;
        // Restores the default waterfall, dropping any one set from a remote config in an earlier
        // test.
        AdInterstitial.setWaterfall(AdUtil.defaultWaterfall);
        // Allowed and not blocked is the state with no app-open ad on screen.
        AdAppOpen.interstitialAllowed = true;
        AdAppOpen.interstitialBlocked = false;
        // 0 makes any native ad look old.
        AdNativeDialog.lastLoadTime = 0;
        // Cleared so the next app builds its preferences wrapper afresh.
        LiveSharedPreferencesHolder.instance = null;
        // Events from earlier tests would otherwise satisfy the event() lookups.
        analytics().events.clear();
    }

    @Test
    public void interstitialShowsOverTheSplashAndTheNextOneLoads() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        // Kept to show later that a different ad replaced it.
        InterstitialAd loaded = AdInterstitial.interstitialAd;
        assertNotNull("the screen loads the first interstitial", loaded);

        clickHeaderAction(openTab(activity, R.id.navigation_saved_files));
        shadowOf(Looper.getMainLooper()).idle();
        // Starts are read only after the looper has run the click's queued work.
        Intent splashIntent = startedSplash(activity);
        assertNotNull("the splash covers the screen first", splashIntent);
        // Built from the captured intent, as the system would start it, so it can show the cached
        // ad.
        Activity splash = Robolectric.buildActivity(AdSplashActivity.class, splashIntent).setup().get();

        // idleFor moves the looper clock forward one second, running delayed tasks such as showing
        // the ad and closing the splash.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Bundle impression = event("ls_ad_impression");
        assertEquals("inter", impression.getString("format"));
        assertEquals("VideoDownloaderActivity", impression.getString("page"));
        assertTrue("the splash closes with the ad", splash.isFinishing());
        assertNotNull("the next ad loads", AdInterstitial.interstitialAd);
        // A fresh load replaced the shown ad rather than keeping it.
        assertNotSame(loaded, AdInterstitial.interstitialAd);

        // Within the interval the next one waits.
        clickHeaderAction(openTab(activity, R.id.navigation_saved_files));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The second click comes within a second of the show, so the interval blocks it and no
        // splash starts.
        assertNull(startedSplash(activity));
    }

    @Test
    public void withNoInterstitialReadyAMissedImpressionIsLoggedAndALoadStarts() throws Exception {
        // A cached remote config whose waterfall holds only units with a price floor: none fills.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ad_config_v2", "{\"interWf\":[13,30,45,55,62,74,89,99]}").commit();
        // The cached config is written before start so the app reads it at launch.
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        assertNull(AdInterstitial.interstitialAd);
        int failures = AdInterstitial.consecutiveFailures;
        // 9 is the count of one first load plus eight retries, all failing.
        assertEquals("the first load and its eight retries", 9, failures);

        clickHeaderAction(openTab(activity, R.id.navigation_saved_files));
        StartApp.settle();
        Bundle missed = event("missed_inter_impression");
        assertTrue(missed.getBoolean("is_first_ad"));
        // wf_index carries the failure count at the moment the miss was logged.
        assertEquals(failures, missed.getInt("wf_index"));
        // The missed show also starts one more load, which fails too.
        assertEquals("one more load", failures + 1, AdInterstitial.consecutiveFailures);
        assertNull(startedSplash(activity));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRemoteAdConfigIsCachedAndSetsTheWaterfall() throws Exception {
        // The Remote Config stand-in serves its defaults: here, a config the server would send.
        Field values = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        values.setAccessible(true);
        // The remote config object's defaults map is changed in place, so the app's fetch serves
        // these values.
        Map<String, String> remote = (Map<String, String>) values.get(FirebaseRemoteConfig.getInstance());
        String config = "{\"interWf\":[0,20,40,60,70,80,90,99]}";
        // Copied before the change, so it can be put back afterwards.
        Map<String, String> served = new HashMap<>(remote);
        remote.put("ad_config_v2", config);
        remote.put("app_open_normal_mode", "true");
        try {
            StartApp.start();
        } finally {
            // The stand-in lives as long as the process.
            remote.keySet().retainAll(served.keySet());
            // retainAll drops the added keys and putAll restores overwritten ones, because the map
            // outlives this test's app.
            remote.putAll(served);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The config string is cached unchanged.
        assertEquals(config, preferences.getString("ad_config_v2", null));
        assertTrue(preferences.getBoolean("app_open_normal_mode", false));
        // Waterfall entries are priceTable lookups in the config's order: 99 is the eighth number
        // (index 7) and 20 the second (index 1).
        assertEquals(AdInterstitial.priceTable.get(99), AdInterstitial.waterfall.get(7));
        assertEquals(AdInterstitial.priceTable.get(20), AdInterstitial.waterfall.get(1));
    }

    @Test
    public void bannersShowOnTheFourScreensAndGoAfterAPurchase() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        openTab(activity, R.id.navigation_progress);
        assertBanner(activity, R.id.progress_banner);
        SavedFilesFragment savedFiles = (SavedFilesFragment) openTab(activity, R.id.navigation_saved_files);
        assertBanner(activity, R.id.saved_banner);

        // The private videos, behind the PIN set earlier, and the screen that adds to them.
        LiveSharedPreferencesHolder.instance.preferences.edit().putInt("key_private_folder_pin", 1967).commit();
        // With a PIN stored, the empty-state icon leads to the PIN screen.
        savedFiles.getBinding().emptyStateIcon.performClick();
        StartApp.settle();
        PinView pin = find(activity.getWindow().getDecorView(), PinView.class);
        // The digits match the PIN stored above.
        for (int digit : new int[]{1, 9, 6, 7}) {
            pin.addDigit(digit);
        }
        StartApp.settle();
        assertBanner(activity, R.id.private_video_banner);
        activity.findViewById(R.id.add_new_video).performClick();
        StartApp.settle();
        assertBanner(activity, R.id.private_video_adding_banner);

        // A purchase: the tab banners go once their screens show again.
        activity.handleBackPress();
        activity.handleBackPress();
        StartApp.settle();
        iq2.H1(app, true);
        // Banners are checked only after each tab is shown again, since that is when they go.
        openTab(activity, R.id.navigation_progress);
        // No children left in the container means the banner was removed.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.progress_banner)).getChildCount());
        openTab(activity, R.id.navigation_saved_files);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.saved_banner)).getChildCount());
    }

    @Test
    public void exitSheetShowsTheNativeAdAndItsButtonsReachTheActivity() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        DialogFragment sheet = openExitSheet(activity);
        View content = sheet.requireView();
        assertTrue(((ViewGroup) content.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof NativeAdView);
        assertEquals("native", event("ls_ad_impression").getString("format"));
        // Only one native load, so the sheet reused the ad loaded with the screen instead of
        // asking for another.
        assertEquals("the ad loaded with the screen is shown", 1, nativeLoads());

        StartApp.buttonLabelled(content, R.string.no).performClick();
        StartApp.settle();
        assertFalse(sheet.isAdded());
        // No closes the sheet but leaves the activity running.
        assertFalse(activity.isFinishing());

        // Once the last ad is half a minute old, the sheet asks for a new one.
        AdNativeDialog.lastLoadTime -= 30_000;
        // With lastLoadTime pushed 30 seconds back, opening the sheet again makes a second native
        // load.
        content = openExitSheet(activity).requireView();
        assertEquals(2, nativeLoads());
        assertTrue(((ViewGroup) content.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof NativeAdView);
        StartApp.buttonLabelled(content, R.string.yes).performClick();
        StartApp.settle();
        // Yes closes the app by finishing the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appOpenShowsEachTimeTheAppComesToTheForegroundAndHoldsInterstitialsBack() throws Exception {
        // Lets earlier work finish before the launcher starts, so only its start can put the
        // app-open ad up.
        StartApp.settle();
        ActivityController<MainActivity> launch = Robolectric.buildActivity(MainActivity.class).create().start();
        assertTrue("the app-open ad is on screen", AdAppOpen.interstitialBlocked);
        // An interstitial asked for while the app-open ad is up is dropped: no event, no load, no
        // cached ad, as the asserts below show.
        AdInterstitial.showInterstitial(launch.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("it is closed", AdAppOpen.interstitialBlocked);
        assertTrue(AdAppOpen.interstitialAllowed);
        assertTrue("no interstitial, not even a missed one", analytics().events.isEmpty());
        assertNull(AdInterstitial.interstitialAd);

        // Stopping sends the app to the background, so the next start counts as coming back to the
        // foreground.
        launch.stop();
        launch = Robolectric.buildActivity(MainActivity.class).create().start();
        assertTrue("the next one shows on the way back", AdAppOpen.interstitialBlocked);
        shadowOf(Looper.getMainLooper()).idle();
        launch.stop();

        iq2.H1(app, true);
        Robolectric.buildActivity(MainActivity.class).create().start();
        assertFalse("not for a pro user", AdAppOpen.interstitialBlocked);
    }

    @Test
    public void aProUserGetsNoAd() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        // Cleared after the purchase, so an ad loaded at launch cannot be shown below.
        iq2.H1(app, true);
        AdInterstitial.interstitialAd = null;

        openTab(activity, R.id.navigation_progress);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.progress_banner)).getChildCount());
        clickHeaderAction(openTab(activity, R.id.navigation_saved_files));
        StartApp.settle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.saved_banner)).getChildCount());
        assertNull(startedSplash(activity));
        // A pro user's skipped interstitial doesn't count as a missed impression either.
        assertTrue(events("missed_inter_impression").isEmpty());

        // The app opened again after the purchase: no native ad in the exit sheet, no interstitial.
        analytics().events.clear();
        VideoDownloaderActivity again = (VideoDownloaderActivity) StartApp.start();
        // The view model never built a native ad for the reopened app.
        assertNull(new ViewModelProvider(again).get(NativeAdViewModel.class).nativeAdDialog);
        View content = openExitSheet(again).requireView();
        assertEquals(0, ((ViewGroup) content.findViewById(R.id.native_ad_container)).getChildCount());
        assertNull(AdInterstitial.interstitialAd);
        // No load of any format since the events were cleared.
        assertTrue(events("ls_ad_load").isEmpty());
    }

    private static FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<Bundle> events(String name) {
        List<Bundle> found = new ArrayList<>();
        // Locks the list while iterating, so the loop doesn't run alongside additions made under
        // the same lock.
        synchronized (analytics().events) {
            for (Pair<String, Bundle> event : analytics().events) {
                if (event.first.equals(name)) {
                    found.add(event.second);
                }
            }
        }
        return found;
    }

    private static int nativeLoads() {
        int count = 0;
        for (Bundle load : events("ls_ad_load")) {
            // Counts only loads whose format is native.
            count += "native".equals(load.getString("format")) ? 1 : 0;
        }
        return count;
    }

    private static Bundle event(String name) {
        List<Bundle> found = events(name);
        assertFalse("no " + name + " event", found.isEmpty());
        // The latest matching event, so earlier ones of the same name are ignored.
        return found.get(found.size() - 1);
    }

    /** Taps the bottom navigation's item and returns the screen it shows. */
    private static Fragment openTab(VideoDownloaderActivity activity, int itemId) throws InterruptedException {
        // Tapping the item first, then settling, lets the fragment transaction complete before the
        // search.
        activity.findViewById(itemId).performClick();
        StartApp.settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Hidden screens stay in the manager, so the one unhidden fragment in the container is
            // the current screen.
            if (fragment.getId() == R.id.fragment_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        throw new AssertionError("no screen shown");
    }

    /** The saved-files header action, one of the buttons that ask for an interstitial. */
    private static void clickHeaderAction(Fragment savedFiles) {
        ((SavedFilesFragment) savedFiles).getBinding().headerActionButton.performClick();
    }

    /** The splash that AdInterstitial starts before the ad, if it was started. */
    private static Intent startedSplash(Activity activity) {
        // getNextStartedActivity removes each intent it returns, so a later call sees only starts
        // made after this one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // The component is null for implicit intents, which can't be the splash.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(AdSplashActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    private static void assertBanner(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        // The first child must be an AdView and the container must be visible.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /** Back on the browser's home page asks before the app closes. */
    private static DialogFragment openExitSheet(VideoDownloaderActivity activity) throws InterruptedException {
        // Back on the home page opens the exit sheet, added with the tag ExitDialog.
        activity.onBackPressed();
        StartApp.settle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        assertNotNull(sheet);
        // The fragment is found and its dialog is actually on screen.
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Fails when no view of the type is found, else returns the first match.
        List<T> found = StartApp.findAll(root, type);
        assertFalse(found.isEmpty());
        return found.get(0);
    }
}
