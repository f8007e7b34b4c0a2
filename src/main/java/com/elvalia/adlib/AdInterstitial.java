/*
 * Loads and shows one interstitial ad at a time through a price waterfall. priceTable lists 100
 * price steps in ascending order, each with a string resource whose value is passed to
 * InterstitialAd.load, and waterfall holds eight of those steps, which setWaterfall replaces in
 * place from stored or remote config. initFromConfig or showInterstitial starts a load chain at
 * the step chosen by waterfallIndex. A failure on a priced step moves one step further through the
 * reversed waterfall and retries; a success stores the ad and logs the load. showInterstitial
 * shows the ad only when the gap set in default shared preferences has passed since lastShownTime,
 * and all state is static and shared by every caller and activity.
 */
package com.elvalia.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import app.ads.DelegatingInterstitialListener;
import app.ads.AdConfigTypeTokenTwo;
import com.elvalia.videodownloaderlib.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.elvalia.adlib.AdUtil.WaterfallItem;
import com.elvalia.adlib.model.AdConfig;
import com.elvalia.ads.AdSplashActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdInterstitial {
    /**
     * Ad from the most recent successful load; showInterstitial shows it when it is non-null and
     * starts a new load when it is null.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Holds the start time in ms when a load chain begins, and onAdLoaded overwrites it with the
     * elapsed ms; retries from onAdFailedToLoad keep the original start, so the logged duration
     * spans the whole chain.
     */
    public static long loadDuration;
    /**
     * Retries in the current load chain, capped at 8 by onAdFailedToLoad and reset only by
     * onAdLoaded, so once it reaches 8 later failures start no retries until a load succeeds.
     */
    public static int failCount = 0;
    /**
     * Position in getWaterfallIndices, which is the waterfall reversed: 0 means the last waterfall
     * entry, the 25 step with the default waterfall.
     */
    public static int waterfallIndex = 0;
    /**
     * Copy of waterfallIndex taken right after a request is issued, so onAdLoaded reports the step
     * that request used.
     */
    public static int loadedWaterfallIndex = 0;
    /**
     * Fallback minimum gap in seconds between shows; getInterval prefers the stored "inter_inter"
     * value once setInterval has written one.
     */
    public static long intervalSeconds = 15;
    /**
     * Time in ms of the last show request; 0 means none yet in this process, which
     * showInterstitial reports as is_first_ad.
     */
    public static long lastShownTime = 0;
    /**
     * Failed loads since the last success, counted across chains, and reported as wf_index in the
     * missed impression event.
     */
    public static int consecutiveFailures = 0;

    /**
     * Price steps ordered by ascending price, from 0 to 50. A step's position in this list is what
     * AdUtil.defaultWaterfall, setWaterfall and createWaterfall refer to, and the first
     * constructor argument is a string resource id that loadInterstitial reads.
     */
    public static final List<WaterfallItem> priceTable = new ArrayList<WaterfallItem>() {{
        add(new WaterfallItem(R.string.inter_0000, 0f));
        add(new WaterfallItem(R.string.inter_0008, .08f));
        add(new WaterfallItem(R.string.inter_0012, .12f));
        add(new WaterfallItem(R.string.inter_0015, .15f));
        add(new WaterfallItem(R.string.inter_0018, .18f));
        add(new WaterfallItem(R.string.inter_0020, .20f));
        add(new WaterfallItem(R.string.inter_0025, .25f));
        add(new WaterfallItem(R.string.inter_0030, .30f));
        add(new WaterfallItem(R.string.inter_0035, .35f));
        add(new WaterfallItem(R.string.inter_0040, .40f));
        add(new WaterfallItem(R.string.inter_0045, .45f));
        add(new WaterfallItem(R.string.inter_0050, .50f));
        add(new WaterfallItem(R.string.inter_0055, .55f));
        add(new WaterfallItem(R.string.inter_0060, .60f));
        add(new WaterfallItem(R.string.inter_0065, .65f));
        add(new WaterfallItem(R.string.inter_0070, .70f));
        add(new WaterfallItem(R.string.inter_0075, .75f));
        add(new WaterfallItem(R.string.inter_0080, .80f));
        add(new WaterfallItem(R.string.inter_0085, .85f));
        add(new WaterfallItem(R.string.inter_0090, .90f));
        add(new WaterfallItem(R.string.inter_0095, .95f));
        add(new WaterfallItem(R.string.inter_0100, 1.00f));
        add(new WaterfallItem(R.string.inter_0110, 1.1f));
        add(new WaterfallItem(R.string.inter_0115, 1.15f));
        add(new WaterfallItem(R.string.inter_0120, 1.2f));
        add(new WaterfallItem(R.string.inter_0125, 1.25f));
        add(new WaterfallItem(R.string.inter_0130, 1.3f));
        add(new WaterfallItem(R.string.inter_0135, 1.35f));
        add(new WaterfallItem(R.string.inter_0140, 1.4f));
        add(new WaterfallItem(R.string.inter_0145, 1.45f));
        add(new WaterfallItem(R.string.inter_0150, 1.5f));
        add(new WaterfallItem(R.string.inter_0155, 1.55f));
        add(new WaterfallItem(R.string.inter_0160, 1.6f));
        add(new WaterfallItem(R.string.inter_0165, 1.65f));
        add(new WaterfallItem(R.string.inter_0170, 1.7f));
        add(new WaterfallItem(R.string.inter_0175, 1.75f));
        add(new WaterfallItem(R.string.inter_0180, 1.8f));
        add(new WaterfallItem(R.string.inter_0185, 1.85f));
        add(new WaterfallItem(R.string.inter_0190, 1.9f));
        add(new WaterfallItem(R.string.inter_0195, 1.95f));
        add(new WaterfallItem(R.string.inter_0200, 2.00f));
        add(new WaterfallItem(R.string.inter_0205, 2.05f));
        add(new WaterfallItem(R.string.inter_0215, 2.15f));
        add(new WaterfallItem(R.string.inter_0225, 2.25f));
        add(new WaterfallItem(R.string.inter_0235, 2.35f));
        add(new WaterfallItem(R.string.inter_0245, 2.45f));
        add(new WaterfallItem(R.string.inter_0255, 2.55f));
        add(new WaterfallItem(R.string.inter_0270, 2.7f));
        add(new WaterfallItem(R.string.inter_0285, 2.85f));
        add(new WaterfallItem(R.string.inter_0300, 3f));
        add(new WaterfallItem(R.string.inter_0315, 3.15f));
        add(new WaterfallItem(R.string.inter_0330, 3.30f));
        add(new WaterfallItem(R.string.inter_0345, 3.45f));
        add(new WaterfallItem(R.string.inter_0360, 3.6f));
        add(new WaterfallItem(R.string.inter_0375, 3.75f));
        add(new WaterfallItem(R.string.inter_0400, 4f));
        add(new WaterfallItem(R.string.inter_0425, 4.25f));
        add(new WaterfallItem(R.string.inter_0450, 4.5f));
        add(new WaterfallItem(R.string.inter_0475, 4.75f));
        add(new WaterfallItem(R.string.inter_0500, 5f));
        add(new WaterfallItem(R.string.inter_0550, 5.5f));
        add(new WaterfallItem(R.string.inter_0600, 6f));
        add(new WaterfallItem(R.string.inter_0650, 6.5f));
        add(new WaterfallItem(R.string.inter_0700, 7f));
        add(new WaterfallItem(R.string.inter_0750, 7.5f));
        add(new WaterfallItem(R.string.inter_0800, 8f));
        add(new WaterfallItem(R.string.inter_0850, 8.5f));
        add(new WaterfallItem(R.string.inter_0900, 9f));
        add(new WaterfallItem(R.string.inter_0950, 9.5f));
        add(new WaterfallItem(R.string.inter_1000, 10f));
        add(new WaterfallItem(R.string.inter_1050, 10.5f));
        add(new WaterfallItem(R.string.inter_1100, 11f));
        add(new WaterfallItem(R.string.inter_1150, 11.5f));
        add(new WaterfallItem(R.string.inter_1200, 12f));
        add(new WaterfallItem(R.string.inter_1250, 12.5f));
        add(new WaterfallItem(R.string.inter_1300, 13f));
        add(new WaterfallItem(R.string.inter_1350, 13.5f));
        add(new WaterfallItem(R.string.inter_1400, 14f));
        add(new WaterfallItem(R.string.inter_1450, 14.5f));
        add(new WaterfallItem(R.string.inter_1500, 15f));
        add(new WaterfallItem(R.string.inter_1600, 16f));
        add(new WaterfallItem(R.string.inter_1700, 17f));
        add(new WaterfallItem(R.string.inter_1800, 18f));
        add(new WaterfallItem(R.string.inter_1900, 19f));
        add(new WaterfallItem(R.string.inter_2000, 20f));
        add(new WaterfallItem(R.string.inter_2100, 21f));
        add(new WaterfallItem(R.string.inter_2200, 22f));
        add(new WaterfallItem(R.string.inter_2300, 23f));
        add(new WaterfallItem(R.string.inter_2400, 24f));
        add(new WaterfallItem(R.string.inter_2500, 25f));
        add(new WaterfallItem(R.string.inter_2600, 26f));
        add(new WaterfallItem(R.string.inter_2700, 27f));
        add(new WaterfallItem(R.string.inter_2800, 28f));
        add(new WaterfallItem(R.string.inter_3000, 30f));
        add(new WaterfallItem(R.string.inter_3200, 32f));
        add(new WaterfallItem(R.string.inter_3500, 35f));
        add(new WaterfallItem(R.string.inter_3800, 38f));
        add(new WaterfallItem(R.string.inter_4200, 42f));
        add(new WaterfallItem(R.string.inter_4600, 46f));
        add(new WaterfallItem(R.string.inter_5000, 50f));
    }};

    /**
     * Eight steps from low to high price, starting at positions 0, 13, 30, 45, 55, 62, 74 and 89
     * (prices 0, 0.60, 1.5, 2.45, 4, 6.5, 12.5 and 25), the same as AdUtil.defaultWaterfall; the
     * entries are the same objects as in priceTable.
     */
    public static List<WaterfallItem> waterfall = new ArrayList<WaterfallItem>() {{
        add(priceTable.get(0));
        add(priceTable.get(13));
        add(priceTable.get(30));
        add(priceTable.get(45));
        add(priceTable.get(55));
        add(priceTable.get(62));
        add(priceTable.get(74));
        add(priceTable.get(89));
    }};

    /**
     * Builds a list of price steps for avgIAP, which is used as a position in priceTable. Up to 5
     * it returns positions 0 to 7, and above 96 it returns a fixed list; otherwise it returns step
     * 0, then steps spread from the band's lowestInter up to avgIAP, then rangeToSpreadCount steps
     * from avgIAP toward iapRange. Example avgIAP 20: lowestInter 7, count 4 and iapRange 27 give
     * an upper spread of 20, 22, 24, 25 and a lower spread of 7, 11, 16, so the result is 0, 7,
     * 11, 16, 20, 22, 24, 25.
     */
    public static List<WaterfallItem> createWaterfall(int avgIAP) {
        List<WaterfallItem> result = new ArrayList<>();
        // The upper spread ends seven steps above the average, which keeps every band up to avgIAP
        // 89 inside priceTable (89 + 7 = 96).
        int iapRange = avgIAP + 7;

        if (avgIAP <= 5) {
            for (int i = 0; i < 8; i++) {
                result.add(priceTable.get(i));
            }
        } else {
            int lowestInter, rangeToSpreadCount;
            if (avgIAP <= 9) {
                lowestInter = 3;
                rangeToSpreadCount = 5;
            } else if (avgIAP <= 14) {
                lowestInter = 6;
                rangeToSpreadCount = 5;
            } else if (avgIAP <= 27) {
                lowestInter = 7;
                rangeToSpreadCount = 4;
            } else if (avgIAP <= 38) {
                lowestInter = 11;
                rangeToSpreadCount = 3;
            } else if (avgIAP <= 50) {
                lowestInter = 13;
                rangeToSpreadCount = 3;
            } else if (avgIAP <= 74) {
                lowestInter = 16;
                rangeToSpreadCount = 3;
            } else if (avgIAP <= 89) {
                lowestInter = 21;
                rangeToSpreadCount = 3;
            } else if (avgIAP <= 96) {
                lowestInter = 30;
                rangeToSpreadCount = 3;
                // For averages 90 to 96 the upper spread ends at 99, the last step; avgIAP 96
                // gives 96, 97 and 98.
                iapRange = 99;
            } else {
                // A fixed list of positions 0, 45, 62, 74, 89, 97, 98 and 99, with prices 0, 2.45,
                // 6.5, 12.5, 25, 42, 46 and 50.
                result.add(priceTable.get(0));
                result.add(priceTable.get(45));
                result.add(priceTable.get(62));
                result.add(priceTable.get(74));
                result.add(priceTable.get(89));
                result.add(priceTable.get(97));
                result.add(priceTable.get(98));
                result.add(priceTable.get(99));
                return result;
            }

            // indices above the average, then the remaining slots spread below it
            int[] indices1 = spreadIndices(avgIAP, iapRange, rangeToSpreadCount);
            // The lower spread fills the slots left from 7 after the upper one, so with the
            // leading step 0 the list has 8 entries. For example, avgIAP 6 gives upper 6, 7, 9,
            // 10, 12 and lower spreadIndices(3, 6, 2) = 3, 5.
            int[] indices2 = spreadIndices(lowestInter, avgIAP, 7 - indices1.length);

            // Step 0 comes first and the spreads follow in ascending order, the low-to-high order
            // that getWaterfallIndices reverses.
            result.add(priceTable.get(0));
            for (int i : indices2) {
                result.add(priceTable.get(i));
            }
            for (int i : indices1) {
                result.add(priceTable.get(i));
            }

            // the lowest price steps are replaced by the floor-less unit
            for (int i = 0; i < result.size(); i++) {
                // indexOfPrice matches by reference because WaterfallItem does not override
                // equals; it finds each entry here since every entry came from priceTable.
                if (indexOfPrice(result.get(i)) < 3) {
                    result.set(i, priceTable.get(0));
                }
            }
        }

        return result;
    }

    /**
     * If no ad is loaded it starts a load, and when the gap has passed it first logs a missed
     * impression. If an ad is loaded and the gap has passed, it shows the ad; otherwise it logs
     * that the call came too soon. Nothing happens when AdAppOpen.interstitialAllowed is false
     * while AdAppOpen.interstitialBlocked is true.
     */
    public static void showInterstitial(Activity activity) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        final boolean isBlockedByAppOpen = !AdAppOpen.interstitialAllowed && AdAppOpen.interstitialBlocked;
        if (!isBlockedByAppOpen) {
            final Activity currentActivity = activityWeakReference.get();
            final long interval = getInterval(activityWeakReference.get());
            final WeakReference<Activity> currentActivityWeakReference = new WeakReference<>(currentActivity);
            if (currentActivityWeakReference.get() != null) {
                if (interstitialAd == null) {
                    // The gap is in seconds and lastShownTime in ms, hence the factor 1000; an
                    // interval of 15 refuses a call 10 s after the last show (10000 < 15000).
                    if (System.currentTimeMillis() - lastShownTime > interval * 1000L) {
                        String page = currentActivityWeakReference.get().getClass().getSimpleName();
                        int index = consecutiveFailures;
                        boolean wasShownInSession = lastShownTime != 0L;
                        Bundle bundle = new Bundle();
                        bundle.putString("page", page);
                        bundle.putInt("wf_index", index);
                        bundle.putBoolean("is_first_ad", !wasShownInSession);
                        FirebaseAnalytics.getInstance(currentActivityWeakReference.get()).logEvent("missed_inter_impression", bundle);
                    }
                    // Marks the start of the load chain, whose duration onAdLoaded computes.
                    loadDuration = System.currentTimeMillis();
                    loadInterstitial(currentActivityWeakReference.get());
                } else if (System.currentTimeMillis() - lastShownTime > interval * 1000L) {
                    // The timestamp is taken when the show is requested, before the ad appears, so
                    // a second call during the 800 ms delay is refused and the next gap counts
                    // from here.
                    lastShownTime = System.currentTimeMillis();
                    (new Handler()).post(() -> {
                        if (currentActivityWeakReference.get() != null) {
                            currentActivityWeakReference.get().startActivity(new Intent(currentActivityWeakReference.get(), AdSplashActivity.class));
                        }
                        (new Handler()).postDelayed(() -> showLoadedAd(currentActivityWeakReference, null), 800);
                    });
                } else {
                    Log.e("AdInterstitial", "Too frequent ad");
                }
            }
        }
    }

    /**
     * Position of the step in priceTable by reference equality, or -1 when the item is not one of
     * its entries.
     */
    public static int indexOfPrice(WaterfallItem waterfallItem) {
        for (int i = 0; i < priceTable.size(); i++) {
            if (priceTable.get(i).equals(waterfallItem)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * String resource ids of the waterfall with the last entry first; with the default waterfall
     * result[0] belongs to the 25 step and result[7] to the 0 step.
     */
    public static int[] getWaterfallIndices() {
        int[] result = new int[waterfall.size()];

        for (int i = waterfall.size() - 1; i >= 0; i--) {
            result[waterfall.size() - 1 - i] = waterfall.get(i).index;
        }
        return result;
    }

    /**
     * Returns length positions starting at from, spaced by (to - from) / length and rounded, so to
     * itself is never reached. A length of 0 gives an empty array, and a range shorter than length
     * (including a negative one) gives just {from}. Example: from 7, to 20, length 3 gives a
     * spacing of 4.33 and positions 7, 11 and 16.
     */
    public static int[] spreadIndices(int from, int to, int length) {
        int range = to - from;

        if (length == 0) {
            return new int[0];
        } else if (range >= length) {
            float partRange = (float) range / (float) length;
            int[] result = new int[length];
            for (int i = 0; i < length; i++) {
                int suggestedPart = Math.round(i * partRange);
                result[i] = from + suggestedPart;
            }
            return result;
        }
        return new int[]{from};
    }

    /**
     * Gap in seconds: the stored value if setInterval has written one, otherwise intervalSeconds.
     */
    public static long getInterval(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong("inter_inter", intervalSeconds);
    }

    /**
     * Requests an ad for the step at waterfallIndex in the reversed waterfall and uses the first
     * one when the index is out of range. The activity must be non-null when this is called, since
     * its getString reads the resource. Failures walk the waterfall by calling this method again,
     * and a success stores the ad.
     */
    public static void loadInterstitial(final Activity activity) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        int[] waterfallIndices = getWaterfallIndices();
        int adId = waterfallIndices[0];

        if (waterfallIndex >= 0 && waterfallIndex < waterfallIndices.length) {
            adId = waterfallIndices[waterfallIndex];
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activityWeakReference.get(), activityWeakReference.get().getString(adId), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // If the activity is gone, the chain ends without the failure being counted.
                if (activityWeakReference.get() == null) return;
                consecutiveFailures += 1;
                Log.e("AdInterstitial", "interFailCount " + failCount);
                // Retries while failCount is under 8, but a failure on a price-0 step stops the
                // chain unless failCount is already 7. With the default waterfall, indices 0 to 7
                // fail in turn, the price-0 step at index 7 is passed because failCount is 7, the
                // index wraps to 0 with failCount 8, and the next failure stops: nine requests in
                // all.
                if (failCount < 8) {
                    // Maps the reversed index back to the waterfall entry that was just tried.
                    WaterfallItem item = waterfall.get(waterfall.size() - 1 - waterfallIndex);
                    Log.e("AdInterstitial", "price: " + item.price);
                    if (failCount >= 7 || item.price != 0f) {
                        // Wraps to 0 after the last index, so the retry after the lowest step goes
                        // back to the top.
                        waterfallIndex = (waterfallIndex + 1) % getWaterfallIndices().length;
                        loadInterstitial(activityWeakReference.get());
                        Log.e("AdInterstitial", "onAdFailedToLoad " + loadAdError.toString());
                        failCount++;
                    }
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd o) {
                // The ad is stored even if the activity has gone; only the analytics log below
                // needs the activity.
                interstitialAd = o;
                consecutiveFailures = 0;
                failCount = 0;
                // Turns the start time into elapsed ms.
                loadDuration = System.currentTimeMillis() - loadDuration;
                final String network = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                // loadedWaterfallIndex was copied when the request was issued, so this is the step
                // that produced the ad.
                WaterfallItem item = waterfall.get(waterfall.size() - 1 - loadedWaterfallIndex);
                final Activity loadedActivity = activityWeakReference.get();
                if (loadedActivity == null) return;
                AdUtil.logLoad(loadedActivity, "inter", item.price, loadedActivity.getClass().getSimpleName(), loadedWaterfallIndex, loadDuration, network);
            }
        });

        // Runs right after load is called, before its callbacks arrive; a newer request overwrites
        // it.
        loadedWaterfallIndex = waterfallIndex;
    }

    /**
     * Applies the waterfall from the "ad_config_v2" JSON that AdUtil.fetchRemoteConfig stores, or
     * AdUtil.defaultWaterfall when there is no activity or the JSON yields no config, then starts
     * a load chain.
     */
    public static void initFromConfig(Activity activity) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        int[] wf;
        if (new WeakReference<>(activityWeakReference.get()).get() == null) {
            wf = AdUtil.defaultWaterfall;
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(new WeakReference<>(activityWeakReference.get()).get());
            String jsonConfig = preferences.getString("ad_config_v2", "");
            Gson gson = new Gson();
            AdConfig adConfig = gson.fromJson(jsonConfig, (new AdConfigTypeTokenTwo().getType()));
            // If getInterWf returns null, setWaterfall leaves the current waterfall unchanged.
            wf = adConfig == null ? AdUtil.defaultWaterfall : adConfig.getInterWf();
        }
        setWaterfall(wf);
        loadDuration = System.currentTimeMillis();
        loadInterstitial(activityWeakReference.get());
    }

    /**
     * Shows interstitialAd in the activity if both still exist, with the given callback (null from
     * showInterstitial) wrapped in a DelegatingInterstitialListener.
     */
    public static void showLoadedAd(WeakReference<Activity> activity, FullScreenContentCallback fullScreenContentCallback) {
        Activity rawActivity = activity.get();
        WeakReference<Activity> activityWeakReference = new WeakReference<>(rawActivity);

        if (interstitialAd != null && activityWeakReference.get() != null) {
            DelegatingInterstitialListener interstitialListener = new DelegatingInterstitialListener(fullScreenContentCallback, activityWeakReference);
            // attach the content callback to the loaded ad
            interstitialAd.setFullScreenContentCallback(interstitialListener);
            interstitialAd.show(activityWeakReference.get());
        }
    }

    /**
     * Sets both the in-memory fallback and the stored value, in seconds; apply writes to disk in
     * the background, while reads from the same preferences see the value at once.
     */
    public static void setInterval(Context context, long interval) {
        intervalSeconds = interval;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong("inter_inter", interval);
        editor.apply();
    }

    /**
     * Replaces waterfall entries in place with the priceTable steps at the given positions. A null
     * array changes nothing and a shorter one keeps the remaining tail entries. The array may have
     * at most 8 entries with positions 0 to 99, since set and get do not grow either list. A
     * change during a load chain shifts which step waterfallIndex points at.
     */
    public static void setWaterfall(int[] wf) {
        if (wf != null) {
            for (int i = 0; i < wf.length; i++) {
                waterfall.set(i, priceTable.get(wf[i]));
            }
        }
        StringBuilder wfString = new StringBuilder();
        for (WaterfallItem waterfallItem : waterfall) {
            wfString.append(waterfallItem.price);
            wfString.append(", ");
        }
        wfString.toString();
    }
}
