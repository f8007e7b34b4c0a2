/*
 * Connectivity callback that writes true into the shared NetworkLiveData when a network becomes
 * available, and false when one is lost or none is found. It uses postValue because that may be
 * called from any thread.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import k.k.b.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkLiveData liveData;

    public NetworkStateCallback(NetworkLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.e(network, "network");
        super.onAvailable(network);
        liveData.postValue(true);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.e(network, "network");
        super.onLost(network);
        liveData.postValue(false);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        liveData.postValue(false);
    }
}
