/*
 * Binds each TabHolderScreenViewState from a LiveData to the fragment layout as the tab session. A
 * null emission instead resets the binding to a home-page state with no video info.
 */
package app.browser.tabs;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.data.browser.TabScreenType;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Tab screen observer
 */
public final class TabScreenObserver<T> implements Observer<T> {

    public final TabHolderFragment fragment;

    public TabScreenObserver(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T data) {
        TabHolderScreenViewState tabHolderScreenViewState = (TabHolderScreenViewState) data;
        if (tabHolderScreenViewState != null) {
            fragment.getBinding().setTabSession(tabHolderScreenViewState);
            fragment.getBinding().executePendingBindings();
        } else {
            // The null branch sets the variable without calling executePendingBindings, so its
            // views update on the next frame rather than at once.
            final TabHolderScreenViewState homeScreenState = new TabHolderScreenViewState(TabScreenType.HOME_PAGE, null);
            fragment.getBinding().setTabSession(homeScreenState);
        }
    }
}
