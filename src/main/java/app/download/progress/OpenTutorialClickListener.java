/*
 * Opens the general video download tutorial as a dialog over the activity that hosts the progress
 * fragment, each time the view this listener is attached to is clicked.
 */
package app.download.progress;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment;

import k.k.b.g;

public final class OpenTutorialClickListener implements View.OnClickListener {
    public final ProgressTrackFragment fragment;

    public OpenTutorialClickListener(ProgressTrackFragment progressTrackFragment) {
        this.fragment = progressTrackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null Companion throws a NullPointerException before any dialog is created.
        if (GeneralVideoDownloadTutorialFragment.Companion == null) {
            throw null;
        }
        GeneralVideoDownloadTutorialFragment generalVideoDownloadTutorialFragment = new GeneralVideoDownloadTutorialFragment();
        // Non-cancelable: back presses and touches outside do not dismiss the dialog, so it must
        // close itself.
        generalVideoDownloadTutorialFragment.setCancelable(false);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        g.d(requireActivity, "requireActivity()");
        // Each click creates and shows a new instance under the tag "VideoDownloadIntroduction",
        // which lets the dialog be found through the support FragmentManager.
        generalVideoDownloadTutorialFragment.show(requireActivity.getSupportFragmentManager(), "VideoDownloadIntroduction");
    }
}
