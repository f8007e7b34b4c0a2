/*
 * Broadcasts load errors and loaded results to the listener set held by the base class. Each event
 * is wrapped in an anonymous ListenerInvoker that captures the final argument and is passed to
 * dispatch, so every listener reached receives the same object.
 */
package ads.internal.glue;

import com.google.android.gms.internal.ads.zzbxf;

import java.util.Set;

public final class AdEventDispatcher extends ListenerSetBase<AdEventListener> implements AdEventListener {
    public AdEventDispatcher(Set<ListenerEntry<AdEventListener>> set) {
        super(set);
    }

    @Override
    public final void onLoadError(final zzbxf error) {
        dispatch(new ListenerInvoker<AdEventListener>() {
            @Override
            public final void invoke(AdEventListener adEventListener) {
                adEventListener.onLoadError(error);
            }
        });
    }

    @Override
    public final void onAdLoaded(final AdLoadResult ad) {
        dispatch(new ListenerInvoker<AdEventListener>() {
            @Override
            public final void invoke(AdEventListener adEventListener) {
                adEventListener.onAdLoaded(ad);
            }
        });
    }
}
