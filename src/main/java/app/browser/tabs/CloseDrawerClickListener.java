/*
 * Click handler that first hides the soft keyboard using the clicked view, then asks the fragment
 * to open the settings screen.
 */
package app.browser.tabs;

import android.view.View;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Settings button click listener
 */
public final class CloseDrawerClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public CloseDrawerClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        TabHolderFragment tabHolderFragment = fragment;
        // The Intrinsics check throws NullPointerException if the clicked view is null, before any
        // keyboard or navigation work runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        tabHolderFragment.hideKeyboard(it);
        fragment.openSettingsScreen();
    }
}
