/*
 * Starts the app with StartApp.start and checks which fragment fills the main container, the
 * bottom navigation, and what back does on the home page. Each test starts its own activity, and
 * any tab switch is followed by StartApp.settle before the result is read. All three tests read
 * the container's contents through shownIn.
 */
package com.elvalia.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.VideoDownloaderBinding;
import app.databinding.VideoDownloaderHomeBinding;
import app.image.PicassoHolder;

import c.k.d.a.a.q_2;

import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: the program starts on the browser's home page, switches tabs and asks before it exits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Several fragments can sit in fragment_container at once (tabs that are kept but hidden), so
     * isVisible picks the one on screen. If more than one is visible, the first in the manager's
     * list wins. It returns null when none is visible, and then the cast at the call site or the
     * instanceof assertion fails.
     */
    private static Fragment shownIn(VideoDownloaderActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startsOnTheHomePageWithTheBottomNavigation() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();

        // MyApplication.onCreate ran to its end: its last steps built Picasso and Twitter kit.
        assertNotNull(PicassoHolder.picasso);
        assertNotNull(q_2.h);

        VideoDownloaderBinding binding = activity.getBinding();
        assertEquals(View.VISIBLE, binding.bottomNavView.getVisibility());
        // Three items, matching the three tab ids that theBottomTabsShowProgressAndSavedFiles
        // selects.
        assertEquals(3, binding.bottomNavView.getMenu().size());
        // The cast also asserts the start tab: any other visible fragment throws
        // ClassCastException here.
        TabHolderFragment browser = (TabHolderFragment) shownIn(activity);
        VideoDownloaderHomeBinding home = (VideoDownloaderHomeBinding) browser.getBinding();
        assertTrue(home.toolbarInclude.getRoot().isShown());
        assertTrue(home.toolbarInclude.searchEditText.isShown());
        assertTrue(home.toolbarInclude.homeBrand.isShown());
        assertTrue(home.toolbarInclude.settingsBrand.isShown());
    }

    @Test
    public void theBottomTabsShowProgressAndSavedFiles() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        VideoDownloaderBinding binding = activity.getBinding();

        binding.bottomNavView.setSelectedItemId(R.id.navigation_progress);
        // Runs the main looper so the tab switch has been applied before shownIn looks; without it
        // the previous fragment could still be the visible one.
        StartApp.settle();
        assertTrue(shownIn(activity) instanceof ProgressTrackFragment);

        binding.bottomNavView.setSelectedItemId(R.id.navigation_saved_files);
        StartApp.settle();
        assertTrue(shownIn(activity) instanceof SavedFilesFragment);

        // Going back to the browser last checks that the first tab can be shown again after it has
        // been left.
        binding.bottomNavView.setSelectedItemId(R.id.navigation_browser);
        StartApp.settle();
        assertTrue(shownIn(activity) instanceof TabHolderFragment);
    }

    @Test
    public void backOnTheHomePageAsksToExit() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();

        activity.onBackPressed();
        StartApp.settle();

        // Back on the home page does not finish the activity; the exit question appears instead,
        // as a dialog fragment tagged "ExitDialog".
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExitDialog")
                instanceof BasicNativeAdActionBottomDialogFragment);
    }
}
