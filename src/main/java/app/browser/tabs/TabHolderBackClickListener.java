/*
 * Click handler that hands every click straight to the fragment's drawer back handling, with no
 * checks of its own; the clicked view is not used.
 */
package app.browser.tabs;

import android.view.View;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Tab holder back click listener
 */
public final class TabHolderBackClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public TabHolderBackClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.handleDrawerBackEvent();
    }
}
