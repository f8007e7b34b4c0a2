package com.elvalia.billinguilib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.internal.glue.iq2;
import app.billing.BillingManager;
import app.billing.sku.SubscriptionInfo;
import app.promote.PromoteTrialConfig;

import c.b.a.a.PlayStore;

import com.elvalia.billinguilib.fragment.onboarding.OnBoardingFragment;
import com.elvalia.billinguilib.fragment.purchase.PurchaseProductFragment;
import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The subscription screens as the app opens them: remove ads in the settings and the PRO button
 * on the browser's home page, against the Play Billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionFragmentTest {

    private VideoDownloaderActivity activity;

    @Before
    public void setUp() {
        PlayStore.reset();
        // The purchase screen's button pulses for ever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        PlayStore.reset();
    }

    @Test
    public void removeAdsAndProButtonOpenThePurchaseScreen_unpaidStoreSellsAndRestoresNothing() throws Exception {
        activity = (VideoDownloaderActivity) StartApp.start();
        click(activity.findViewById(R.id.settings_option));
        click(activity.findViewById(R.id.settings_remove_ads));

        // First open: the onboarding, with no pages, and Continue goes on to the products.
        assertTrue(screen() instanceof OnBoardingFragment);
        click(R.id.layoutContinue);
        Fragment purchase = screen();
        assertTrue(purchase instanceof PurchaseProductFragment);

        // The store sells nothing: no rows, the empty text, no continue and no error cards.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.subscriptionProductsContainer)).getChildCount());
        assertEquals(View.VISIBLE, visibility(R.id.products_empty));
        assertEquals(View.GONE, visibility(R.id.products_progress));
        assertEquals(View.GONE, visibility(R.id.purchase_content));
        assertEquals(View.GONE, visibility(R.id.purchase_no_connection));
        assertEquals(View.GONE, visibility(R.id.cardViewPlayBillingNotAvailable));

        // Restore finds nothing: the toast, but the screen stays and nothing is pro.
        click(R.id.textViewRestore);
        assertEquals(activity.getString(R.string.subscription_restored), ShadowToast.getTextOfLatestToast());
        assertSame(purchase, screen());
        assertFalse(iq2.J0(activity));
        assertFalse(BillingManager.getInstance(activity).isItemPurchased("").blockingFirst());

        // Close goes back to the settings, where remove ads still shows.
        click(R.id.buttonCancel);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.subs_container));
        assertEquals(View.VISIBLE, visibility(R.id.settings_remove_ads));

        // Onboarded once: the home page's PRO button goes straight to the products.
        activity.handleBackPress();
        StartApp.settle();
        assertEquals(View.VISIBLE, visibility(R.id.subscribe));
        click(R.id.subscribe);
        assertTrue(screen() instanceof PurchaseProductFragment);
    }

    @Test
    public void selectedProductIsLaunched_cancelledPurchaseUnlocksNothing() throws Exception {
        for (String group : new String[]{"a", "b", "c", "d"}) {
            PlayStore.sell("subs", "monthly2" + group, "");
            PlayStore.sell("subs", "yearly2" + group, "P3D");
        }
        activity = (VideoDownloaderActivity) StartApp.start();
        click(R.id.subscribe);
        click(R.id.layoutContinue);

        // The app's two plans, the yearly one chosen, with its trial, and Continue offered.
        ViewGroup rows = activity.findViewById(R.id.subscriptionProductsContainer);
        assertEquals(2, rows.getChildCount());
        assertNull(rows.getChildAt(0).getBackground());
        assertNotNull(rows.getChildAt(1).getBackground());
        assertEquals(activity.getString(R.string.days_free_trial, "3"),
                ((TextView) activity.findViewById(R.id.purchase_trial)).getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.purchase_content));
        assertEquals(View.GONE, visibility(R.id.products_empty));

        // The monthly plan tapped is the one bought; the stand-in's flow ends cancelled.
        click(rows.getChildAt(0));
        assertNotNull(rows.getChildAt(0).getBackground());
        click(R.id.purchase_content);
        BillingManager billing = BillingManager.getInstance(activity);
        SubscriptionInfo monthly = billing.subscriptions.get(0);
        assertEquals(monthly.subscriptionName, billing.subscriptionRemoteRepository.productId);
        assertTrue(screen() instanceof PurchaseProductFragment);
        assertFalse(iq2.J0(activity));
        assertFalse(billing.isItemPurchased("").blockingFirst());
    }

    @Test
    public void purchaseScreenShowsCoverAndFeatures_linksOpenTheirPages_retryReloads() throws Exception {
        activity = (VideoDownloaderActivity) StartApp.start();
        click(R.id.subscribe);
        click(R.id.layoutContinue);

        // No header images are configured: the app's cover and its features, repeated for the carousel.
        ImageView cover = activity.findViewById(R.id.imageViewPurchaseCover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(R.drawable.main, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, visibility(R.id.headerView));
        RecyclerView features = activity.findViewById(R.id.recyclerViewFeatures);
        assertEquals(51 * PromoteTrialConfig.features.size(), features.getAdapter().getItemCount());

        click(R.id.textViewPrivacyPolicyLink);
        assertEquals("https://apps.example/privacy_policy.htm", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.textViewTermsOfUseLink);
        assertEquals("https://apps.example/terms.htm", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.textViewMySubscription);
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The store had nothing; once it sells, retry loads the plans.
        assertEquals(View.VISIBLE, visibility(R.id.products_empty));
        for (String group : new String[]{"a", "b", "c", "d"}) {
            PlayStore.sell("subs", "monthly2" + group, "");
        }
        click(R.id.buttonRetry);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.subscriptionProductsContainer)).getChildCount());
        assertEquals(View.GONE, visibility(R.id.products_empty));
    }

    private Fragment screen() {
        Fragment subscription = activity.getSupportFragmentManager().findFragmentById(R.id.subs_container);
        return subscription.getChildFragmentManager().findFragmentById(R.id.containerSubscription);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    private static void click(View view) throws InterruptedException {
        assertTrue(view.performClick());
        StartApp.settle();
    }
}
