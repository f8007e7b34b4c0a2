/*
 * Opens the app-family list from the home tile of the running app and checks its rows and install
 * button. Static singletons are cleared first, the list is laid out by hand so its rows are bound,
 * and the store intent is read from Robolectric's record of started activities rather than
 * launched.
 */
package com.elvalia.videodownloaderlib.ui.appfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.LiveSharedPreferencesHolder;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.file.FileDownloaderInstanceCreator;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFamilyFragmentTest {

    @Test
    public void homeTileListsThePromotedAppsAndInstallOpensTheirStorePage() throws Exception {
        // Static fields can outlive a test in the same JVM, so both are cleared before the app
        // starts, letting nothing from an earlier test be reused.
        LiveSharedPreferencesHolder.instance = null;
        FileDownloaderInstanceCreator.INSTANCE = null;
        FragmentActivity activity = (FragmentActivity) StartApp.start();
        activity.findViewById(R.id.brand_app_family).performClick();
        // Advances the main looper by 300 ms so the click's fragment transaction and any delayed
        // posts have run.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Uses !isHidden rather than isVisible, and the last match in the manager's list wins.
            if (fragment.getId() == R.id.fragment_container && !fragment.isHidden()) shown = fragment;
        }
        // The message is the fragment's toString, so a failure shows what was in the container
        // instead.
        assertTrue(String.valueOf(shown), shown instanceof AppFamilyFragment);

        RecyclerView list = shown.requireView().findViewById(R.id.app_family_list);
        assertEquals(6, list.getAdapter().getItemCount());
        // The list has no size in this test's window, so it is measured and laid out at 1080 by
        // 1920 by hand; without this findViewHolderForAdapterPosition returns null for row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Neon Art Photo Editor: Photo Effects, Collage Maker",
                ((TextView) second.findViewById(R.id.app_title)).getText().toString());
        second.findViewById(R.id.install_button).performClick();
        // The install tap is recorded, not launched, so the intent can be read back here.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.neon_art", store.getDataString());
    }
}
