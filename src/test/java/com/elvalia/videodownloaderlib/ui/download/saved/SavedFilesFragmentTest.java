/*
 * Robolectric tests that drive the saved-files tab of the started app from end to end. setUp
 * resets the shared preferences holder, maps the public folders into external storage, grants the
 * storage permission, writes one video with its record, and only then starts the app, so the first
 * list load already sees that video. The helpers open the tab through the bottom navigation,
 * settle, and then look the fragment up among the visible ones. Item actions go through a row's
 * more button and then the item dialog. Each test checks the outcome on disk (the file and the
 * record folder), in the adapter and views, in started intents, on the clipboard, and in the log.
 */
package com.elvalia.videodownloaderlib.ui.download.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prefs.LiveSharedPreferencesHolder;
import app.res.drawable.ViewUtils;
import app.viewmodel.ViewModelFactory;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.ExtensionsKt;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.download.DownloadRequest;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.data.pin.UserType;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.ui.download.detail.WatchVideoFragment;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.pin.PinAssignmentFragment;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The saved-files tab on the running app: the records and files are the ones a finished download
 * leaves (saveDownloadInfo), the tab is opened from the bottom navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesFragmentTest {

    /**
     * Bytes written as every video file; the move test compares the moved file with them, and the
     * share test expects the provider to report their length, 3, as the size.
     */
    private static final byte[] CONTENT = {1, 2, 3};
    /**
     * Source page stored in each record; the website action is expected to load exactly this URL
     * in the browser tab.
     */
    private static final String PAGE = "https://site.example/page";

    private Context context;
    private VideoDownloaderActivity activity;
    /**
     * The clip.mp4 file written in setUp, which is row 0 whenever it is the only saved video.
     */
    private File video;

    /** A downloaded video in the Downloads folder and its record, as FileDownloaderService leaves them. */
    private File saveVideo(String name) throws Exception {
        // In these tests this resolves inside external storage, because setUp maps the public
        // folders there before the first call.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates the folder on first use so that the write below has a parent directory.
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), CONTENT);
        // Of these arguments, the tests rely only on the name, the download URL and PAGE.
        VideoInfo info = new VideoInfo(name, "https://cdn.example/v.mp4", "https://cdn.example/v.jpg", 0L,
                PAGE, 360, 3f, 0f, false, null, 0L, false);
        // One path paired with one download URL, both taken from the same file and info.
        DownloadRequest request = new DownloadRequest(List.of(file.getPath()), List.of(info.getDownloadUrl()), info, false);
        // Writes the record into the folder that records() lists, in the same way a finished
        // download does.
        ExtensionsKt.saveDownloadInfo(request, 3f, new Gson(), context);
        Thread.sleep(2); // records are named by the millisecond
        return file;
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        LiveSharedPreferencesHolder.instance = null; // else it keeps an earlier test's preferences
        // As on a device, the public folders (Downloads) lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Granted before the app starts; with the permission denied the list stays empty until the
        // grant arrives, as the permission test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saved before the activity starts, so the tab's first load finds it.
        video = saveVideo("clip.mp4");
        activity = (VideoDownloaderActivity) StartApp.start();
    }

    private SavedFilesFragment openSavedTab() throws Exception {
        // Clears the log so that reviewRequested sees only what this opening logs; the review test
        // opens the tab three times.
        ShadowLog.clear();
        activity.getBinding().bottomNavView.setSelectedItemId(R.id.navigation_saved_files);
        StartApp.settle();
        // After the tab switch, the saved-files fragment must be visible, or find fails the test.
        return find(SavedFilesFragment.class);
    }

    /**
     * Returns the first fragment of the type that is also visible, which skips hidden tabs that
     * the manager still holds; when there is none it throws AssertionError, so the test fails with
     * the type's name.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    private View row(SavedFilesFragment fragment, int position) {
        // The row must already be laid out; RecyclerView gives a null holder for positions it has
        // not bound, and the call then throws.
        return fragment.getBinding().fileList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's item dialog and taps one of its actions. */
    private void itemAction(SavedFilesFragment fragment, int actionTextId) throws Exception {
        row(fragment, 0).findViewById(R.id.saved_more).performClick();
        StartApp.settle();
        // The dialog is found as a visible fragment, and the tapped action is looked up by the id
        // of its text view.
        find(SavedVideoItemActionDialog.class).requireView().findViewById(actionTextId).performClick();
        StartApp.settle();
    }

    private void click(View view) throws Exception {
        view.performClick();
        StartApp.settle();
    }

    private List<String> records() {
        // One file per saved download; saveVideo sleeps between records so that their names, which
        // come from the millisecond, do not collide.
        return Arrays.asList(new File(ViewUtils.getSavedItemsFolderPath(context)).list());
    }

    private boolean reviewRequested() {
        // Counts a review request only when a log line tagged PlayCore mentions
        // requestInAppReview.
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview"));
    }

    /** The PIN screen opens for a user with a PIN; the right PIN hands on to the callback it was given. */
    private void passPinScreen() throws Exception {
        PinAssignmentFragment pin = find(PinAssignmentFragment.class);
        // A stored PIN makes the screen open for a signed user; see signIn.
        assertEquals(UserType.SIGNED, pin.requireArguments().getParcelable("KEY_USER_TYPE"));
        // Invoking the completion callback directly stands in for entering the right PIN.
        pin.getPinCompleteCallback().invoke();
        StartApp.settle();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree for a text view whose text matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void signIn() {
        // A stored private-folder PIN is what makes the PIN screen open with UserType.SIGNED in
        // the tests below.
        context.getSharedPreferences("lyrebird_video_downloader", 0).edit().putInt("key_private_folder_pin", 1234).commit();
    }

    @Test
    public void aTapPlaysTheVideo() throws Exception {
        // A plain tap on row 0, outside selection mode, opens the watch screen.
        click(row(openSavedTab(), 0));

        VideoView videoView = find(WatchVideoFragment.class).requireView().findViewById(R.id.video_view);
        // The video view is given the file URI of the downloaded clip.
        assertEquals(Uri.fromFile(video).toString(), shadowOf(videoView).getVideoURIString());
        DataSource source = DataSource.toDataSource(video.getPath());
        // Registers a 1000 ms duration with no preparation delay for this path, so that the shadow
        // player can prepare it synchronously.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        // Calls the fragment's own prepared listener with the prepared player; the assertion after
        // it shows that the listener starts playback.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        // The watch screen hides the bottom navigation.
        assertEquals(View.GONE, activity.getBinding().bottomNavView.getVisibility());
    }

    @Test
    public void moveToPrivateGoesThroughThePinScreen() throws Exception {
        signIn();
        SavedFilesFragment fragment = openSavedTab();
        itemAction(fragment, R.id.move_to_private_text);
        // Nothing moves before the PIN is passed.
        assertTrue(video.exists());
        PinAssignmentFragment pin = find(PinAssignmentFragment.class);
        assertEquals(UserType.SIGNED, pin.requireArguments().getParcelable("KEY_USER_TYPE"));
        pin.getPinCompleteCallback().invoke();
        // Polls up to 40 times; each round sleeps 25 ms of real time and then advances the main
        // looper by 100 ms, so the loop covers about 1 s of real time and 4 s of looper time,
        // enough for the move to finish and the snackbar text to appear.
        boolean shown = false; // the snackbar shows for 1.5 s once the move is done
        for (int i = 0; i < 40 && !shown; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            shown = shows(activity.getWindow().getDecorView(), context.getString(R.string.moved_to_private_folder));
        }
        assertTrue(shown);

        assertFalse(video.exists());
        // The file keeps its name inside the private folder.
        File moved = new File(ViewUtils.getPrivateFolderPath(context), "clip.mp4");
        assertTrue(Arrays.equals(CONTENT, Files.readAllBytes(moved.toPath())));
        // The move updates the existing record instead of adding a second one.
        assertEquals(1, records().size());
        SavedVideoItem record = new Gson().fromJson(
                Files.readString(new File(ViewUtils.getSavedItemsFolderPath(context), records().get(0)).toPath()), SavedVideoItem.class);
        assertTrue(record.isPrivate());
        assertEquals(moved.getPath(), record.getPath());
        StartApp.settle();
        // Once settled, the private item is no longer listed in the saved tab.
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() throws Exception {
        itemAction(openSavedTab(), R.id.share_text);

        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider, not a file URI.
        assertEquals("com.elvalia.videodownloader.provider", uri.getAuthority());
        // Querying the provider must report the file's name and its 3-byte size, which shows that
        // the URI resolves to the saved file.
        try (Cursor file = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("clip.mp4", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(CONTENT.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void renameRefusesAnInvalidNameAndRenamesTheFileAndRecord() throws Exception {
        SavedFilesFragment fragment = openSavedTab();
        itemAction(fragment, R.id.rename_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name);
        // The field is prefilled with the name without its extension.
        assertEquals("clip", name.getText().toString());

        // A slash is rejected: a toast appears, the dialog stays open, and the file is left
        // untouched.
        name.setText("bad/name");
        click(dialog.findViewById(R.id.rename));
        assertEquals(context.getString(R.string.video_name_not_valid_message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(video.exists());

        // Spaces are accepted, and the .mp4 extension is added back to the new name.
        name.setText("holiday 2");
        click(dialog.findViewById(R.id.rename));
        assertFalse(dialog.isShowing());
        assertFalse(video.exists());
        File renamed = new File(video.getParentFile(), "holiday 2.mp4");
        assertTrue(renamed.exists());
        // The rename rewrites the existing record instead of adding a new one.
        assertEquals(1, records().size());
        // The adapter's item now points at the renamed path.
        assertEquals(renamed.getPath(), fragment.adapter.savedVideos.get(0).getPath());
        assertEquals("holiday 2.mp4", fragment.adapter.savedVideos.get(0).getName());
    }

    @Test
    public void websiteOpensThePageInANewBrowserTab() throws Exception {
        itemAction(openSavedTab(), R.id.go_to_website_text);

        // With the activity as owner, the provider returns the shared CommonViewModel that the
        // browser uses.
        CommonViewModel common = new ViewModelProvider(activity, new ViewModelFactory(activity)).get(CommonViewModel.class);
        assertEquals(PAGE, common.getSelectedTab().getLastVisitedUrl());
        assertEquals(R.id.navigation_browser, activity.getBinding().bottomNavView.getSelectedItemId());
        TabHolderFragment tab = find(TabHolderFragment.class);
        // The visible tab holder must be the fragment of the selected tab.
        assertEquals(common.fragments.get(common.selectedTabIndex), tab);
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.web_content).getVisibility());
        assertEquals(PAGE, ((TextView) tab.requireView().findViewById(R.id.browser_url)).getText().toString());
    }

    @Test
    public void locationShowsThePathAndCopiesIt() throws Exception {
        itemAction(openSavedTab(), R.id.download_location_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(video.getPath(), ((TextView) dialog.findViewById(R.id.file_path)).getText().toString());

        // Copy puts the path on the clipboard and closes the dialog.
        click(dialog.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(video.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteRemovesTheFileAndRecord() throws Exception {
        SavedFilesFragment fragment = openSavedTab();
        // A single-item delete needs no confirmation, unlike the multi-select delete below, which
        // needs a yes.
        itemAction(fragment, R.id.delete_text);

        assertFalse(video.exists());
        assertTrue(records().isEmpty());
        assertEquals(0, fragment.adapter.getItemCount());
        // When the list is empty, the empty-state image shows.
        assertEquals(View.VISIBLE, fragment.getBinding().emptyImage.getVisibility());
    }

    @Test
    public void selectSelectAllAndDeleteSelected() throws Exception {
        File second = saveVideo("second.mp4");
        File third = saveVideo("third.mp4");
        SavedFilesFragment fragment = openSavedTab();
        // Three saved videos give three rows.
        assertEquals(3, fragment.adapter.getItemCount());

        // The select button puts every item into selection state.
        click(fragment.getBinding().selectButton);
        assertTrue(fragment.adapter.savedVideos.stream().allMatch(SavedVideoItem::isInSelectionState));
        activity.getOnBackPressedDispatcher().onBackPressed(); // the first back only leaves selection
        StartApp.settle();
        assertFalse(fragment.adapter.savedVideos.stream().anyMatch(SavedVideoItem::isInSelectionState));
        // Back does not leave the tab while selection is being cleared.
        assertEquals(R.id.navigation_saved_files, activity.getBinding().bottomNavView.getSelectedItemId());

        click(fragment.getBinding().selectButton);
        // In selection mode, a row tap toggles that row, and the title shows the count, "1".
        click(row(fragment, 1));
        assertEquals(context.getString(R.string.selected_place_holder, "1"), fragment.getBinding().titleText.getText().toString());
        click(fragment.getBinding().deleteButton);
        // The confirm dialog's yes deletes the selected item, which removes both its row and its
        // record.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(2, records().size());

        click(fragment.getBinding().selectButton);
        // Select all marks every item, so the next delete removes all three files.
        click(fragment.getBinding().selectAllButton);
        assertTrue(fragment.adapter.savedVideos.stream().allMatch(SavedVideoItem::isSelected));
        click(fragment.getBinding().deleteButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertFalse(video.exists() || second.exists() || third.exists());
        assertTrue(records().isEmpty());
        // Deleting everything also ends selection mode.
        assertFalse(fragment.viewModel.screenStatus.getValue().isInSelectionState);
    }

    @Test
    public void aNonEmptyListAsksForAReview() throws Exception {
        openSavedTab();
        // With the default preferences, a non-empty list requests a review.
        assertTrue(reviewRequested());
    }

    @Test
    public void theReviewIsAskedOncePerPeriodAndNotWhenTurnedOff() throws Exception {
        // With the review switch off, no review is requested.
        context.getSharedPreferences("lyrebird_video_downloader", 0).edit().putBoolean("key_in_app_review_state", false).commit();
        openSavedTab();
        assertFalse(reviewRequested());

        context.getSharedPreferences("lyrebird_video_downloader", 0).edit().putBoolean("key_in_app_review_state", true).commit();
        SharedPreferences review = context.getSharedPreferences("REVIEW_LIB_SHARED", 0);
        // Last check one hour ago, which is inside the one-day period.
        review.edit().putLong("last_time_checked", System.currentTimeMillis() - 3_600_000L).commit();
        // Leaving the tab first makes the next openSavedTab a real switch back, so the tab shows
        // again.
        activity.getBinding().bottomNavView.setSelectedItemId(R.id.navigation_browser);
        openSavedTab();
        assertFalse(reviewRequested()); // within the one-day period

        // 25 hours is past the one-day period, so a review is requested again.
        review.edit().putLong("last_time_checked", System.currentTimeMillis() - 25 * 3_600_000L).commit();
        activity.getBinding().bottomNavView.setSelectedItemId(R.id.navigation_browser);
        openSavedTab();
        assertTrue(reviewRequested());
    }

    @Test
    public void withoutPermissionTheListIsAskedForAndLoadsOnceGranted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SavedFilesFragment fragment = openSavedTab();
        // With the permission denied the list is not loaded, and a request for
        // WRITE_EXTERNAL_STORAGE is made instead.
        assertEquals(0, fragment.adapter.getItemCount());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered to the activity, and the fragment then loads the list and finds
        // the one video.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        StartApp.settle();
        assertEquals(1, fragment.adapter.getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyStateAndItsIconOpensPrivateVideos() throws Exception {
        signIn();
        assertTrue(video.delete()); // a record whose file is gone is left out
        SavedFilesFragment fragment = openSavedTab();

        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.getBinding().emptyImage.getVisibility());
        assertEquals(View.VISIBLE, fragment.getBinding().emptyText.getVisibility());
        assertEquals(View.GONE, fragment.getBinding().fileList.getVisibility());
        // An empty list requests no review.
        assertFalse(reviewRequested());

        // The empty-state icon leads through the PIN screen to the private videos.
        click(fragment.getBinding().emptyStateIcon);
        passPinScreen();
        assertNotNull(find(PrivateVideoFragment.class));
    }
}
