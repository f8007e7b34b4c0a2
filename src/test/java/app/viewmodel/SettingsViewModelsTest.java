/*
 * Checks two settings rules in the view models that read their preferences. The stored
 * search-engine row is used as an index into SearchEngine.values(), and the options array has one
 * row per engine. A folder outside external storage gives breadcrumbs from the folder up to the
 * filesystem root, followed by a root-folder crumb whose path is external storage. A folder that
 * doesn't exist lists no subfolders. Both view models read a private preferences file through
 * LiveSharedPreferences.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import app.prefs.LiveSharedPreferences;

import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.file.DirectoryModel;
import com.elvalia.videodownloaderlib.data.web.SearchEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the settings rows rest on, in the view models that read their preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A separate file name keeps these writes apart from the app's default preferences; mode 0 is
     * private.
     */
    private final SharedPreferences preferences = context.getSharedPreferences("settings-rules", 0);

    @Test
    public void searchEngineOptionsFollowTheEnginesTheBrowserPicks() {
        String[] options = context.getResources().getStringArray(R.array.search_engine_options);
        BrowserViewModel browser = new BrowserViewModel(new LiveSharedPreferences(preferences));
        // One option per engine, because the stored row is read as an index into the enum's
        // values.
        assertEquals(SearchEngine.values().length, options.length);
        // Nothing stored yet: the dialog's default row, Google.
        assertEquals(SearchEngine.GOOGLE, browser.getSearchEngine());
        for (int row = 0; row < options.length; row++) {
            // commit writes synchronously, so getSearchEngine on the next line already sees the
            // new row.
            preferences.edit().putInt("key_search_engine_preference", row).commit();
            // The option label is the assert message, so a failing row is named.
            assertEquals(options[row], SearchEngine.values()[row], browser.getSearchEngine());
        }
    }

    @Test
    public void breadcrumbsOfAFolderOutsideStorageEndAtTheFilesystemRoot() {
        File outside = new File(context.getFilesDir(), "clips");
        File storage = Environment.getExternalStorageDirectory();
        DirectoryBrowserViewModel browser = new DirectoryBrowserViewModel(new LiveSharedPreferences(preferences));
        browser.loadDirectory(outside.getPath(), context);
        // Runs the main looper's queued work so the LiveData values are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<>();
        // Walking getParentFile until null gives names from clips up to the filesystem root, whose
        // name is empty.
        for (File folder = outside; folder != null; folder = folder.getParentFile()) {
            expected.add(folder.getName());
        }
        // The root-folder label closes the list after the filesystem root.
        expected.add(context.getString(R.string.root_folder));
        List<String> names = new ArrayList<>();
        for (DirectoryModel crumb : browser.breadcrumbsData.getValue()) names.add(crumb.getName());
        assertEquals(expected, names);
        // The storage crumb still leads back into storage; a missing folder lists nothing.
        assertEquals(storage.getPath(), browser.breadcrumbsData.getValue().get(names.size() - 1).getPath());
        // clips is never created, so nothing is listed.
        assertEquals(0, browser.directoriesData.getValue().size());
    }
}
