/*
 * Pushes each non-null page count emitted by a LiveData into the fragment's page counter view.
 */
package app.browser.tabs;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Page counter observer
 */
public final class PageCounterObserver<T> implements Observer<T> {

    public final TabHolderFragment fragment;

    public PageCounterObserver(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T data) {
        // Values must be Integers, since any other type fails the cast; a null emission leaves the
        // counter showing its previous number.
        final Integer pageCount = (Integer) data;
        if (pageCount != null) {
            int intValue = pageCount.intValue();
            fragment.getBinding().pageCounter.setPageCounter(intValue);
        }
    }
}
