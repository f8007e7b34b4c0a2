package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalia.videodownloaderlib.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

/**
 * A banner in the activity's view with the given id. The screens make one only for a user who is
 * not pro. The container shows once the banner has loaded and is hidden when none comes.
 */
public final class BannerHelper {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WeakReference<AppCompatActivity> activityWeakReference;
    public final int containerId;
    public AdView adView;

    public BannerHelper(AppCompatActivity activity, int containerId) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.containerId = containerId;
        // The screen's view is not yet in the activity when it makes the helper.
        handler.post(this::loadAd);
    }

    public void loadAd() {
        AppCompatActivity activity = activityWeakReference.get();
        final ViewGroup container = activity == null ? null : activity.findViewById(containerId);
        if (container == null) {
            return;
        }
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_0000));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stops a banner that is still to come and removes the one shown.
     */
    public void clearAd() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView = null;
        }
    }
}
