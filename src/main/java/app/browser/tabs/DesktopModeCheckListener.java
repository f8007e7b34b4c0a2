/*
 * Applies the desktop-mode toggle when the user presses the checkbox. It mirrors the state onto
 * the footer checkbox, swaps the WebView's user agent and viewport settings, and stores the choice
 * in shared preferences. If the selected tab is showing web content, it then reloads the last
 * visited URL so the page is fetched again with the new settings.
 */
package app.browser.tabs;

import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Desktop mode checkbox on checked change listener
 */
public final class DesktopModeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final TabHolderFragment fragment;

    public DesktopModeCheckListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        Intrinsics.checkNotNullExpressionValue(buttonView, "buttonView");
        // isPressed is true only during user interaction, so programmatic changes such as the
        // setChecked call below return early instead of repeating the whole sequence.
        if (buttonView.isPressed()) {
            CheckBox checkBox = fragment.getBinding().footerInclude.desktopModeCheckBox;
            Intrinsics.checkNotNullExpressionValue(checkBox, "binding.optionsLayout.desktopSiteCheckBox");
            checkBox.setChecked(checked);
            WebView webView = fragment.getBinding().webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.webContent");
            Intrinsics.checkNotNullParameter(webView, "webView");
            // Checked selects a desktop Linux user agent and unchecked a mobile Android WebView
            // one; pages see the new agent only on their next request.
            String userAgentString = checked
                    ? "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.111 Safari/537.36"
                    : "Mozilla/5.0 (Linux; Android 10; SM-M205F Build/QP1A.190711.020; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/86.0.4240.198 Mobile Safari/537.36";
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setUserAgentString(userAgentString);
            settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            // Overview mode, wide viewport and built-in zoom all follow the same flag, so a
            // desktop layout is zoomed out to fit and can be pinch-zoomed.
            settings.setLoadWithOverviewMode(checked);
            settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setUseWideViewPort(checked);
            settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setBuiltInZoomControls(checked);
            SharedPreferences.Editor edit = fragment.getCommonViewModel().liveSharedPreferences.preferences.edit();
            edit.putBoolean("key_browser_desktop_mode_preference", checked);
            // apply() writes the preference asynchronously, so the stored flag can briefly lag
            // behind the WebView settings already changed.
            edit.apply();
            TabItem c = fragment.getCommonViewModel().getSelectedTab();
            // Reload only when a tab is selected and shows web content; otherwise the new settings
            // simply take effect on the next page load.
            if (c != null && c.isWebContentVisible()) {
                fragment.loadLastVisitedUrl();
            }
        }
    }
}
