/*
 * Holds a native ad dialog for as long as the view model lives, and destroys that dialog's native
 * ad before the superclass cleanup runs when the view model is cleared.
 */
package app.ads.nativedialog;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elvalia.adlib.AdNativeDialog;

public final class NativeAdViewModel extends ViewModel {

    public AdNativeDialog nativeAdDialog;

    // Destroys the loaded native ad (if any) and drops the dialog reference.
    public final void releaseAd() {
        AdNativeDialog adDialog = this.nativeAdDialog;
        if (adDialog != null) {
            NativeAd nativeAd = adDialog.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        // This is reset even when no ad was loaded, so a second call finds null and does nothing.
        this.nativeAdDialog = null;
    }

    @Override
    public void onCleared() {
        releaseAd();
        super.onCleared();
    }
}
