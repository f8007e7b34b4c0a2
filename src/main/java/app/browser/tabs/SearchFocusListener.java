/*
 * When the search box gains focus, switches the tab view model's action button to CLEAR. Losing
 * focus changes nothing here, so the button stays CLEAR until other code resets it.
 */
package app.browser.tabs;

import android.view.View;

import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Search textbox focus change listener
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final TabHolderFragment fragment;

    public SearchFocusListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        if (focus) {
            fragment.getTabViewModel().setActionButtonType(BrowserActionButtonType.CLEAR);
        }
    }
}
