/*
 * Exercises the PIN-protected folder screen with videos prepared on disk, opening it each time
 * through the saved-files tab with PIN 1967. The tests cover the list and the player, and row
 * actions through the action sheet that itemAction() opens. They also cover selection mode,
 * entered from the popup or by a long click, and the website action, which adds a browser tab to
 * the shared CommonViewModel. The checks read the disk and the records as well as the adapter, so
 * each action is seen to move or delete the file, update its JSON record and refresh the list.
 */
package com.elvalia.videodownloaderlib.ui.privatevideo;

import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.clickText;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.find;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.openPrivateFolder;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.record;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.saveFolder;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.savedVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ViewModelFactory;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.download.detail.WatchVideoFragment;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The private folder behind the PIN: its list, the player, the item actions (unlock, delete), the
 * selection toolbar and the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateVideoFragmentTest {

    @Before
    public void setUp() {
        // Fresh preferences and the stored PIN 1967, in place before the app starts.
        PrivateFolderSupport.prepare().edit().putInt("key_private_folder_pin", 1967).commit();
    }

    @Test
    public void listsPrivateVideosPlaysAndDeletesOne() throws Exception {
        File video = savedVideo("p.mp4", true);
        // A non-private video too, so the list is shown to hold only the private one.
        savedVideo("s.mp4", false);
        Activity activity = StartApp.start();
        PrivateVideoFragment folder = openPrivateFolder(activity, "1967");

        assertEquals(1, folder.adapter.videos.size());
        assertEquals("p.mp4", folder.adapter.videos.get(0).getName());
        RecyclerView list = folder.getBinding().videoList;
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.private_empty_text).getVisibility());
        // With one video the empty text is hidden, and the bottom navigation stays hidden while
        // the folder is open.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_nav_view).getVisibility());

        list.getChildAt(0).performClick();
        StartApp.settle();
        WatchVideoFragment player = find(activity, WatchVideoFragment.class);
        // The player receives the file's absolute path in its arguments under KEY_VIDEO_PATH.
        assertEquals(video.getAbsolutePath(), player.requireArguments().getString("KEY_VIDEO_PATH"));
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartApp.settle();
        assertTrue(folder.isVisible());

        // Deleting removes the file and its record (record() returns null), empties the list and
        // brings back the empty text.
        itemAction(activity, folder, 0, R.id.delete_text);
        assertFalse(video.exists());
        assertNull(record("p.mp4"));
        assertEquals(0, folder.adapter.videos.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.private_empty_text).getVisibility());
    }

    @Test
    public void unlockMovesVideoBackToSavedFiles() throws Exception {
        File video = savedVideo("p.mp4", true);
        Activity activity = StartApp.start();
        PrivateVideoFragment folder = openPrivateFolder(activity, "1967");

        itemAction(activity, folder, 0, R.id.move_to_gallery_text);
        // Unlock asks for confirmation in a dialog; its button is found by the unlock string.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.unlock));
        StartApp.settle();

        // The file returns to the save folder with its 1024 bytes, and the record loses the
        // private flag and takes the new path.
        File unlocked = new File(saveFolder(), "p.mp4");
        assertEquals(1024, unlocked.length());
        assertFalse(video.exists());
        SavedVideoItem item = record("p.mp4");
        assertFalse(item.isPrivate());
        assertEquals(unlocked.getAbsolutePath(), item.getPath());
        assertEquals(0, folder.adapter.videos.size());
    }

    @Test
    public void selectionToolbarSelectsAllAndDeletesOrUnlocksSelected() throws Exception {
        File first = savedVideo("p1.mp4", true);
        File second = savedVideo("p2.mp4", true);
        File third = savedVideo("p3.mp4", true);
        Activity activity = StartApp.start();
        PrivateVideoFragment folder = openPrivateFolder(activity, "1967");
        RecyclerView list = folder.getBinding().videoList;

        // The popup's select entry starts selecting with nothing selected.
        activity.findViewById(R.id.private_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select).performClick();
        StartApp.settle();
        // The count title reads "0 selected" and the delete button appears as soon as selection
        // starts.
        assertEquals("0 selected", count(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.private_delete).getVisibility());

        // In selection mode a row click selects the video instead of playing it.
        list.getChildAt(0).performClick();
        StartApp.settle();
        assertEquals("1 selected", count(activity));
        assertTrue(folder.adapter.videos.get(0).isSelected());

        // Back leaves the selection before it leaves the screen.
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartApp.settle();
        // After back no row is in the selection state, yet the folder is still the shown screen.
        assertFalse(folder.adapter.videos.get(0).isInSelectionState());
        assertTrue(folder.isVisible());

        // A long click on the third row enters selection and the click selects it; the checks
        // expect that row to be p3.mp4.
        list.getChildAt(2).performLongClick();
        StartApp.settle();
        list.getChildAt(2).performClick();
        StartApp.settle();
        activity.findViewById(R.id.private_unlock).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.unlock));
        StartApp.settle();
        assertFalse(third.exists());
        assertTrue(new File(saveFolder(), "p3.mp4").exists());
        // Only the unlocked video left, so two remain.
        assertEquals(2, folder.adapter.videos.size());

        list.getChildAt(0).performLongClick();
        StartApp.settle();
        // Select all picks both remaining rows, giving "2 selected".
        activity.findViewById(R.id.private_select_all).performClick();
        StartApp.settle();
        assertEquals("2 selected", count(activity));
        activity.findViewById(R.id.private_delete).performClick();
        StartApp.settle();
        assertFalse(first.exists() || second.exists());
        assertEquals(0, folder.adapter.videos.size());
        // With the list empty, the title goes back to the private_videos string instead of a
        // count.
        assertEquals(activity.getString(R.string.private_videos), count(activity));
    }

    @Test
    public void websiteActionOpensTheVideoPageInANewBrowserTab() throws Exception {
        savedVideo("p.mp4", true);
        Activity activity = StartApp.start();
        PrivateVideoFragment folder = openPrivateFolder(activity, "1967");
        // ViewModelProvider on the same activity returns the instance it already holds, so these
        // are the app's own tabs.
        CommonViewModel common = new ViewModelProvider((FragmentActivity) activity, new ViewModelFactory(activity))
                .get(CommonViewModel.class);
        // Taken before the action, so the new tab is expected at index tabs, right after the
        // existing ones.
        int tabs = common.tabItems.size();

        itemAction(activity, folder, 0, R.id.go_to_website_text);

        assertEquals(tabs + 1, common.tabItems.size());
        TabItem tab = common.tabItems.get(tabs);
        // The tab opens the page stored in the record and is titled with the video's name; the
        // folder is removed and that tab's fragment is shown.
        assertEquals("https://example.com/", tab.getLastVisitedUrl());
        assertEquals("p.mp4", tab.getTitle());
        assertTrue(tab.isTabSelected());
        assertFalse(folder.isAdded());
        assertTrue(common.fragments.get(tabs).isVisible());
    }

    /** Opens the row's action sheet and taps the action. */
    private static void itemAction(Activity activity, PrivateVideoFragment folder, int row, int action) throws InterruptedException {
        // The row's private_check view opens the action sheet, which is then fetched by its tag.
        folder.getBinding().videoList.getChildAt(row).findViewById(R.id.private_check).performClick();
        StartApp.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("SavedVideoActionDialog");
        sheet.requireView().findViewById(action).performClick();
        StartApp.settle();
    }

    private static String count(Activity activity) {
        // This title shows either the selection count or the folder's name.
        return ((TextView) activity.findViewById(R.id.private_count)).getText().toString();
    }
}
