/*
 * Runs the app under Robolectric with a subscription on the PlayStore account and checks how a pro
 * user's screens behave. The store is reset before and after each test, so purchases from one test
 * never carry into the next. Each test starts the activity with StartApp.start and calls
 * StartApp.settle after each click, before asserting on what it shows. The first test checks that
 * the ads and upgrade entries are gone, the second that restore on the purchase screen makes the
 * user pro, and the third that an unacknowledged purchase gets acknowledged at start. Two helpers
 * find the tab fragment on screen and count the AdView instances in the view tree.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ads.internal.glue.iq2;
import app.ads.nativedialog.NativeAdViewModel;

import c.b.a.a.PlayStore;

import com.elvalia.billinguilib.fragment.promote.PromoteTrialFragment;
import com.elvalia.billinguilib.fragment.promote.PromoteTrialItem;
import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A user whose Play account holds a subscription (the stand-in set to paid from the tests): the
 * app's start stores it, isItemPurchased says so, and the screens leave out what pro removes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProUserTest {

    @Before
    public void setUp() {
        PlayStore.reset();
        // Choreographer frame callbacks wait until the test moves the clock instead of running at
        // once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        PlayStore.reset();
    }

    @Test
    public void subscriptionOnTheAccountMakesTheUserPro_gatedAdsAndButtonsHide() throws Exception {
        // The purchase is on the account before the app starts, so the start itself has to pick it
        // up.
        PlayStore.buy("subs", "yearly2b");
        PlayStore.sell("subs", "yearly2b", "P3D");
        VideoDownloaderActivity first = (VideoDownloaderActivity) StartApp.start();
        assertTrue(BillingManager.getInstance(first).isItemPurchased("").blockingFirst());
        assertTrue(iq2.J0(first));

        // The screens made from now on read the flag.
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        // With iq2.J0 true, onCreate creates no native ad holder for the exit sheet, so it stays
        // null.
        assertNull(new ViewModelProvider(activity).get(NativeAdViewModel.class).nativeAdDialog);
        assertEquals(View.GONE, activity.findViewById(R.id.subscribe).getVisibility());

        activity.findViewById(R.id.settings_option).performClick();
        StartApp.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.settings_remove_ads).getVisibility());
        // The settings screen sits on the back stack, so this pops it and leaves the browser tab
        // showing.
        activity.handleBackPress();

        // Each click selects a tab, and showTab adds that tab's root fragment and hides the
        // others.
        activity.findViewById(R.id.navigation_progress).performClick();
        StartApp.settle();
        activity.findViewById(R.id.navigation_saved_files).performClick();
        StartApp.settle();
        assertEquals(View.GONE, this.<SavedFilesFragment>tab(activity).getBinding().headerActionButton.getVisibility());
        // adViews walks the whole window, so an AdView inside any tab or pushed screen counts.
        assertEquals(0, adViews(activity.getWindow().getDecorView()));

        // Nor is a pro user offered the trial.
        PromoteTrialFragment promote = new PromoteTrialFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PROMOTE_TRIAL_ITEM", new PromoteTrialItem("pro", R.drawable.main,
                R.string.res_start_trial, R.drawable.background_product_selected, R.color.res_text_primary));
        promote.setArguments(arguments);
        promote.show(activity.getSupportFragmentManager(), "promote");
        StartApp.settle();
        // The trial offer removes itself for a pro user, so after settling it is no longer added.
        assertFalse(promote.isAdded());
    }

    @Test
    public void restoreFindsTheSubscriptionBoughtElsewhere_purchaseScreenClosesAsPro() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        activity.findViewById(R.id.settings_option).performClick();
        StartApp.settle();
        activity.findViewById(R.id.settings_remove_ads).performClick();
        StartApp.settle();
        activity.findViewById(R.id.layoutContinue).performClick();
        StartApp.settle();
        // Up to here the account holds nothing, so the user is not yet pro.
        assertFalse(iq2.J0(activity));

        // The subscription reaches the account only once the purchase screen is open, so only the
        // restore can find it.
        PlayStore.buy("subs", "yearly2b");
        activity.findViewById(R.id.textViewRestore).performClick();
        StartApp.settle();
        // The screen's own watch on the purchases may close it before the restore's toast shows.
        assertTrue(iq2.J0(activity));
        assertTrue(BillingManager.getInstance(activity).isItemPurchased("").blockingFirst());
        // Only the purchase screen closes: the settings it was opened from stay.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.subs_container));
        assertNotNull(activity.findViewById(R.id.settings_remove_ads));
    }

    @Test
    public void unacknowledgedSubscriptionIsAcknowledgedAtStart() throws Exception {
        // The purchase starts out unacknowledged, and only the app's start can acknowledge it.
        PlayStore.buy("subs", "yearly2b", false);
        StartApp.start();
        // The acknowledgement runs on the billing's background threads: give them time, within a bound.
        for (int i = 0; i < 20 && !PlayStore.isAcknowledged("subs", "yearly2b"); i++) {
            StartApp.settle();
        }
        // After 20 settles without an acknowledgement, the test fails here instead of waiting
        // forever.
        assertTrue(PlayStore.isAcknowledged("subs", "yearly2b"));
    }

    /**
     * The caller's type parameter decides the cast, so asking for the wrong fragment type fails at
     * the caller with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(VideoDownloaderActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // showCurrentTab hides every other fragment in the container, so the only visible one
            // is the current tab's root.
            if (fragment.isVisible() && fragment.getId() == R.id.fragment_container) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no tab shows");
    }

    /**
     * Counts the view itself and all its descendants: a group holding one AdView and one plain
     * view gives 1.
     */
    private static int adViews(View view) {
        int count = view instanceof AdView ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += adViews(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
