/*
 * Gives the PIN and private-folder tests one set of steps against the running app under
 * Robolectric. prepare() resets the preferences holder and points saves at an external "Saved"
 * folder. savedVideo() then writes a 1 KB file plus a Gson JSON record into the records folder,
 * and record() reads those records back by name. The navigation helpers click through the
 * saved-files tab and the keypad, calling StartApp.settle() between steps, and find screens by
 * scanning the activity's fragment manager for visible fragments. showsText() runs queued
 * main-looper messages before it searches, so text posted after a tap counts.
 */
package com.elvalia.videodownloaderlib.ui.privatevideo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.prefs.LiveSharedPreferencesHolder;
import app.res.drawable.ViewUtils;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the PIN and private-folder tests: the app's preferences, saved videos with their
 * JSON records, the saved-files tab, the keypad, and looking up shown screens and texts.
 */
public final class PrivateFolderSupport {

    /**
     * Indexed by digit value: KEYS[d] is the button for d, so tapPin turns '7' into '7' - '0' = 7
     * and taps R.id.seven.
     */
    private static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private PrivateFolderSupport() {
    }

    /** Fresh preferences for this test's app, with storage granted and saves going to "Saved". */
    public static SharedPreferences prepare() {
        // Nulling the static instance makes the holder start over for this test instead of keeping
        // one made during an earlier test.
        LiveSharedPreferencesHolder.instance = null;
        // The save folder lies in external storage, so write access is granted before anything is
        // saved there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mode 0 is Context.MODE_PRIVATE; SettingsFragmentTest opens the same file name through
        // the activity.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("lyrebird_video_downloader", 0);
        // commit() stores the save path synchronously, before the app starts and reads it.
        preferences.edit().putString("key_save_path_preference", saveFolder().getAbsolutePath()).commit();
        return preferences;
    }

    public static File saveFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Saved");
    }

    public static File recordsFolder() {
        return new File(ViewUtils.getSavedItemsFolderPath(RuntimeEnvironment.getApplication()));
    }

    /** A video of 1 KB, in the save folder or the private folder, and its record. */
    public static File savedVideo(String name, boolean isPrivate) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The private path is used as returned, with the name appended to the string, while saved
        // videos are joined to saveFolder() as a File.
        File video = isPrivate ? new File(ViewUtils.getPrivateFolderPath(context) + name) : new File(saveFolder(), name);
        // 1024 zero bytes; the tests recognise a moved file by that length.
        write(video, new byte[1024]);
        File record = new File(recordsFolder(), name + ".json");
        SavedVideoItem item = new SavedVideoItem(video.getAbsolutePath(), 1024f, name, "https://example.com/" + name,
                null, record.getAbsolutePath(), "https://example.com/", isPrivate, false, false);
        write(record, new Gson().toJson(item).getBytes(StandardCharsets.UTF_8));
        return video;
    }

    /** The one record of the video named so, read back from the records folder. */
    public static SavedVideoItem record(String name) throws Exception {
        // Returns null when no record has the name, which the delete checks rely on; a second
        // match fails the test instead of picking one.
        SavedVideoItem found = null;
        for (File file : recordsFolder().listFiles()) {
            // Every file in the records folder is parsed as a SavedVideoItem, so the folder is
            // expected to hold records only.
            SavedVideoItem item = new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), SavedVideoItem.class);
            if (name.equals(item.getName())) {
                if (found != null) throw new AssertionError("two records of " + name);
                found = item;
            }
        }
        return found;
    }

    public static SavedFilesFragment openSavedFiles(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.navigation_saved_files).performClick();
        // Lets the tab switch finish before find() looks for the saved-files screen, which it
        // requires to be visible.
        StartApp.settle();
        return find(activity, SavedFilesFragment.class);
    }

    /** The way in from the saved-files tab's empty-state icon, with the PIN when one is set. */
    public static PrivateVideoFragment openPrivateFolder(Activity activity, String pin) throws InterruptedException {
        openSavedFiles(activity).getBinding().emptyStateIcon.performClick();
        StartApp.settle();
        // The PIN goes in on the keypad that the icon brings up; an empty string taps nothing, for
        // when no PIN is set.
        tapPin(activity, pin);
        StartApp.settle();
        return find(activity, PrivateVideoFragment.class);
    }

    /** Taps the digits on the keypad shown. */
    public static void tapPin(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // Only '0' to '9' map to a key; each tap looks the key up again among the visible
            // fragments.
            shownView(activity, KEYS[digit - '0']).performClick();
        }
    }

    /** The shown view with that id, from the top screen down. */
    public static View shownView(Activity activity, int id) {
        // The first visible fragment whose view holds the id wins, in getFragments() order;
        // fragments nested inside those fragments are not searched.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no view " + id);
    }

    public static <T extends Fragment> T find(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Hidden or not yet visible fragments are skipped, so a screen that is added but
            // covered does not count.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The same scan as find(), answering false where find() fails the test.
     */
    public static boolean isShown(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return true;
        }
        return false;
    }

    /** Whether a view under root shows exactly this text, after the queued messages have run. */
    public static boolean showsText(View root, String text) {
        // Runs posted work, such as a message shown after a keypad tap, so it is in the view tree
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        return findText(root, text) != null;
    }

    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no " + text);
        view.performClick();
    }

    private static View findText(View view, String text) {
        // Only views currently shown count, and the whole text must match, not part of it.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order; the first match is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void write(File file, byte[] bytes) throws Exception {
        // Creates missing parent folders; its result is not checked, so a folder that cannot be
        // made surfaces when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
