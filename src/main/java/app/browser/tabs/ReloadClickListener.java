/*
 * On a click, takes the tab back to its home page. It pauses the WebView, leaves browser mode for
 * the HOME_PAGE screen, hides the page progress bar and refreshes the tab list from the shared
 * view model.
 */
package app.browser.tabs;

import android.view.View;
import android.widget.ProgressBar;

import com.elvalia.videodownloaderlib.data.browser.TabScreenType;
import com.elvalia.videodownloaderlib.data.web.WebViewState;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Home button click listener
 */
public final class ReloadClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public ReloadClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.updateWebViewState(WebViewState.PAUSE, true);
        fragment.setBrowserMode(false, TabScreenType.HOME_PAGE);
        ProgressBar progressBar = fragment.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.webContentProgress");
        // Hiding the bar here keeps the progress of an unfinished page load from staying visible
        // over the home page.
        progressBar.setVisibility(View.GONE);
        fragment.updateTabItems(fragment.getCommonViewModel().tabItems);
    }
}
