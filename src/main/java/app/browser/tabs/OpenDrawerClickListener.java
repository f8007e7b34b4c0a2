/*
 * Click handler that hides the soft keyboard for the clicked view, then opens the fragment's
 * drawer layout.
 */
package app.browser.tabs;

import android.view.View;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Open drawer on click listener
 */
public final class OpenDrawerClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public OpenDrawerClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        TabHolderFragment tabHolderFragment = fragment;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        tabHolderFragment.hideKeyboard(it);
        // The keyboard is hidden before the drawer opens, and the int argument is the gravity that
        // tells the layout which drawer to open.
        fragment.getBinding().drawerLayout.openDrawer(8388611);
    }
}
