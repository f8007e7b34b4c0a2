/*
 * Fans out ad lifecycle, video, reward, impression and failure events to four optional public
 * listener fields, skipping any that is null. Each handler first copies the field into a local, so
 * the null check and the call use the same reference even if the field is reassigned meanwhile.
 * Most events are delivered by invoking a shared ListenerCall singleton or method reference on the
 * listener, while events with arguments call the listener method directly. The listenerAdapter is
 * created in the constructor with this instance and cannot be replaced afterwards.
 */
package ads.internal.glue;

import ads.core.callbacks.OverlayListener;
import common.listeners.ListenerUtils;

import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzazz;

public final class AdComponent extends ListenerHub implements AdClickListener, ClientAdListener, AppEventListener, AdLifecycleListener, RewardListener, ImpressionListener, OverlayListener, AdFailureListener {

    /**
     * Receives click, open, close, leave-application, app-event, reward-video start and
     * completion, impression, show-failure and load-failure events; while null, all of these are
     * dropped for it.
     */
    public InterstitialAdListener interstitialListener;
    /**
     * Only impression events reach this listener.
     */
    public RewardedAdListener rewardListener;
    /**
     * Receives progress, pause, resume, start, end and completion events plus load failures.
     */
    public VideoAdListener videoListener;
    /**
     * Receives close, open, leave-application, show-failure, reward-video, reward, load-failure
     * and ready events.
     */
    public AppEventHandler appEventListener;
    public final ListenerAdapter listenerAdapter;

    public AdComponent() {
        // The adapter gets this component, and the final field pairs one adapter with one
        // component for its whole life.
        this.listenerAdapter = new ListenerAdapter(this);
    }

    // Runs the call only when a listener is set.
    public static <T> void notifyIfPresent(T listener, ListenerCall<T> call) {
        // The call object is never touched when the listener is null, so a null call only fails
        // when a listener is present.
        if (listener != null) {
            call.invokeOn(listener);
        }
    }

    @Override
    public final void onAdClicked() {
        InterstitialAdListener interstitial = this.interstitialListener;
        ListenerCall<InterstitialAdListener> event = AdClickedCall.INSTANCE;
        if (interstitial != null) {
            event.invokeOn(interstitial);
        }
    }

    @Override
	public final void onProgressChanged(int percent) {
        VideoAdListener video = this.videoListener;
        if (video != null) {
            // The percentage is passed on unchanged, with no range check.
            video.onProgressChanged(percent);
        }
    }

    @Override
	public final void onVideoPaused() {
        VideoAdListener video = this.videoListener;
        ListenerCall<VideoAdListener> event = VideoPausedCall.INSTANCE;
        if (video != null) {
            event.invokeOn(video);
        }
    }

    @Override
	public final void onVideoResumed() {
        VideoAdListener video = this.videoListener;
        ListenerCall<VideoAdListener> event = VideoResumedCall.INSTANCE;
        if (video != null) {
            event.invokeOn(video);
        }
    }

    @Override
	public final void onAdClosed() {
        InterstitialAdListener interstitial = this.interstitialListener;
        ListenerCall<InterstitialAdListener> event = InterstitialClosedCall.INSTANCE;
        // The interstitial listener is notified first, then the app-event handler; each is checked
        // for null on its own, so one missing listener does not block the other.
        if (interstitial != null) {
            event.invokeOn(interstitial);
        }
        AppEventHandler app = this.appEventListener;
        ListenerCall<AppEventHandler> appEvent = AppEventClosedCall.INSTANCE;
        if (app != null) {
            appEvent.invokeOn(app);
        }
    }

    @Override
	public final void onAdOpened() {
        InterstitialAdListener interstitial = this.interstitialListener;
        ListenerCall<InterstitialAdListener> event = InterstitialOpenedCall.INSTANCE;
        if (interstitial != null) {
            event.invokeOn(interstitial);
        }
		AppEventHandler app = this.appEventListener;
		ListenerCall<AppEventHandler> appEvent = AppEventOpenedCall.INSTANCE;
		if (app != null) {
            appEvent.invokeOn(app);
        }
    }

    @Override
	public final void onAppEvent(String package_id, String message_type) {
        InterstitialAdListener interstitial = this.interstitialListener;
        if (interstitial != null) {
            // Both strings go unchanged to the interstitial listener only; no other listener sees
            // app events.
            interstitial.onAppEvent(package_id, message_type);
        }
    }

    @Override
	public final void onAdLeftApplication() {
        InterstitialAdListener interstitial = this.interstitialListener;
		ListenerCall<InterstitialAdListener> event = InterstitialLeftAppCall.INSTANCE;
        if (interstitial != null) {
            event.invokeOn(interstitial);
        }
        AppEventHandler app = this.appEventListener;
		ListenerCall<AppEventHandler> appEvent = AppEventLeftAppCall.INSTANCE;
        if (app != null) {
            appEvent.invokeOn(app);
        }
    }

    @Override
	public final void onAdFailedToShow(zzazm message) {
        AppEventHandler app = this.appEventListener;
        if (app != null) {
            // Unlike open, close and leave-application, here the app-event handler is told first
            // and the interstitial listener second, both with the same message object.
            app.onAdFailedToShow(message);
        }
		InterstitialAdListener interstitial = this.interstitialListener;
        if (interstitial != null) {
            interstitial.onAdFailedToShow(message);
        }
    }

    @Override
	public final void onRewardedVideoStarted() {
        InterstitialAdListener interstitial = this.interstitialListener;
        ListenerCall<InterstitialAdListener> event = InterstitialRewardStartedCall.INSTANCE;
        if (interstitial != null) {
            event.invokeOn(interstitial);
        }
        AppEventHandler app = this.appEventListener;
        ListenerCall<AppEventHandler> appEvent = AppEventRewardStartedCall.INSTANCE;
        if (app != null) {
            appEvent.invokeOn(app);
        }
    }

    @Override
	public final void onRewardedVideoCompleted() {
        InterstitialAdListener interstitial = this.interstitialListener;
        ListenerCall<InterstitialAdListener> event = InterstitialRewardCompletedCall.INSTANCE;
        if (interstitial != null) {
			event.invokeOn(interstitial);
		}
        AppEventHandler app = this.appEventListener;
        ListenerCall<AppEventHandler> appEvent = AppEventRewardCompletedCall.INSTANCE;
        if (app != null) {
			appEvent.invokeOn(app);
		}
    }

    @Override
	public final void onRewarded(RewardItem info, String x, String y) {
        InterstitialAdListener interstitial = this.interstitialListener;
        AppEventHandler app = this.appEventListener;
        // The reward item and both strings reach only the app-event handler, unchanged.
        if (app != null) {
			app.onRewarded(info, x, y);
		}
    }

    @Override
	public final void onAdImpression() {
        // Method references take the place of singleton call objects here; the interstitial
        // listener is notified before the rewarded one.
        ListenerCall<InterstitialAdListener> interstitialEvent = InterstitialAdListener::onAdImpression;
        ListenerCall<RewardedAdListener> rewardEvent = RewardedAdListener::onAdImpression;

        InterstitialAdListener interstitial = this.interstitialListener;
        if (interstitial != null) {
			interstitialEvent.invokeOn(interstitial);
		}

        RewardedAdListener reward = this.rewardListener;
        if (reward != null) {
			rewardEvent.invokeOn(reward);
		}
    }

    @Override
	public final void onAdFailedToLoad(zzazz message) {
        InterstitialAdListener interstitial = this.interstitialListener;
        if (interstitial != null) {
            // The interstitial listener is not called directly: its listeners collection goes to
            // ListenerUtils.dispatchToAll along with a LoadFailedCall wrapping the message.
            ListenerUtils.dispatchToAll(interstitial.listeners, new LoadFailedCall(message));
        }
        AppEventHandler app = this.appEventListener;
        if (app != null) {
            // The app-event and video listeners then receive the same message object directly, in
            // that order.
            app.onAdFailedToLoad(message);
        }
        VideoAdListener video = this.videoListener;
        if (video != null) {
            video.onAdFailedToLoad(message);
        }
    }

    @Override
	public final void onVideoStarted() {
        VideoAdListener video = this.videoListener;
        ListenerCall<VideoAdListener> event = VideoStartedCall.INSTANCE;
        if (video != null) {
			event.invokeOn(video);
		}
    }

    @Override
	public final void onAdReady() {
        // Only the app-event handler is told the ad is ready.
        ListenerCall<AppEventHandler> appEvent = AppEventHandler::onAdReady;
        AppEventHandler app = this.appEventListener;
        if (app != null) {
			appEvent.invokeOn(app);
		}
    }

    @Override
	public final void onVideoEnded() {
        VideoAdListener video = this.videoListener;
        ListenerCall<VideoAdListener> event = VideoEndedCall.INSTANCE;
        if (video != null) {
			event.invokeOn(video);
		}
    }

    @Override
	public final void onVideoCompleted() {
        VideoAdListener video = this.videoListener;
        ListenerCall<VideoAdListener> event = VideoCompletedCall.INSTANCE;
        if (video != null) {
			event.invokeOn(video);
		}
    }

}
