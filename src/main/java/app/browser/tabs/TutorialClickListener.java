/*
 * On a click, shows a new general video download tutorial dialog through the hosting activity's
 * fragment manager, under a fixed tag.
 */
package app.browser.tabs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tutorial button click listener
 */
public final class TutorialClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public TutorialClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        final GeneralVideoDownloadTutorialFragment generalVideoDownloadTutorialFragment = new GeneralVideoDownloadTutorialFragment();
        // Not cancelable, so back presses and outside touches do not dismiss it and the tutorial
        // has to close itself.
        generalVideoDownloadTutorialFragment.setCancelable(false);
        FragmentActivity requireActivity = fragment.requireActivity();
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
        // The tag names the dialog inside the fragment manager, where findFragmentByTag can look
        // it up.
        final String str = "VideoDownloadIntroduction";
        generalVideoDownloadTutorialFragment.show(supportFragmentManager, str);
    }
}
