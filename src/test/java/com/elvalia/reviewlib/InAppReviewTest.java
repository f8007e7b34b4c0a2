package com.elvalia.reviewlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Issue 16: the saved-files screen asks Play for a review only when the review period has passed.
 * No Play Store is installed here, so Play's review library logs the request and fails it.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReviewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences times = app.getSharedPreferences("REVIEW_LIB_SHARED", Context.MODE_PRIVATE);
    private SavedFilesFragment savedFiles;

    private static long requests() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Before
    public void setUp() throws Exception {
        // One saved video, so the saved-files screen has a non-empty list.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(app.getFilesDir(), "saved_videos");
        folder.mkdirs();
        File video = new File(folder, "clip.mp4");
        Files.write(video.toPath(), new byte[16]);
        Files.write(new File(folder, "clip.json").toPath(),
                ("{\"path\":\"" + video.getAbsolutePath() + "\",\"name\":\"clip.mp4\"}").getBytes(StandardCharsets.UTF_8));
    }

    private void openSavedFiles() throws Exception {
        VideoDownloaderActivity activity = (VideoDownloaderActivity) StartApp.start();
        activity.getBinding().bottomNavView.setSelectedItemId(R.id.navigation_saved_files);
        StartApp.settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavedFilesFragment) {
                savedFiles = (SavedFilesFragment) fragment;
            }
        }
        assertEquals(1, savedFiles.adapter.getItemCount());
    }

    @Test
    public void theSavedFilesScreenAsksForAReviewOnceThePeriodHasPassed() throws Exception {
        // Last asked two days ago; the remote config's period is one day.
        times.edit().putLong("last_time_checked", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit();

        openSavedFiles();

        // Each load of the list asks again while no review has been shown (here it always fails).
        assertTrue(requests() >= 1);
    }

    @Test
    public void noReviewWithinThePeriodNorBeforeTheFirstPeriodWhenRemoteConfigSaysWait() throws Exception {
        long anHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);
        times.edit().putLong("last_time_checked", anHourAgo).commit();
        openSavedFiles();
        assertEquals(0, requests());

        // Remote config asks to wait a first period: the first check only starts the clock.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, String> values = (Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance());
        values.put("wait_for_first_period", "true");
        times.edit().remove("last_time_checked").commit();
        savedFiles.requestInAppReview();
        StartApp.settle();
        assertEquals(0, requests());
        long started = times.getLong("last_time_checked", 0L);
        assertNotEquals(0L, started);
        assertTrue(System.currentTimeMillis() - started < TimeUnit.MINUTES.toMillis(1));
    }
}
