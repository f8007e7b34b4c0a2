/*
 * Checks the two ways a saved video becomes private, each through the app's own screens. Videos
 * and records are written by PrivateFolderSupport before the app starts. After each move the
 * checks go to the files themselves: gone from Saved, 1024 bytes in the private folder. They also
 * check that the JSON record has its private flag set and its path changed. The first test uses
 * the folder's add screen and goes back to the folder; the second goes through the saved-files
 * tab's action sheet and the PIN prompt.
 */
package com.elvalia.videodownloaderlib.ui.privatevideo;

import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.find;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.openPrivateFolder;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.openSavedFiles;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.record;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.savedVideo;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.showsText;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.tapPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.ViewUtils;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.pin.PinAssignmentFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saved videos going into the private folder: chosen on the folder's add screen, or moved one at
 * a time from the saved-files tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateVideoAddingFragmentTest {

    @Before
    public void setUp() {
        // Each test starts from fresh preferences holding PIN 1967, written before the app starts.
        PrivateFolderSupport.prepare().edit().putInt("key_private_folder_pin", 1967).commit();
    }

    @Test
    public void movesChosenSavedVideosIntoPrivateFolder() throws Exception {
        File chosen = savedVideo("s1.mp4", false);
        File other = savedVideo("s2.mp4", false);
        Activity activity = StartApp.start();
        PrivateVideoFragment folder = openPrivateFolder(activity, "1967");
        // Empty at first, since both videos lie in the save folder.
        assertEquals(0, folder.adapter.videos.size());

        activity.findViewById(R.id.add_new_video).performClick();
        StartApp.settle();
        PrivateVideoAddingFragment adding = find(activity, PrivateVideoAddingFragment.class);
        // The add screen lists both non-private videos.
        assertEquals(2, adding.adapter.videos.size());
        RecyclerView list = adding.getBinding().videoList;
        // Selects the first row; the checks after the move expect that row to be s1.mp4.
        list.getChildAt(0).performClick();
        StartApp.settle();
        assertTrue(adding.adapter.videos.get(0).isSelected());

        activity.findViewById(R.id.add_to_private).performClick();
        StartApp.settle();
        // Only the chosen file leaves Saved; the other stays where it was.
        assertFalse(chosen.exists());
        assertTrue(other.exists());
        File moved = new File(ViewUtils.getPrivateFolderPath(RuntimeEnvironment.getApplication()) + "s1.mp4");
        assertEquals(1024, moved.length());
        // The same record, found by name, now has the private flag and points at the new path.
        SavedVideoItem item = record("s1.mp4");
        assertTrue(item.isPrivate());
        assertEquals(moved.getAbsolutePath(), item.getPath());
        // The moved video drops out of the add screen's list, leaving one of two.
        assertEquals(1, adding.adapter.videos.size());

        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        // Back returns to the folder, which now lists the moved video.
        StartApp.settle();
        assertTrue(folder.isVisible());
        assertEquals(1, folder.adapter.videos.size());
        assertEquals("s1.mp4", folder.adapter.videos.get(0).getName());
    }

    @Test
    public void savedFilesTabMovesVideoToPrivateAfterPin() throws Exception {
        File video = savedVideo("s.mp4", false);
        Activity activity = StartApp.start();
        SavedFilesFragment saved = openSavedFiles(activity);

        RecyclerView list = saved.getBinding().fileList;
        // The row's more button opens the action sheet, which is then fetched by its tag.
        list.getChildAt(0).findViewById(R.id.saved_more).performClick();
        StartApp.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("SavedVideoActionDialog");
        sheet.requireView().findViewById(R.id.move_to_private_text).performClick();
        StartApp.settle();
        // Moving to private first asks for the PIN; find() fails if the PIN screen is not shown.
        find(activity, PinAssignmentFragment.class);
        tapPin(activity, "1967");
        StartApp.settle();

        // Once the PIN is accepted the move completes with no further tap.
        assertFalse(video.exists());
        File moved = new File(ViewUtils.getPrivateFolderPath(RuntimeEnvironment.getApplication()) + "s.mp4");
        assertEquals(1024, moved.length());
        assertTrue(record("s.mp4").isPrivate());
    }
}
