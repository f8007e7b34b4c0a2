/*
 * Feeds each non-null tab list from a LiveData into the fragment's tab adapter, but only while the
 * fragment is visible.
 */
package app.browser.tabs;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import java.util.List;

/**
 * Tab items observer
 */
public final class TabItemsObserver<T> implements Observer<T> {

    public final TabHolderFragment fragment;

    public TabItemsObserver(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T data) {
        List<TabItem> tabItems = (List<TabItem>) data;
        if (tabItems != null) {
            // Lists emitted while the fragment is hidden are dropped, not queued, so the adapter
            // keeps its older tabs until a later emission arrives while it is visible.
            if (fragment.isVisible()) {
                fragment.getTabItemAdapter().setItems(tabItems);
            }
        }
    }
}
