/*
 * Receives the result of a cookie-removal request as a Boolean. It shows a short Snackbar on the
 * settings screen saying whether the cookies were cleared.
 */
package app.settings.state;

import android.webkit.ValueCallback;
import com.elvalia.videodownloaderlib.R;
import com.google.android.material.snackbar.Snackbar;
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CookieClearCallback<T> implements ValueCallback<T> {

    public final SettingsFragment fragment;

    public CookieClearCallback(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    public final void onReceiveValue(T isCookieRemoved) {
        // The value is cast to Boolean, so any other type fails with ClassCastException. A null
        // value is rejected by this check before it is unboxed.
        Intrinsics.checkNotNullExpressionValue((Boolean) isCookieRemoved, "isCookieRemoved");
        if (((Boolean) isCookieRemoved).booleanValue()) {
            // Duration -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(this.fragment.getBinding().getRoot(), this.fragment.getString(R.string.cookie_clear_message), -1).show();
        } else {
            Snackbar.make(this.fragment.getBinding().getRoot(), this.fragment.getString(R.string.cookie_clear_error_message), -1).show();
        }
    }
}
