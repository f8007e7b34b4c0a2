/*
 * Binds each non-null SocialItemViewState from a LiveData to the fragment's layout as the browser
 * page.
 */
package app.browser.tabs;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Social item LiveData Observer
 */
public final class SocialItemObserver<T> implements Observer<T> {
    public final TabHolderFragment fragment;

    public SocialItemObserver(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        SocialItemViewState socialItemViewState = (SocialItemViewState) t;
        if (socialItemViewState != null) {
            fragment.getBinding().setBrowserPage(socialItemViewState);
            // executePendingBindings applies the new variable at once instead of on the next
            // frame, so views reflect it before this callback returns.
            fragment.getBinding().executePendingBindings();
        }
    }
}
