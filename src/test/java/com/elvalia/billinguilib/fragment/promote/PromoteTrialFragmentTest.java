/*
 * Checks the free-trial offer dialog against products the test puts up for sale in PlayStore
 * before the app starts. The stored trial length is read from preferences, then show() adds a
 * fresh PromoteTrialFragment after each change, and isAdded() tells whether it stayed. The flow
 * is: tapping the action nests the purchase screen inside the dialog, and cancelling there removes
 * the dialog. The two preference files, one for trial days and one for the last-seen time, decide
 * each later showing.
 */
package com.elvalia.billinguilib.fragment.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import c.b.a.a.PlayStore;

import com.elvalia.billinguilib.fragment.SubscriptionFragment;
import com.elvalia.billinguilib.fragment.purchase.PurchaseProductFragment;
import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The free-trial offer, a dialog the app leaves to its host (nothing in the app shows it), shown
 * over the app's screen: only to a user who isn't pro (ProUserTest), when the trial days are known
 * and the interval since it was last seen has passed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoteTrialFragmentTest {

    private VideoDownloaderActivity activity;

    /**
     * PlayStore state is static, so each test starts with nothing for sale. With the Choreographer
     * paused, frame callbacks run only when a test moves the clock.
     */
    @Before
    public void setUp() {
        PlayStore.reset();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        PlayStore.reset();
    }

    @Test
    public void offeredWithKnownTrialDaysOncePerInterval_tryOpensTheProducts() throws Exception {
        // Every group suffix gets a monthly plan with an empty trial period and a yearly plan with
        // "P3D", an ISO 8601 period of three days, which is where the 3 checked below comes from.
        for (String group : new String[]{"a", "b", "c", "d"}) {
            PlayStore.sell("subs", "monthly2" + group, "");
            PlayStore.sell("subs", "yearly2" + group, "P3D");
        }
        activity = (VideoDownloaderActivity) StartApp.start();
        SharedPreferences trial = activity.getSharedPreferences("free_trial_preferences", Context.MODE_PRIVATE);
        // The -1 default makes a missing key fail the check instead of matching a zero.
        assertEquals(3, trial.getInt("KEY_FREE_TRIAL_DAYS", -1));

        PromoteTrialFragment promote = show();
        assertTrue(promote.isAdded());
        assertEquals(activity.getString(R.string.days_free_trial, "3"),
                ((TextView) promote.requireView().findViewById(R.id.textViewAction)).getText().toString());

        // Try opens the products at once (no onboarding); closing them closes the offer.
        promote.requireView().findViewById(R.id.layoutActionButton).performClick();
        StartApp.settle();
        // The products open in the dialog's own child fragment manager, not in the activity's
        // subs_container.
        Fragment subscription = promote.getChildFragmentManager().findFragmentById(R.id.purchasableProductFragmentContainer);
        assertTrue(subscription instanceof SubscriptionFragment);
        assertTrue(subscription.getChildFragmentManager().findFragmentById(R.id.containerSubscription)
                instanceof PurchaseProductFragment);
        promote.requireView().findViewById(R.id.buttonCancel).performClick();
        StartApp.settle();
        assertFalse(promote.isAdded());

        // Not again within the interval (2 hours unless Remote Config says otherwise).
        assertFalse(show().isAdded());
        SharedPreferences seen = activity.getSharedPreferences("promote_trial_remote_config", Context.MODE_PRIVATE);
        // 119 minutes ago is still inside the two-hour window, so the offer refuses to stay; 121
        // minutes below is just past it.
        seen.edit().putLong("KEY_LAST_SEEN_TIME", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(119)).apply();
        assertFalse(show().isAdded());
        seen.edit().putLong("KEY_LAST_SEEN_TIME", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121)).apply();

        // Once it has passed, only with the trial days known.
        trial.edit().remove("KEY_FREE_TRIAL_DAYS").apply();
        // Even past the interval, removing the trial days keeps the offer away, and any stored
        // count, here 7 rather than the store's 3, brings it back.
        assertFalse(show().isAdded());
        trial.edit().putInt("KEY_FREE_TRIAL_DAYS", 7).apply();
        assertTrue(show().isAdded());
    }

    /**
     * Each call builds a new fragment, so isAdded() on the returned instance reports only this
     * attempt. settle() runs the pending transaction first, so a refused offer has already removed
     * itself.
     */
    private PromoteTrialFragment show() throws InterruptedException {
        PromoteTrialFragment promote = new PromoteTrialFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PROMOTE_TRIAL_ITEM", new PromoteTrialItem("test", R.drawable.main,
                R.string.res_start_trial, R.drawable.background_product_selected, R.color.res_text_primary));
        promote.setArguments(arguments);
        promote.show(activity.getSupportFragmentManager(), null);
        StartApp.settle();
        return promote;
    }
}
