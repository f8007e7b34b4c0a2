/*
 * Click handler that delegates every click to the fragment's browser action button handling; the
 * view is not used, so one instance can serve several views.
 */
package app.browser.tabs;

import android.view.View;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Tab holder fragment OnClickListener
 */
public final class TabHolderClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public TabHolderClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.handleBrowserActionButton();
    }
}
