/*
 * One click listener class covers two buttons of a TabHolderFragment, chosen by index. Index 0
 * hides the keyboard and opens the end-side drawer. Index 1 toggles desktop mode: it flips the
 * checkbox, switches the WebView user agent and layout settings, saves the choice to shared
 * preferences, and reloads the page if web content is showing. Any other index throws a
 * NullPointerException on click.
 */
package unnamed;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

public final class DesktopSiteClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Cast to TabHolderFragment on every click, so it must be that type for both indexes.
     */
    public final Object owner;

    public DesktopSiteClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i != 1) {
            if (i == 0) {
                TabHolderFragment tabHolderFragment = (TabHolderFragment) this.owner;
                tabHolderFragment.hideKeyboard(view);
                // 8388613 is Gravity.END
                ((TabHolderFragment) this.owner).getBinding().drawerLayout.openDrawer(8388613);
                return;
            }
            // throw null raises a NullPointerException for any index other than 0 or 1.
            throw null;
        }
        CheckBox checkBox = ((TabHolderFragment) this.owner).getBinding().footerInclude.desktopModeCheckBox;
        // The new state is read from the checkbox before it is set, so each click toggles it. For
        // example, unchecked gives true, then the box is checked.
        boolean desktopMode = !checkBox.isChecked();
        CheckBox checkBox2 = ((TabHolderFragment) this.owner).getBinding().footerInclude.desktopModeCheckBox;
        checkBox2.setChecked(desktopMode);
        WebView webView = ((TabHolderFragment) this.owner).getBinding().webView;
        // Desktop mode sends a desktop Linux user agent; otherwise a mobile Android WebView one is
        // sent.
        String str = desktopMode ? "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.111 Safari/537.36" : "Mozilla/5.0 (Linux; Android 10; SM-M205F Build/QP1A.190711.020; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/86.0.4240.198 Mobile Safari/537.36";
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(str);
        WebSettings settings2 = webView.getSettings();
        // Overview mode, wide viewport and built-in zoom all follow the same flag, so in desktop
        // mode a wide desktop layout is scaled to fit and can be zoomed.
        settings2.setLoadWithOverviewMode(desktopMode);
        WebSettings settings3 = webView.getSettings();
        settings3.setUseWideViewPort(desktopMode);
        WebSettings settings4 = webView.getSettings();
        settings4.setBuiltInZoomControls(desktopMode);
        ((TabHolderFragment) this.owner).getCommonViewModel().liveSharedPreferences.preferences.edit().putBoolean("key_browser_desktop_mode_preference", desktopMode).apply();
        TabItem tabItem = ((TabHolderFragment) this.owner).getCommonViewModel().getSelectedTab();
        // Reloads only when the selected tab is showing web content, so the page is requested
        // again with the new user agent; with no tab or no web content, nothing reloads.
        if (tabItem != null && tabItem.isWebContentVisible()) {
            ((TabHolderFragment) this.owner).loadLastVisitedUrl();
        }
    }
}
