package app.ads.nativedialog;

import android.os.RemoteException;

import androidx.lifecycle.ViewModel;

import c.e.b.b.a.a0.a;
import ads.internal.glue.q20;

import com.elvalia.adlib.AdNativeDialog;

public final class NativeAdViewModel extends ViewModel {

    public AdNativeDialog nativeAdDialog;

    // Destroys the loaded native ad (if any) and drops the dialog reference.
    public final void releaseAd() {
        AdNativeDialog adDialog = this.nativeAdDialog;
        if (adDialog != null) {
            a nativeAd = adDialog.nativeAd;
            if (nativeAd != null) {
                q20 ad = (q20) nativeAd;
                try {
                    ad.a_4.m();
                } catch (RemoteException e) {
                    c.e.b.b.e.k.p.a.s2("", e);
                }
            }
        }
        // Cleared unconditionally, so a second releaseAd call does nothing.
        this.nativeAdDialog = null;
    }

    @Override
    public void onCleared() {
        releaseAd();
        super.onCleared();
    }
}
