/*
 * Boolean LiveData for connectivity, paired with a NetworkRequest for cellular or Wi-Fi networks.
 * NetworkStateCallback posts its values, and this class never sets one itself.
 */
package app.network;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.MutableLiveData;

import k.k.b.Intrinsics;

public final class NetworkLiveData extends MutableLiveData<Boolean> {

    public final NetworkRequest networkRequest;

    public NetworkLiveData() {
        // Several transport types on one request match a network that has any of them.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        Intrinsics.d(networkRequest, "NetworkRequest.Builder()\u2026RT_WIFI)\n        .build()");
        this.networkRequest = networkRequest;
    }
}
