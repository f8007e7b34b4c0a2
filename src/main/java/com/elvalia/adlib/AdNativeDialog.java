/*
 * Loads a native ad through a ladder of price floors and places it into a caller's layout. The
 * constructor turns a saved or default list of eight floor positions into activeTiers, picks a
 * pixel cap for the media height from the screen's shape, then calls loadAd. loadAd requests the
 * ad unit at position adIdIndex, counted down from the top of activeTiers. A failure moves one
 * position lower and requests again, until the zero-price floor fails or eight failures pass. A
 * success re-centres activeTiers on the tier that filled. The loaded ad waits in nativeAd until
 * bindNativeAd builds a NativeAdView from it and inserts that view into a container.
 */
package com.elvalia.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdConfigTypeTokenThree;
import com.elvalia.videodownloaderlib.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.elvalia.adlib.model.AdConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdNativeDialog {

    /**
     * Four dimension resources for the media height cap; the constructor picks index 0 to 3 by
     * screen ratio, from the widest shape to the tallest.
     */
    public static final int[] extraDimenIds = new int[]{
            R.dimen.admob_native_ad_image_extra_dimen_1,
            R.dimen.admob_native_ad_image_extra_dimen_2,
            R.dimen.admob_native_ad_image_extra_dimen_3,
            R.dimen.admob_native_ad_image_extra_dimen_4
    };
    /**
     * Failures since the last success in the current pass; reset to 0 by a success or by the
     * eighth failure.
     */
    public int failCount = 0;
    /**
     * Copy of adIdIndex taken when a request starts, passed to the load and impression logs.
     */
    public int currentAdIndex;
    /**
     * Applied to the headline and body text unless it equals 197.
     */
    public int textColor;
    /**
     * Whether the real display is larger than the app area, read from or stored in preferences by
     * the constructor.
     */
    public boolean hasSoftKeys = false;
    /**
     * Holds the start timestamp set in the constructor until onAdLoaded turns it into elapsed
     * milliseconds.
     */
    public long loadTime;
    /**
     * Position counted from the top of activeTiers: 0 means activeTiers[7], the highest floor, and
     * 7 means activeTiers[0].
     */
    public int adIdIndex = 0;
    /**
     * priceTiers index given to the previous buildAdTiers call; -1 until the first call, which
     * makes that call use the narrower upper window.
     */
    public int lastIndex = -1;

    /**
     * Most recently loaded ad; stays null until the native ad callback fires, and bindNativeAd
     * does nothing while it is null.
     */
    public NativeAd nativeAd;
    public int[] dimenIds;
    /**
     * Pixel cap on the media view height, taken from one of the extraDimenIds resources.
     */
    public int maxHeight;
    public AdEventListener eventListener;
    public AdLoadedListener loadedListener;
    /**
     * Static, so it holds the time of the latest load across all instances.
     */
    public static long lastLoadTime;
    public long lastRequestTime;

    /**
     * One hundred tiers in ascending price order, each pairing a string resource with a price
     * floor; a tier's list index is the number used by activeTiers, buildAdTiers and the saved
     * config.
     */
    public final List<AdUtil.WaterfallItem> priceTiers = new ArrayList<AdUtil.WaterfallItem>() {{
        add(new AdUtil.WaterfallItem(R.string.native_0000, 0.00f));//0
        add(new AdUtil.WaterfallItem(R.string.native_0008, 0.08f));//1
        add(new AdUtil.WaterfallItem(R.string.native_0012, 0.12f));//2
        add(new AdUtil.WaterfallItem(R.string.native_0015, 0.15f));//3
        add(new AdUtil.WaterfallItem(R.string.native_0018, 0.18f));//4
        add(new AdUtil.WaterfallItem(R.string.native_0020, 0.20f));//5
        add(new AdUtil.WaterfallItem(R.string.native_0025, 0.25f));//6
        add(new AdUtil.WaterfallItem(R.string.native_0030, 0.30f));//7
        add(new AdUtil.WaterfallItem(R.string.native_0035, 0.35f));//8
        add(new AdUtil.WaterfallItem(R.string.native_0040, 0.40f));//9
        add(new AdUtil.WaterfallItem(R.string.native_0045, 0.45f));//10
        add(new AdUtil.WaterfallItem(R.string.native_0050, 0.50f));//11
        add(new AdUtil.WaterfallItem(R.string.native_0055, 0.55f));//12
        add(new AdUtil.WaterfallItem(R.string.native_0060, 0.60f));//13
        add(new AdUtil.WaterfallItem(R.string.native_0065, 0.65f));//14
        add(new AdUtil.WaterfallItem(R.string.native_0070, 0.70f));//15
        add(new AdUtil.WaterfallItem(R.string.native_0075, 0.75f));//16
        add(new AdUtil.WaterfallItem(R.string.native_0080, 0.80f));//17
        add(new AdUtil.WaterfallItem(R.string.native_0085, 0.85f));//18
        add(new AdUtil.WaterfallItem(R.string.native_0090, 0.90f));//19
        add(new AdUtil.WaterfallItem(R.string.native_0095, 0.95f));//20
        add(new AdUtil.WaterfallItem(R.string.native_0100, 1.00f));//21
        add(new AdUtil.WaterfallItem(R.string.native_0110, 1.10f));//22
        add(new AdUtil.WaterfallItem(R.string.native_0115, 1.15f));//23
        add(new AdUtil.WaterfallItem(R.string.native_0120, 1.20f));//24
        add(new AdUtil.WaterfallItem(R.string.native_0125, 1.25f));//25
        add(new AdUtil.WaterfallItem(R.string.native_0130, 1.30f));//26
        add(new AdUtil.WaterfallItem(R.string.native_0135, 1.35f));//27
        add(new AdUtil.WaterfallItem(R.string.native_0140, 1.40f));//28
        add(new AdUtil.WaterfallItem(R.string.native_0145, 1.45f));//29
        add(new AdUtil.WaterfallItem(R.string.native_0150, 1.50f));//30
        add(new AdUtil.WaterfallItem(R.string.native_0155, 1.55f));//31
        add(new AdUtil.WaterfallItem(R.string.native_0160, 1.60f));//32
        add(new AdUtil.WaterfallItem(R.string.native_0165, 1.65f));//33
        add(new AdUtil.WaterfallItem(R.string.native_0170, 1.70f));//34
        add(new AdUtil.WaterfallItem(R.string.native_0175, 1.75f));//35
        add(new AdUtil.WaterfallItem(R.string.native_0180, 1.80f));//36
        add(new AdUtil.WaterfallItem(R.string.native_0185, 1.85f));//37
        add(new AdUtil.WaterfallItem(R.string.native_0190, 1.90f));//38
        add(new AdUtil.WaterfallItem(R.string.native_0195, 1.95f));//39
        add(new AdUtil.WaterfallItem(R.string.native_0200, 2.00f));//40
        add(new AdUtil.WaterfallItem(R.string.native_0205, 2.05f));//41
        add(new AdUtil.WaterfallItem(R.string.native_0215, 2.15f));//42
        add(new AdUtil.WaterfallItem(R.string.native_0225, 2.25f));//43
        add(new AdUtil.WaterfallItem(R.string.native_0235, 2.35f));//44
        add(new AdUtil.WaterfallItem(R.string.native_0245, 2.45f));//45
        add(new AdUtil.WaterfallItem(R.string.native_0255, 2.55f));//46
        add(new AdUtil.WaterfallItem(R.string.native_0270, 2.70f));//47
        add(new AdUtil.WaterfallItem(R.string.native_0285, 2.85f));//48
        add(new AdUtil.WaterfallItem(R.string.native_0300, 3.00f));//49
        add(new AdUtil.WaterfallItem(R.string.native_0315, 3.15f));//50
        add(new AdUtil.WaterfallItem(R.string.native_0330, 3.30f));//51
        add(new AdUtil.WaterfallItem(R.string.native_0345, 3.45f));//52
        add(new AdUtil.WaterfallItem(R.string.native_0360, 3.60f));//53
        add(new AdUtil.WaterfallItem(R.string.native_0375, 3.75f));//54
        add(new AdUtil.WaterfallItem(R.string.native_0400, 4.00f));//55
        add(new AdUtil.WaterfallItem(R.string.native_0425, 4.25f));//56
        add(new AdUtil.WaterfallItem(R.string.native_0450, 4.50f));//57
        add(new AdUtil.WaterfallItem(R.string.native_0475, 4.75f));//58
        add(new AdUtil.WaterfallItem(R.string.native_0500, 5.00f));//59
        add(new AdUtil.WaterfallItem(R.string.native_0550, 5.50f));//60
        add(new AdUtil.WaterfallItem(R.string.native_0600, 6.00f));//61
        add(new AdUtil.WaterfallItem(R.string.native_0650, 6.50f));//62
        add(new AdUtil.WaterfallItem(R.string.native_0700, 7.00f));//63
        add(new AdUtil.WaterfallItem(R.string.native_0750, 7.50f));//64
        add(new AdUtil.WaterfallItem(R.string.native_0800, 8.00f));//65
        add(new AdUtil.WaterfallItem(R.string.native_0850, 8.50f));//66
        add(new AdUtil.WaterfallItem(R.string.native_0900, 9.00f));//67
        add(new AdUtil.WaterfallItem(R.string.native_0950, 9.50f));//68
        add(new AdUtil.WaterfallItem(R.string.native_1000, 10.00f));//69
        add(new AdUtil.WaterfallItem(R.string.native_1050, 10.50f));//70
        add(new AdUtil.WaterfallItem(R.string.native_1100, 11.00f));//71
        add(new AdUtil.WaterfallItem(R.string.native_1150, 11.50f));//72
        add(new AdUtil.WaterfallItem(R.string.native_1200, 12.00f));//73
        add(new AdUtil.WaterfallItem(R.string.native_1250, 12.50f));//74
        add(new AdUtil.WaterfallItem(R.string.native_1300, 13.00f));//75
        add(new AdUtil.WaterfallItem(R.string.native_1350, 13.50f));//76
        add(new AdUtil.WaterfallItem(R.string.native_1400, 14.00f));//77
        add(new AdUtil.WaterfallItem(R.string.native_1450, 14.50f));//78
        add(new AdUtil.WaterfallItem(R.string.native_1500, 15.00f));//79
        add(new AdUtil.WaterfallItem(R.string.native_1600, 16.00f));//80
        add(new AdUtil.WaterfallItem(R.string.native_1700, 17.00f));//81
        add(new AdUtil.WaterfallItem(R.string.native_1800, 18.00f));//82
        add(new AdUtil.WaterfallItem(R.string.native_1900, 19.00f));//83
        add(new AdUtil.WaterfallItem(R.string.native_2000, 20.00f));//84
        add(new AdUtil.WaterfallItem(R.string.native_2100, 21.00f));//85
        add(new AdUtil.WaterfallItem(R.string.native_2200, 22.00f));//86
        add(new AdUtil.WaterfallItem(R.string.native_2300, 23.00f));//87
        add(new AdUtil.WaterfallItem(R.string.native_2400, 24.00f));//88
        add(new AdUtil.WaterfallItem(R.string.native_2500, 25.00f));//89
        add(new AdUtil.WaterfallItem(R.string.native_2600, 26.00f));//90
        add(new AdUtil.WaterfallItem(R.string.native_2700, 27.00f));//91
        add(new AdUtil.WaterfallItem(R.string.native_2800, 28.00f));//92
        add(new AdUtil.WaterfallItem(R.string.native_3000, 30.00f));//93
        add(new AdUtil.WaterfallItem(R.string.native_3200, 32.00f));//94
        add(new AdUtil.WaterfallItem(R.string.native_3500, 35.00f));//95
        add(new AdUtil.WaterfallItem(R.string.native_3800, 38.00f));//96
        add(new AdUtil.WaterfallItem(R.string.native_4200, 42.00f));//97
        add(new AdUtil.WaterfallItem(R.string.native_4600, 46.00f));//98
        add(new AdUtil.WaterfallItem(R.string.native_5000, 50.00f));//99
    }};


    /**
     * Eight tiers in ascending price, position 0 being the zero floor. Requests start at position
     * 7 and move down. The constructor can overwrite these entries with configured positions, and
     * onAdLoaded rewrites or replaces the list.
     */
    public List<AdUtil.WaterfallItem> activeTiers = new ArrayList<AdUtil.WaterfallItem>() {{
        add(priceTiers.get(0));//0
        add(priceTiers.get(11));//11
        add(priceTiers.get(21));//21
        add(priceTiers.get(40));//40
        add(priceTiers.get(55));//55
        add(priceTiers.get(61));//61
        add(priceTiers.get(69));//69
        add(priceTiers.get(79));//79
    }};

    /**
     * onAdFailed fires on every failed request before any retry decision; onAdOpened fires from
     * the ad listener's load callback.
     */
    public interface AdEventListener {
        void onAdOpened();
        void onAdFailed();
    }

    /**
     * Fired from the native ad callback after nativeAd has been stored, so a listener can call
     * bindNativeAd directly.
     */
    public interface AdLoadedListener {
        void onAdLoaded();
    }



    /**
     * Linear search by the item's equals method. Every entry put into activeTiers comes from
     * priceTiers, so lookups on them find a position.
     */
    public final int indexOfTier(AdUtil.WaterfallItem item) {
        for (int i = 0; i < priceTiers.size(); i++){
            if (priceTiers.get(i).equals(item)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new 8-entry list of tier 0 plus seven consecutive tiers. On the first call, or when
     * index repeats, the window is index-5..index+1, which leaves one floor above index. When
     * index has moved since the last call, the window is index-4..index+2, which leaves two.
     * Example: a first call with 21 gives tiers 16..22 (0.75 to 1.10), and a later call with 40
     * gives 36..42. Indexes 0..4 (0..5 on a first or repeated call) and -1 use tiers 1..7.
     */
    public final List<AdUtil.WaterfallItem> buildAdTiers(int index) {
        // lastIndex is updated before any branch, so even the top-end return records the index for
        // the next call.
        int subSize = index != lastIndex && lastIndex != -1 ? 3 : 2;
        lastIndex = index;
        final List<AdUtil.WaterfallItem> result = new ArrayList<>();
        // Position 0 of every rebuilt list is the zero floor, which loadAd reaches last.
        result.add(priceTiers.get(0));

        // Keeps subList's end within the 100 tiers. With subSize 2, index 99 takes this branch
        // while 98 still fits as 93..99. With subSize 3, 98 and 99 take it while 97 gives 93..99.
        if (index > priceTiers.size() - subSize) {
            result.addAll(priceTiers.subList(93, 100));
            return result;
        }

        // Below these thresholds the window would start under tier 1, so the lowest seven paid
        // tiers are used instead.
        if (index > 7 - subSize) {
            if (subSize == 3) {
                result.addAll(priceTiers.subList(index-4, index+3));
            } else {
                result.addAll(priceTiers.subList(index-5, index+2));
            }
        } else {
            result.addAll(priceTiers.subList(1, 8)); // 1- 7
        }
        return result;
    }

    /**
     * Starts one asynchronous request for the tier at adIdIndex. Its listener either retries by
     * calling this method again with a lower position, or rebuilds activeTiers on success. Each
     * call creates a new loader and listener.
     */
    public void loadAd(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) {
            return;
        }

        int adIndex = adIdIndex;
        currentAdIndex = adIndex;
        // Relies on activeTiers holding eight entries. At start, adIdIndex 0 reads position 7,
        // tier 79 with a 15.00 floor; adIdIndex 7 reads position 0, the zero floor.
        AdUtil.WaterfallItem item = activeTiers.get(7 - adIndex);

        // The tier's string resource supplies the ad unit id passed to the loader.
        String string = activityRef.get().getString(item.index);
        Context context = activityRef.get();
        AdLoader.Builder builderdd = new AdLoader.Builder(context, string);

        // Stores the ad and stamps the shared load time before notifying, so a listener that binds
        // immediately finds nativeAd set.
        final NativeAd.OnNativeAdLoadedListener onGoogleNativeAdLoadedListener = nativeAd -> {
            lastLoadTime = System.currentTimeMillis();
            AdNativeDialog.this.nativeAd = nativeAd;
            if (loadedListener != null) {
                loadedListener.onAdLoaded();
            }
        };

        builderdd.forNativeAd(onGoogleNativeAdLoadedListener);

        // Captures activityRef and item, so its callbacks report this request's tier even after
        // activeTiers changes.
        AdListener ado2 = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // Notified even when the activity has gone, before the retry checks.
                if (eventListener != null) {
                    eventListener.onAdFailed();
                }
                if (activityRef.get() == null) {
                    return;
                }

                int index = adIdIndex;
                // Same position arithmetic as loadAd's 7 - adIndex, written with the list size.
                AdUtil.WaterfallItem current = activeTiers.get(activeTiers.size() - 1 - index);
                Log.e("AdNativeDialog", "price: " + current.price);
                Log.e("AdNativeDialog", "onAdFailedToLoad " + loadError.toString());

                // Stops at the zero floor with no retry, leaving failCount and adIdIndex as they
                // were, so a later loadAd call starts at that tier. When the zero floor is the
                // seventh position tried, failCount is 7 and the pass instead ends through the
                // reset below.
                if (failCount < 8) {
                    if (failCount < 7 && current.price == 0) {
                        Log.e("AdNativeDialog", "failed ad, stopped asking");
                        return;
                    }

                    // Trace from adIdIndex 0: seven failures step positions 7 down to 1 and leave
                    // failCount 7. The eighth failure, at position 0, makes failCount 8, which
                    // resets both counters without another request.
                    if (++failCount < 8) {
                        int sIndex = index + 1;

                        int[] waterfallIndices = new int[activeTiers.size()]; // size here is 8
                        for (int k = activeTiers.size() - 1; k >= 0; k--) {
                            waterfallIndices[activeTiers.size() - 1 - k] = activeTiers.get(k).index;
                        }
                        // Wraps past the bottom back to the top; for example, adIdIndex 7 plus one
                        // becomes 0, which is reached only when position 0 holds a non-zero floor.
                        sIndex = sIndex % waterfallIndices.length;

                        adIdIndex = sIndex;

                        // Runs synchronously inside the callback; the new request's results arrive
                        // through a fresh listener.
                        loadAd(activityRef.get());
                    } else {
                        failCount = 0;
                        adIdIndex = 0;
                    }
                }
            }

            @Override
            public void onAdImpression() {
                // Falls back to the literal text "null" when no ad or response info is available.
                String networkName = "null";
                if (nativeAd != null) {
                    if (nativeAd.getResponseInfo() != null) {
                        networkName = nativeAd.getResponseInfo().getMediationAdapterClassName();
                    }
                }
                // Logs the price of the tier this request used, not the current activeTiers entry.
                AdUtil.logImpression(activityRef.get(), "native", item.price, activityRef.get().getClass().getSimpleName(), currentAdIndex, networkName, 0);
            }

            @Override
            public void onAdLoaded() {
                // On the first success this gives the milliseconds since the constructor stored
                // its timestamp.
                loadTime = System.currentTimeMillis() - loadTime;
                if (eventListener != null) {
                    eventListener.onAdOpened();
                }
                if (activityRef.get() == null) {
                    return;
                }
                Log.e("AdNativeDialog", "adIdIndex " + adIdIndex);

                WeakReference<AppCompatActivity> curActivity = new WeakReference<>(activityRef.get());
                if (curActivity.get() != null) {
                    // Clears the failure count so the next failure chain gets its full eight
                    // attempts.
                    failCount = 0;

                    // The position that just filled; adIdIndex is left unchanged, so a later
                    // loadAd starts at the same position counted from the top of the rebuilt list.
                    int index = activeTiers.size() - 1 - adIdIndex;
                    Log.e("AdNativeDialog", "native opened ad: " + activeTiers.get(index).price);

                    // if a 0 ad was shown, get another set anew based around price of second ad
                    AdUtil.WaterfallItem current = activeTiers.get(index);
                    if (indexOfTier(current) == 0) {
                        // The second-lowest tier's priceTiers index sets the top of the new evenly
                        // spaced list.
                        int newStartIndex = indexOfTier(activeTiers.get(1));

                        int subSize = 8; // 1 to 7 = 7 positions to work with + index 0
                        int[] newActiveIndices = null;
                        // Requires at least 7 so the eight rounded steps from 0 up to
                        // newStartIndex can be distinct tiers; below that, the else path rebuilds
                        // around tier 0.
                        if (newStartIndex >= subSize - 1) {
                            newActiveIndices = new int[subSize];
                            for (int i = 0; i < subSize; i++) {
                                // Step i gets round(newStartIndex / 7 * i). For newStartIndex 11
                                // this gives 0, 2, 3, 5, 6, 8, 9, 11, which are floors 0, 0.12,
                                // 0.15, 0.20, 0.25, 0.35, 0.40 and 0.50.
                                newActiveIndices[i] = Math.round((float) newStartIndex / (float) (subSize - 1) * i);
                            }
                        }

                        if (newActiveIndices != null) {
                            for (int i = 0; i < newActiveIndices.length; i++) {
                                // Overwrites the existing list in place, unlike the other
                                // branches, which replace it with a new list.
                                activeTiers.set(i, priceTiers.get(newActiveIndices[i]));
                            }
                        } else {
                            // indexOfTier of the filled entry is 0 here, so buildAdTiers yields
                            // tier 0 plus tiers 1..7.
                            activeTiers = buildAdTiers(indexOfTier(activeTiers.get(index)));
                        }
                    } else {
                        // Re-centres on the tier that filled. For example, a fill at tier 40 on a
                        // first call gives tiers 35..41 after tier 0, leaving one higher floor to
                        // try.
                        activeTiers = buildAdTiers(indexOfTier(activeTiers.get(index)));
                    }
                    StringBuilder sb = new StringBuilder();
                    for (AdUtil.WaterfallItem value : activeTiers) {
                        sb.append(value.price).append(", ");
                    }
                    Log.e("AdNativeDialog", "native opened new ad list: " + sb.toString());
                }

                String networkName = "null";
                if (nativeAd != null) {
                    if (nativeAd.getResponseInfo() != null) {
                        networkName = nativeAd.getResponseInfo().getMediationAdapterClassName();
                    }
                }
                // Uses the price and position captured when this request began, with loadTime as
                // computed above.
                AdUtil.logLoad(activityRef.get(), "native", item.price, activityRef.get().getClass().getSimpleName(), currentAdIndex, loadTime, networkName);
            }
        };

        builderdd.withAdListener(ado2);

        AdLoader adLoader = builderdd.build();
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addNetworkExtrasBundle(FacebookAdapter.class, null)
                .build();
        // Returns at once; the outcome arrives through the native ad callback and the listener
        // above.
        adLoader.loadAd(adRequest);
    }



    /**
     * Does all setup only while the activity is reachable, then issues the first request; with no
     * activity the instance stays unloaded and activeTiers keeps its initial tiers.
     */
    public AdNativeDialog(AppCompatActivity activity, int textColor) {
        this.textColor = textColor;
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() != null) {

            // load waterfall config from preferences
            int[] alpha;
            WeakReference<Context> context = new WeakReference<>(activityRef.get());
            if (context.get() == null) {
                alpha = AdUtil.alternateWaterfall;
            } else {
                SharedPreferences savedPrefs = PreferenceManager.getDefaultSharedPreferences(context.get());
                Gson gson = new Gson();
                // Reads the JSON stored under "ad_config_v2"; Gson returns null for the empty
                // default, so a missing key falls through to the default waterfall.
                AdConfig adConfig = gson.fromJson(savedPrefs.getString("ad_config_v2", ""), new AdConfigTypeTokenThree().getType());
                if (adConfig == null || adConfig.getNativeWf() == null) {
                    alpha = AdUtil.alternateWaterfall;
                } else {
                    alpha = adConfig.getNativeWf();
                }
            }

            // work on a copy; the default waterfall array is shared and already 0-based
            int base = alpha == AdUtil.alternateWaterfall ? 0 : 1;
            // The reference comparison for base must run before the clone, which produces a new
            // array.
            alpha = alpha.clone();

            // configured positions are 1-based
            for (int i = 0; i < alpha.length; i++) {
                // Shifts configured values down by one and floors them at 0; for example, a
                // configured 12 becomes tier 11 (0.50), and 0 or any negative value becomes tier
                // 0.
                alpha[i] = Math.max(0, alpha[i] - base);
            }

            // replace active tiers with the configured positions
            for (int i = 0; i < alpha.length; i++) {
                // Each value must be a priceTiers index 0..99 and the array may have at most eight
                // entries, or set or get throws; a shorter array leaves the later initial tiers in
                // place.
                activeTiers.set(i, priceTiers.get(alpha[i]));
            }

            StringBuilder sb = new StringBuilder();
            for (AdUtil.WaterfallItem value : activeTiers) {
                sb.append(value.price).append(", ");
            }
            Log.e("AdNativeDialog", "remote ad list: " + sb.toString());



            // getSize reports the app's usable area, which can be smaller than the physical
            // display; the ratio below is based on it.
            Display display = activityRef.get().getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);

            int deviceWidth = outSize.x;
            int deviceHeight = outSize.y;


            SharedPreferences softKeyPref = PreferenceManager.getDefaultSharedPreferences(activityRef.get());
            // has soft keys?
            if (softKeyPref.getBoolean("hasSoftKeyChecked", false)) {
                hasSoftKeys = softKeyPref.getBoolean("hasSoftKeys", true);
                Log.e("AdNativeDialog", "from prefs hasSoftKeys " + hasSoftKeys);
            } else {
                SharedPreferences.Editor prefsEditor = softKeyPref.edit();

                DisplayMetrics metrics = new DisplayMetrics();
                // Real metrics include areas taken by system bars, while getMetrics does not, so
                // any positive difference marks space reserved outside the app.
                display.getRealMetrics(metrics);
                int realHeight = metrics.heightPixels;
                int realWidth = metrics.widthPixels;

                DisplayMetrics metricsB = new DisplayMetrics();
                display.getMetrics(metricsB);
                int heightDiff = realHeight - metricsB.heightPixels;
                int widthDiff = realWidth - metricsB.widthPixels;
                hasSoftKeys = widthDiff > 0 || heightDiff > 0;

                prefsEditor.putBoolean("hasSoftKeyChecked", true);
                prefsEditor.putBoolean("hasSoftKeys", hasSoftKeys);
                // apply writes the preferences asynchronously, so the constructor does not wait
                // for storage.
                prefsEditor.apply();
            }

            dimenIds = extraDimenIds;

            // Height over width of the usable area; any landscape size gives a value below 1 and
            // uses the first dimension.
            float ratio = (float) deviceHeight / (float) deviceWidth;
            Log.e("AdNativeDialog", "screenRatio " + ratio);
            Log.e("AdNativeDialog", "hasSoftKeys " + hasSoftKeys);

            int navHeight = 0;
            WeakReference<AppCompatActivity> activityHeightRef = new WeakReference<>(activityRef.get());

            AppCompatActivity activityDim = activityHeightRef.get();
            WeakReference<AppCompatActivity> activityDimRef = new WeakReference<>(activityDim);
            if (activityDimRef.get() != null) {
                AppCompatActivity activityDim_0 = activityDimRef.get();
                Resources sysRes = activityDim_0.getResources();
                try {
                    // Looks up the platform's navigation bar height by resource name; navHeight
                    // stays 0 when the name is absent or the lookup throws, and the value is only
                    // logged.
                    int sysResourceRef = sysRes.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (sysResourceRef > 0) {
                        navHeight = sysRes.getDimensionPixelSize(sysResourceRef);
                    }
                } catch (Exception e) {
                    navHeight = 0;
                }
            }
            Log.e("AdNativeDialog", "size of nav " + navHeight);

            float imageMaxHeight = 0;
            // Worked values: 2160x1080 gives 2.0 and index 3; 1920x1080 gives 1.778 and index 2;
            // 1794x1080 gives 1.661 and index 1; 1280x800 gives 1.6 and index 0.
            if(ratio > 1.794f) {
                Log.e("AdNativeDialog", "ratio 1.8");
                imageMaxHeight = activityRef.get().getResources().getDimension(dimenIds[3]);
            } else if(ratio > 1.7717777f) {
                imageMaxHeight = activityRef.get().getResources().getDimension(dimenIds[2]);
                Log.e("AdNativeDialog", "result " + (int) imageMaxHeight);
                Log.e("AdNativeDialog", "ratio 16/9");
            } else if(ratio > 1.6606666f) {
                imageMaxHeight = activityRef.get().getResources().getDimension(dimenIds[1]);
                Log.e("AdNativeDialog", "ratio 5/3");
            } else {
                Log.e("AdNativeDialog", "ratio else");
                imageMaxHeight = activityRef.get().getResources().getDimension(dimenIds[0]);
            }
            // getDimension returns pixels as a float; the cast drops the fraction.
            maxHeight = (int) imageMaxHeight;
            Log.e("AdNativeDialog", "max height " + maxHeight);

            // Set right before the first request so onAdLoaded can measure from it.
            loadTime = System.currentTimeMillis();

            AppCompatActivity native_1 = activityRef.get();
            WeakReference<AppCompatActivity> native_1Ref = new WeakReference<>(native_1);

            if (native_1Ref.get() != null) {
                loadAd(native_1Ref.get());
            }
        }
    }

    /**
     * Builds the ad view from layoutId, whose root must be a NativeAdView holding the appinstall_*
     * child ids. It fills that view from nativeAd and then swaps it into nativeView. Call it only
     * after the loaded listener fires.
     */
    public void bindNativeAd(AppCompatActivity activity, LinearLayout nativeView, int layoutId) {

        if (nativeAd == null) {
            return;
        }
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);

        if (activityRef.get() == null) {
            return;
        }

        LayoutInflater inflater_ = activityRef.get().getLayoutInflater();

        // Inflated with no parent, so the root's layout attributes are not applied until it is
        // added to nativeView.
        final NativeAdView adView = (NativeAdView) inflater_.inflate(layoutId, null);

        NativeAd unifiedNativeAd = nativeAd;
        if (unifiedNativeAd != null) {
            if (unifiedNativeAd.getResponseInfo() != null) {
                Log.e("AdNativeDialog", "     unified.getMediationAdapterClassName() " + unifiedNativeAd.getResponseInfo().getMediationAdapterClassName());
            }
        }

        // Logs once whether the view is shown on its first layout pass, then unregisters itself.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("AdNativeDialog", "is shown" + adView.isShown());
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        AppCompatActivity activity_ = activityRef.get();
        NativeAd unifiedNativeAd_ = nativeAd;

        WeakReference<AppCompatActivity> activityRef_ = new WeakReference<>(activity_);
        if (activityRef_.get() != null) {
            Display display = activityRef_.get().getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);


            // Registers the asset views with the ad view; the ad's getters below read them back.
            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
            adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

            // Any exception here, such as a view of the wrong type, skips the remaining text and
            // icon assets while the rest of the binding continues.
            try {
                TextView headlineView = (TextView) adView.getHeadlineView();
                // A missing headline leaves the text null, which shows an empty headline.
                headlineView.setText(unifiedNativeAd_.getHeadline());

                TextView bodyView = (TextView) adView.getBodyView();
                bodyView.setText(unifiedNativeAd_.getBody());

                Button callToActionView = (Button) adView.getCallToActionView();
                callToActionView.setText(unifiedNativeAd_.getCallToAction());

                if (unifiedNativeAd_.getIcon() != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd_.getIcon().getDrawable());
                }
            } catch (Exception e) {
                // asset binding failures are ignored
            }

            // 197 keeps the layout's own text color
            if (textColor != 197) {
                ((TextView) adView.getHeadlineView()).setTextColor(textColor);
                ((TextView) adView.getBodyView()).setTextColor(textColor);
            }


            // Hands the ad's media to the media view before its size is set below.
            if (adView.getMediaView() != null) {
                adView.getMediaView().setMediaContent(unifiedNativeAd_.getMediaContent());
            }

            if (adView.getMediaView() != null) {
                FrameLayout mediaView = (FrameLayout) adView.getMediaView();
                if (mediaView != null) {
                    float aspectRatio = unifiedNativeAd_.getMediaContent().getAspectRatio();
                    // Fits the media to the usable screen width at the ad's aspect ratio, capped
                    // at maxHeight. For example, width 1080 at ratio 1.91 gives 565 pixels, or 500
                    // if maxHeight is 500.
                    int result = (int) (outSize.x / aspectRatio);
                    // Ratios at or below 0.1, including the 0 of an ad without media, take maxHeight.
                    if (aspectRatio <= .1f) {
                        result = maxHeight;
                    }
                    if (result > maxHeight) {
                        result = maxHeight;
                    }
                    mediaView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, result));
                }
            }

            // Each of these three views is hidden only if it was registered on adView and the ad
            // lacks that asset.
            String price = unifiedNativeAd_.getPrice();
            if (price == null) {
                if (adView.getPriceView() != null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                }
            }
            String store = unifiedNativeAd_.getStore();
            if (store == null) {
                if (adView.getStoreView() != null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                }
            }
            Double starRating = unifiedNativeAd_.getStarRating();
            if (starRating == null) {
                if (adView.getStarRatingView() != null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                }
            }

            // registers the populated view with the native ad
            adView.setNativeAd(unifiedNativeAd_);
        }

        // Clears the container first so repeated binds replace the old ad; a null container leaves
        // the new view unattached.
        if (nativeView != null) {
            nativeView.removeAllViews();
            nativeView.addView(adView);
        }
    }


}
