/*
 * Forwards each non-null action button type emitted by a LiveData to the tab holder fragment's
 * binding. The type is wrapped in a new BrowserActionButtonState so the layout can redraw the
 * button.
 */
package app.browser.tabs;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonState;
import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Browser action button state observer
 */
public final class ActionButtonStateObserver<T> implements Observer<T> {

    public final TabHolderFragment fragment;

    public ActionButtonStateObserver(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T it) {
        // The unchecked cast throws ClassCastException if the observed value is not a
        // BrowserActionButtonType, while null values are skipped without touching the binding.
        final BrowserActionButtonType browserActionButtonType = (BrowserActionButtonType) it;
        if (browserActionButtonType != null) {
            fragment.getBinding().setBrowserActionState(new BrowserActionButtonState(browserActionButtonType));
        }
    }
}
