/*
 * Each test starts the app against a MockWebServer whose dispatcher serves .mp4 paths: 8 KB
 * normally, 32 KB for /long.mp4, and a 500 error for the GET of /broken.mp4. chooseInDialog asks
 * for a download through the video-info sheet. Robolectric only records started services, so
 * runStartedServices must then hand the queued intents to the service instance before any download
 * runs. Rows, notifications and files are polled with waitUntil while real threads transfer data.
 * setUp and tearDown reset the server and two static singletons, so no test sees another's
 * downloads.
 */
package com.elvalia.videodownloaderlib.ui.download.progress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.download.DownloadState;
import com.elvalia.videodownloaderlib.data.file.FileDownloaderInstanceCreator;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.service.FileDownloaderService;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment;
import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.DownloadItemBinding2;
import app.download.progress.ProgressTrackAdapter;
import app.prefs.LiveSharedPreferencesHolder;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Downloads chosen in the video-info dialog of the running app, served by MockWebServer: the
 * service writes the file and notifies, and the progress tab shows each row's progress and state.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /** 8 KB, served in 2 KB pieces; /long.mp4 is four times as long, so it can be stopped. */
    private static final byte[] BODY = new byte[8192];

    static {
        // Each byte is i * 31 truncated to a byte, so the content varies along its length and the
        // byte comparison of the saved file catches a missing or misplaced piece.
        for (int i = 0; i < BODY.length; i++) BODY[i] = (byte) (i * 31);
    }

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh server, started in
     * setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private VideoDownloaderActivity activity;
    /**
     * Increased before each onStartCommand, so every call gets a distinct start id, the first
     * being 1.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        // Cleared before the app starts and again in tearDown, so each test begins without a
        // download service or preferences left by another test.
        FileDownloaderInstanceCreator.INSTANCE = null;
        LiveSharedPreferencesHolder.instance = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // For example, /long.mp4 gives 32768 bytes and any other path 8192.
                int size = path.equals("/long.mp4") ? 4 * BODY.length : BODY.length;
                // Only .mp4 paths are served, so the poster request gets 404 and no image.
                if (!path.endsWith(".mp4")) return new MockResponse().setResponseCode(404);
                // Every video has a size; /broken.mp4 answers its download with an error.
                if (request.getMethod().equals("HEAD")) return new MockResponse().setHeader("Content-Length", size);
                if (path.equals("/broken.mp4")) return new MockResponse().setResponseCode(500);
                Buffer body = new Buffer();
                // BODY is written once for 8 KB and four times for /long.mp4, so each 8 KB block
                // of the long file equals BODY.
                for (int i = 0; i < size; i += BODY.length) body.write(BODY);
                // 2048 bytes every 250 ms: about 1 s for 8 KB and 4 s for 32 KB, long enough to
                // see progress between 0 and 100 and to cancel partway.
                return new MockResponse().setBody(body).throttleBody(2048, 250, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Started after the server, because chooseInDialog builds its URLs from the running
        // server.
        activity = (VideoDownloaderActivity) StartApp.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        FileDownloaderInstanceCreator.INSTANCE = null;
        LiveSharedPreferencesHolder.instance = null;
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time plus 50 ms real sleep, about 20 s. The sleep lets
        // the download threads move on, since idleFor only advances the looper's clock. The
        // condition is checked before each round, so the loop stops as soon as it holds.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the video-info dialog from the browser tab, picks the video and taps Download. */
    private void chooseInDialog(String path) throws InterruptedException {
        // The sheet of the last choice has gone.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the visible browser tab, the last one in the list if several; tab stays null when
        // the browser is not shown.
        TabHolderFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHolderFragment && f.isVisible()) tab = (TabHolderFragment) f;
        }
        tab.showVideoDownloadDialog(server.url(path).toString(), server.url("/poster.png").toString());
        VideoInfoBottomSheetDialog[] dialog = new VideoInfoBottomSheetDialog[1];
        // A one-element array, because the lambda cannot assign a local variable. The sheet counts
        // as ready only once its list has a row, which needs the HEAD answer.
        waitUntil(() -> {
            dialog[0] = (VideoInfoBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("VideoInfo");
            return dialog[0] != null && dialog[0].getBinding().recyclerView.getChildCount() > 0;
        });
        // The first row picks the video and the footer text starts the download.
        dialog[0].getBinding().recyclerView.getChildAt(0).performClick();
        dialog[0].getBinding().footerText.performClick();
    }

    /** Hands the intents that the app started the download service with to the bound service. */
    private int runStartedServices() {
        FileDownloaderService service = FileDownloaderInstanceCreator.INSTANCE.getDownloaderService();
        int count = 0;
        // Drains the whole queue: intents without KEY_DOWNLOAD_REQUEST are taken off and dropped
        // uncounted. The count lets tests assert how many downloads were requested, for example 0
        // when Wi-Fi only refuses one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.hasExtra("KEY_DOWNLOAD_REQUEST")) {
                service.onStartCommand(intent, 0, ++startId);
                count++;
            }
        }
        return count;
    }

    private ProgressTrackFragment openProgressTab() {
        activity.getBinding().bottomNavView.setSelectedItemId(R.id.navigation_progress);
        // Runs the looper so the tab switch is applied. The search takes the first
        // ProgressTrackFragment in the list, whether visible or not.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgressTrackFragment) return (ProgressTrackFragment) f;
        }
        throw new AssertionError("no progress tab");
    }

    private static DownloadItemBinding2 row(ProgressTrackFragment tab, int position) {
        return ((ProgressTrackAdapter.ProgressViewHolder)
                tab.getBinding().progressList.findViewHolderForAdapterPosition(position)).binding;
    }

    private static boolean rowSays(ProgressTrackFragment tab, int position, String state) {
        // False rather than an exception while the row does not exist or is not bound yet, so it
        // can be polled. The state is the suffix of the size text, for example a text ending
        // "(Done)".
        return tab.adapter.videos.size() > position
                && tab.getBinding().progressList.findViewHolderForAdapterPosition(position) != null
                && row(tab, position).sizeView.getText().toString().endsWith("(" + state + ")");
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static File saved(VideoInfo video) {
        // Files land in the public Downloads folder as the video's name plus .mp4.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                video.getName() + ".mp4");
    }

    @Test
    public void chosenVideoIsWrittenWhileTheTabShowsItsProgressThenDone() throws Exception {
        chooseInDialog("/clip.mp4");
        assertEquals(1, runStartedServices());
        ProgressTrackFragment tab = openProgressTab();

        // While it runs: the row moves, and the notification shows it with its Cancel action.
        waitUntil(() -> tab.getBinding().progressList.findViewHolderForAdapterPosition(0) != null
                && row(tab, 0).progressBar.getProgress() > 0 && row(tab, 0).progressBar.getProgress() < 100);
        VideoInfo video = tab.adapter.videos.get(0);
        // The progress notification's id is the download time cast to an int, so each download has
        // its own; the same id shows it removed once done.
        Notification progress = shadowOf(notifications()).getNotification((int) video.getDownloadTime());
        assertEquals(app.getString(R.string.cancel_title), progress.actions[0].title);

        waitUntil(() -> rowSays(tab, 0, "Done"));
        assertEquals(DownloadState.COMPLETED, tab.adapter.videos.get(0).getDownloadState());
        assertEquals(100, row(tab, 0).progressBar.getProgress());
        // The saved file must equal BODY byte for byte.
        assertArrayEquals(BODY, Files.readAllBytes(saved(video).toPath()));
        assertNull(shadowOf(notifications()).getNotification((int) video.getDownloadTime()));
        // The completion notification uses the fixed id 943, apart from the per-download ids; the
        // error test reads the same id.
        assertEquals(app.getString(R.string.video_downloaded_notification_title_pattern) + " : " + video.getName(),
                shadowOf(shadowOf(notifications()).getNotification(943)).getContentTitle());
        // The saved-video record and the gallery scan of the file.
        File[] records = new File(app.getFilesDir(), "saved_videos").listFiles();
        // One record file in saved_videos, whose text holds the saved file's absolute path.
        assertEquals(1, records.length);
        assertTrue(new String(Files.readAllBytes(records[0].toPath())).contains(saved(video).getAbsolutePath()));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast carries the saved file's Uri: the gallery scan.
        assertEquals(Uri.fromFile(saved(video)), broadcasts.get(broadcasts.size() - 1).getData());
    }

    @Test
    public void notificationCancelStopsTheDownloadAndTheRowRestartsItAfresh() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseInDialog("/long.mp4");
        runStartedServices();
        waitUntil(() -> shadowOf(notifications()).size() > 0);
        // The Cancel action's PendingIntent is unwrapped to its intent and delivered to the
        // service directly, standing for the tap on the notification.
        Intent cancel = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).actions[0].actionIntent).getSavedIntent();
        assertEquals("action_cancel_progress", cancel.getAction());
        FileDownloaderInstanceCreator.INSTANCE.getDownloaderService().onStartCommand(cancel, 0, ++startId);

        // The tab, opened afterwards, shows the row cancelled with its restart button.
        ProgressTrackFragment tab = openProgressTab();
        waitUntil(() -> rowSays(tab, 0, app.getString(R.string.download_cancelled)));
        VideoInfo video = tab.adapter.videos.get(0);
        assertEquals(View.VISIBLE, row(tab, 0).playIconView.getVisibility());
        // The length is sampled, then 600 ms pass, more than two 250 ms throttle periods; an
        // unchanged length shows writing stopped, and under 32768 bytes shows it stopped before
        // the end.
        long stoppedAt = saved(video).length();
        Thread.sleep(600);
        assertEquals(stoppedAt, saved(video).length());
        assertTrue(stoppedAt < 4 * BODY.length);
        // Cancelling removes every notification.
        assertEquals(0, shadowOf(notifications()).size());

        // Restart downloads it again from the start, over the part already written.
        row(tab, 0).playIconView.performClick();
        assertEquals(1, runStartedServices());
        waitUntil(() -> rowSays(tab, 0, "Done"));
        assertEquals(video.getDownloadTime(), tab.adapter.videos.get(0).getDownloadTime());
        assertEquals(4 * BODY.length, saved(video).length());
    }

    @Test
    public void theNotificationCancelOfTheFirstOfTwoDownloadsStopsThatOneOnly() throws Exception {
        chooseInDialog("/long.mp4");
        // Choosing the same path twice gives two separate downloads and rows.
        chooseInDialog("/long.mp4");
        assertEquals(2, runStartedServices());
        ProgressTrackFragment tab = openProgressTab();
        waitUntil(() -> tab.adapter.videos.size() == 2 && shadowOf(notifications()).size() == 2);
        // The row with the smaller download time, whatever its position in the adapter.
        int first = tab.adapter.videos.get(0).getDownloadTime() < tab.adapter.videos.get(1).getDownloadTime() ? 0 : 1;
        Notification progress = shadowOf(notifications()).getNotification((int) tab.adapter.videos.get(first).getDownloadTime());
        FileDownloaderInstanceCreator.INSTANCE.getDownloaderService()
                .onStartCommand(shadowOf(progress.actions[0].actionIntent).getSavedIntent(), 0, ++startId);

        // Only the cancelled download stops; the other still reaches Done.
        waitUntil(() -> rowSays(tab, first, app.getString(R.string.download_cancelled)) && rowSays(tab, 1 - first, "Done"));
    }

    @Test
    public void errorResponseShowsTheErrorInTheRowAndTheNotification() throws Exception {
        chooseInDialog("/broken.mp4");
        runStartedServices();
        ProgressTrackFragment tab = openProgressTab();
        // A 500 answer leaves the row Failed and shows the error notification under id 943.
        waitUntil(() -> rowSays(tab, 0, "Failed"));
        assertEquals(DownloadState.FAILED, tab.adapter.videos.get(0).getDownloadState());
        Notification error = shadowOf(notifications()).getNotification(943);
        assertEquals(app.getString(R.string.error_occurred), shadowOf(error).getContentTitle());
        assertEquals(app.getString(R.string.video_downloaded_error_notification_title), shadowOf(error).getContentText());
        assertFalse(saved(tab.adapter.videos.get(0)).exists());
        // No file and no record: listFiles returns null because the saved_videos folder was never
        // created.
        assertNull(new File(app.getFilesDir(), "saved_videos").listFiles());
    }

    @Test
    public void rowCancelAndTheMenuCancelAllStopDownloadsAndRestartAllStartsEachAgain() throws Exception {
        chooseInDialog("/long.mp4");
        chooseInDialog("/long.mp4");
        assertEquals(2, runStartedServices());
        ProgressTrackFragment tab = openProgressTab();
        waitUntil(() -> tab.adapter.videos.size() == 2 && tab.getBinding().progressList.getChildCount() == 2);

        // Tapping a row's thumbnail cancels that row only.
        row(tab, 0).thumbnailView.performClick();
        waitUntil(() -> rowSays(tab, 0, app.getString(R.string.download_cancelled)));
        assertNotEquals(DownloadState.CANCELLED, tab.adapter.videos.get(1).getDownloadState());
        // Cancel all from the menu stops the row still running.
        menu(tab, R.id.cancel_all);
        waitUntil(() -> rowSays(tab, 1, app.getString(R.string.download_cancelled)));

        // Each video is downloaded again under a key of its own.
        menu(tab, R.id.restart_all);
        // Restart all sends one request per row; each finishes the full 32 KB, and their download
        // times differ.
        assertEquals(2, runStartedServices());
        waitUntil(() -> rowSays(tab, 0, "Done") && rowSays(tab, 1, "Done"));
        assertEquals(2, tab.adapter.videos.size());
        assertNotEquals(tab.adapter.videos.get(0).getDownloadTime(), tab.adapter.videos.get(1).getDownloadTime());
        for (VideoInfo video : tab.adapter.videos) assertEquals(4 * BODY.length, saved(video).length());
    }

    @Test
    public void rowsAreDeletedOneByOneOrAsSelectedAndTheHelpButtonOpensTheTutorial() throws Exception {
        // Three failing downloads leave three finished rows that no running transfer changes while
        // they are deleted.
        for (int i = 0; i < 3; i++) chooseInDialog("/broken.mp4");
        assertEquals(3, runStartedServices());
        ProgressTrackFragment tab = openProgressTab();
        waitUntil(() -> rowSays(tab, 0, "Failed") && rowSays(tab, 1, "Failed") && rowSays(tab, 2, "Failed"));
        // Copied so the removed video can be checked after the adapter's list changes.
        List<VideoInfo> videos = new ArrayList<>(tab.adapter.videos);

        // The row's action button deletes that row alone.
        row(tab, 0).actionView.performClick();
        waitUntil(() -> tab.adapter.videos.size() == 2);
        assertFalse(tab.adapter.videos.contains(videos.get(0)));

        // A long press starts the selection; select all, a tap takes the first row out again, and
        // delete takes only the selected one.
        tab.getBinding().progressList.getChildAt(0).performLongClick();
        // The pause button appearing marks selection mode; in it the toggle button selects all and
        // the pause button deletes the selection.
        waitUntil(() -> tab.getBinding().pauseButton.getVisibility() == View.VISIBLE);
        tab.getBinding().toggleButton.performClick();
        waitUntil(() -> tab.adapter.videos.get(0).isSelected() && tab.adapter.videos.get(1).isSelected());
        tab.getBinding().progressList.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> !tab.adapter.videos.get(0).isSelected());
        tab.getBinding().pauseButton.performClick();
        waitUntil(() -> tab.adapter.videos.size() == 1);
        // The row left is the one that was second.
        assertEquals(videos.get(1).getDownloadTime(), tab.adapter.videos.get(0).getDownloadTime());

        // Batch delete selects every row.
        menu(tab, R.id.batch_delete);
        waitUntil(() -> tab.adapter.videos.get(0).isSelected());
        tab.getBinding().pauseButton.performClick();
        waitUntil(() -> tab.getBinding().actionsLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, tab.adapter.videos.size());

        // With the list empty, tapping the actions layout opens the tutorial, tagged
        // "VideoDownloadIntroduction".
        tab.getBinding().actionsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("VideoDownloadIntroduction")
                instanceof GeneralVideoDownloadTutorialFragment);
    }

    @Test
    public void wifiOnlySettingRefusesADownloadOffWifi() throws Exception {
        // Turns on the Wi-Fi only preference in the app's preference file before the download is
        // chosen.
        app.getSharedPreferences("lyrebird_video_downloader", 0).edit()
                .putBoolean("key_only_wifi_preference", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network reports only a cellular transport.
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);

        chooseInDialog("/clip.mp4");
        // The refusal is shown as text somewhere in the window, and no download request is queued.
        waitUntil(() -> hasText(activity.getWindow().getDecorView(), app.getString(R.string.connect_wifi_error_message)));
        assertEquals(0, runStartedServices());

        // With Wi-Fi added to the network's transports, the same choice goes through and one
        // request is queued.
        shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        chooseInDialog("/clip.mp4");
        assertEquals(1, runStartedServices());
    }

    private void menu(ProgressTrackFragment tab, int item) {
        // The info button opens the popup menu; the item is found in the latest popup and the
        // looper run so its action is applied.
        tab.getBinding().infoButton.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
