/*
 * Writes each non-null download path string it observes into the settings screen's fifthText view.
 * A null value leaves the shown path unchanged.
 */
package app.settings.state;

import android.widget.TextView;
import androidx.lifecycle.Observer;
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPathObserver implements Observer {

    public final SettingsFragment fragment;

    public DownloadPathObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String text = (String) obj;
        if (text != null) {
            TextView downloadPath = this.fragment.getBinding().fifthText;
            Intrinsics.checkNotNullExpressionValue(downloadPath, "binding.downloadPath");
            downloadPath.setText(text);
        }
    }
}
