/*
 * Each test starts the whole app with StartApp.start(), opens the saver through openStatuses and
 * drives it with clicks, back presses and permission answers, calling StartApp.settle() after each
 * step so pending work ends before the checks. setUp builds the state every test relies on: an
 * image status, a 2048-byte video status and a .nomedia file on disk, a registered video frame, a
 * granted write permission and a save-path preference that points at a Saved folder. A save is
 * checked by the copy's length, by a media-scan broadcast and by a progress dialog that was shown
 * and then dismissed. Fragments are reached through find, which returns only a fragment that is
 * not hidden, so once the detail screen opens it returns the detail rather than the list.
 */
package com.elvalia.videodownloaderlib.ui.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.LiveSharedPreferencesHolder;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus;
import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStoryType;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

/**
 * The WhatsApp status saver, opened from the browser home page's WhatsApp shortcut, over statuses
 * written to the two .Statuses folders of Robolectric's external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusSaveFragmentTest {

    /**
     * Robolectric's external storage root; both status folders and the save folder sit under it.
     */
    private File external;
    private File saveFolder;
    private File image;
    private File video;

    @Before
    public void setUp() throws Exception {
        // Cleared so each test's app starts without the instance that an earlier test left in this
        // static field.
        LiveSharedPreferencesHolder.instance = null;
        // Granted up front so the saver lists files without asking; the two permission tests deny
        // it again before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        external = Environment.getExternalStorageDirectory();
        image = new File(external, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/a.jpg");
        video = new File(external, "WhatsApp/Media/.Statuses/b.mp4");
        // Real picture data (an 8 x 8 red PNG), so the grid thumbnail and the detail view's drawn
        // centre pixel can be checked.
        writeImage(image);
        write(video, 2048);
        // The list test expects exactly two statuses, so this .nomedia file in the image folder
        // must not appear in the list.
        write(new File(image.getParentFile(), ".nomedia"), 0);
        // A video frame for the thumbnail: 100 x 100, two seconds long, read at its middle.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "100");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "100");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame time is in microseconds: 1_000_000 is 1 s, which is the middle of the 2000 ms
        // duration given above.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1_000_000L, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        saveFolder = new File(external, "Saved");
        // The app's save-path preference, so every saved copy is expected in saveFolder.
        RuntimeEnvironment.getApplication().getSharedPreferences("lyrebird_video_downloader", 0).edit()
                .putString("key_save_path_preference", saveFolder.getAbsolutePath()).commit();
    }

    @After
    public void tearDown() {
        // addMetadata and addFrame fill static shadow state, so it is reset to keep one test's
        // video out of the next.
        ShadowMediaMetadataRetriever.reset();
    }

    @Test
    public void listsBothStatusFoldersAsGridWithThumbnails() throws Exception {
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);

        List<WhatsAppStatus> statuses = fragment.adapter.statuses;
        assertEquals(2, statuses.size());
        // Whole statuses are compared, so name, path, type and both flags must all match; the
        // image's folder is listed before the video's.
        assertEquals(new WhatsAppStatus("a.jpg", image.getAbsolutePath(), WhatsAppStoryType.IMAGE, false, false), statuses.get(0));
        assertEquals(new WhatsAppStatus("b.mp4", video.getAbsolutePath(), WhatsAppStoryType.VIDEO, false, false), statuses.get(1));
        RecyclerView grid = fragment.getBinding().statusList;
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // Both statuses are laid out as grid children, which the thumbnail loop below reads by
        // index.
        assertEquals(2, grid.getChildCount());
        // The saver hides the bottom navigation; the back test checks that it comes back once the
        // saver is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_nav_view).getVisibility());
        // The image comes from its file, the video's from a frame (VideoThumbnailHandler); only
        // the video carries the play mark.
        for (int i = 0; i < 2; i++) {
            View item = grid.getChildAt(i);
            Drawable thumbnail = ((ImageView) item.findViewById(R.id.status_thumbnail)).getDrawable();
            assertTrue("thumbnail " + i, thumbnail instanceof BitmapDrawable);
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, item.findViewById(R.id.status_type).getVisibility());
        }
    }

    @Test
    public void savesSelectedStatusesToSavePathWithProgressDialog() throws Exception {
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);
        RecyclerView grid = fragment.getBinding().statusList;

        // The long click only puts the grid into selection mode: the save below copies b.mp4
        // alone, so a.jpg stays unselected, and the click on item 1 is the one selection counted
        // in the title.
        grid.getChildAt(0).performLongClick();
        StartApp.settle();
        assertTrue(fragment.adapter.statuses.get(0).isInSelectionState());
        assertEquals(View.VISIBLE, fragment.getBinding().saveButton.getVisibility());
        grid.getChildAt(1).performClick();
        StartApp.settle();
        assertEquals("1 selected", fragment.getBinding().titleText.getText().toString());

        activity.findViewById(R.id.status_save_save).performClick();
        StartApp.settle();

        // 2048 bytes, the size that setUp wrote for the video.
        File copy = new File(saveFolder, "b.mp4");
        assertEquals(2048, copy.length());
        assertFalse(new File(saveFolder, "a.jpg").exists());
        // The progress dialog must have been shown during the save and closed once it finished.
        assertTrue(ShadowDialog.getShownDialogs().contains(fragment.progressDialog));
        assertFalse(fragment.progressDialog.isShowing());
        assertScanned(copy);
        // After a save, every status leaves both the selected state and selection mode.
        for (WhatsAppStatus status : fragment.adapter.statuses) {
            assertFalse(status.isSelected() || status.isInSelectionState());
        }
    }

    @Test
    public void selectThenBackLeavesSelectionBeforeLeavingScreen() throws Exception {
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);

        // Select-all enters selection mode; the help button is hidden while selecting.
        activity.findViewById(R.id.status_save_select_all).performClick();
        StartApp.settle();
        assertTrue(fragment.adapter.statuses.get(1).isInSelectionState());
        assertEquals(View.GONE, activity.findViewById(R.id.status_save_help).getVisibility());

        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartApp.settle();
        assertFalse(fragment.adapter.statuses.get(1).isInSelectionState());
        assertTrue(fragment.isAdded());

        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartApp.settle();
        assertFalse(fragment.isAdded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_nav_view).getVisibility());
    }

    @Test
    public void helpOpensHowTo() throws Exception {
        Activity activity = StartApp.start();
        openStatuses(activity);

        activity.findViewById(R.id.status_save_help).performClick();
        StartApp.settle();

        assertNotNull(find(activity, WhatsAppHowToFragment.class));
    }

    /**
     * Uses Robolectric's native graphics so the decoded file's pixels are really drawn into the
     * bitmap checked below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsImageOrVideoWithShareSaveAndBack() throws Exception {
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);

        fragment.getBinding().statusList.getChildAt(0).performClick();
        StartApp.settle();
        WhatsAppStatusDetailFragment detail = find(activity, WhatsAppStatusDetailFragment.class);
        assertEquals(image.getAbsolutePath(), detail.filePath);
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.status_image_container).getVisibility());
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.status_video_container).getVisibility());
        // The start's graphics decode the file and draw it.
        View picture = detail.requireView().findViewById(R.id.status_image);
        Bitmap drawn = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));
        // The 8 x 8 red picture is scaled to the view, so its centre pixel is red.
        assertEquals(Color.RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));

        detail.requireView().findViewById(R.id.status_share).performClick();
        // Sharing goes through a chooser that wraps a SEND intent; the stream is a content Uri
        // under the app's provider authority, not a file Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elvalia.videodownloader.provider", stream.getAuthority());

        detail.requireView().findViewById(R.id.status_save).performClick();
        StartApp.settle();
        File copy = new File(saveFolder, "a.jpg");
        assertEquals(image.length(), copy.length());
        assertScanned(copy);
        // Saving from the detail screen also shows a dialog and closes it when done.
        assertTrue(ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());

        detail.requireView().findViewById(R.id.status_back).performClick();
        StartApp.settle();
        assertFalse(detail.isAdded());
        // The list fragment must be shown again, which is also what lets find return the new
        // detail below.
        assertFalse(fragment.isHidden());

        // Item 1 is the video, so the detail switches to its video container.
        fragment.getBinding().statusList.getChildAt(1).performClick();
        StartApp.settle();
        detail = find(activity, WhatsAppStatusDetailFragment.class);
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.status_image_container).getVisibility());
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.status_video_container).getVisibility());
    }

    @Test
    public void aStatusGoneBeforeSavingEndsInTheErrorMessage() throws Exception {
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);
        RecyclerView grid = fragment.getBinding().statusList;
        // As in the save test, the long click starts selection and the click then selects only the
        // video.
        grid.getChildAt(1).performLongClick();
        StartApp.settle();
        grid.getChildAt(1).performClick();
        StartApp.settle();
        // With the video deleted, its copy can only fail.
        assertTrue(video.delete());

        activity.findViewById(R.id.status_save_save).performClick();
        // The message is looked for before the clock moves on, since it leaves by itself.
        boolean shown = false;
        // Polls every 25 ms of real time, at most 80 times (2 s), without settling the main
        // looper.
        for (int i = 0; i < 80 && !shown; i++) {
            Thread.sleep(25);
            shown = PrivateFolderSupport.showsText(activity.getWindow().getDecorView(), activity.getString(R.string.error_occurred));
        }

        assertTrue(shown);
        assertFalse(fragment.progressDialog.isShowing());
        // A failed save keeps the status selected.
        assertTrue(fragment.adapter.statuses.get(1).isSelected());
    }

    @Test
    public void storageDeniedWithRationaleIsAskedAgainAndListsOnGrant() throws Exception {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Denied before start, so opening the saver asks for the permission and lists nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(write);
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);
        assertEquals(0, fragment.adapter.statuses.size());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(write, request.requestedPermissions[0]);

        // With a rationale to show, a denial makes the fragment ask again instead of giving up.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(write, true);
        answer(activity, request, PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A new request object shows that a second request was made.
        assertNotSame(request, again);
        assertEquals(0, fragment.adapter.statuses.size());

        // Granted in the shadow before the answer, so the fragment's permission check passes when
        // it lists again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        answer(activity, again, PackageManager.PERMISSION_GRANTED);
        StartApp.settle();
        assertEquals(2, fragment.adapter.statuses.size());
    }

    @Test
    public void storageDeniedForGoodOffersTheAppSettings() throws Exception {
        // No rationale is set here, so the denial counts as final and the fragment offers the app
        // settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = StartApp.start();
        WhatsAppStatusSaveFragment fragment = openStatuses(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        answer(activity, request, PackageManager.PERMISSION_DENIED);

        View root = activity.getWindow().getDecorView();
        assertTrue(PrivateFolderSupport.showsText(root, activity.getString(R.string.give_permission_title)));
        PrivateFolderSupport.clickText(root, activity.getString(R.string.ok_title));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    /** The user's answer to the request, handed back as the system does, which ends the request. */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        // While this private Activity flag is set, a new permission request is not passed on, so
        // it is cleared here; the fragment's second request in the rationale test depends on this.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        // One result per requested permission; these tests ask for a single one.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    static WhatsAppStatusSaveFragment openStatuses(Activity activity) throws InterruptedException {
        // The WhatsApp shortcut on the browser home page opens the saver.
        activity.findViewById(R.id.brand_whatsapp).performClick();
        StartApp.settle();
        return find(activity, WhatsAppStatusSaveFragment.class);
    }

    static <T extends Fragment> T find(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped; the first shown match in the manager's order wins.
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no fragment of that type is shown.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void assertScanned(File file) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // A save must broadcast a media scan whose data is the copy's file Uri.
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()) && Uri.fromFile(file).equals(intent.getData())) {
                return;
            }
        }
        throw new AssertionError("no media scan for " + file);
    }

    private static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // Red fill; the detail test reads this colour back from the drawn view.
            picture.eraseColor(Color.RED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero-filled bytes; a size of 0 gives an empty file, as used for .nomedia.
            out.write(new byte[size]);
        }
    }
}
