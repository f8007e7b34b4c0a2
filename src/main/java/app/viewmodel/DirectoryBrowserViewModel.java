package app.viewmodel;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.file.DirectoryModel;

import app.R;
import app.prefs.LiveSharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the folder being browsed, its breadcrumb trail and its subfolders, each published through
 * LiveData.
 */
public final class DirectoryBrowserViewModel extends ViewModel {

    public final LiveSharedPreferences liveSharedPreferences;

    public DirectoryBrowserViewModel(LiveSharedPreferences liveSharedPreferences) {
        this.liveSharedPreferences = liveSharedPreferences;
    }

    public List<DirectoryModel> directories = new ArrayList<>();
    public List<DirectoryModel> breadcrumbs = new ArrayList<>();

    public MutableLiveData<List<DirectoryModel>> directoriesData = new MutableLiveData<>();
    public MutableLiveData<List<DirectoryModel>> breadcrumbsData = new MutableLiveData<>();

    public DirectoryModel currentDirectory;

    public final void loadDirectory(String path, Context context) {
        File dir;

        currentDirectory = new DirectoryModel("", path);
        // The same breadcrumbs list is cleared and refilled on each call, so observers receive the
        // same list object again.
        breadcrumbs.clear();
        if (Objects.equals(path, Environment.getExternalStorageDirectory().toString())) {
            breadcrumbs.add(new DirectoryModel(context.getString(R.string.root_folder), Environment.getExternalStorageDirectory().toString()));
        } else {
            // walk up from the folder to the storage root, collecting each folder on the way
            dir = new File(path);
            // The deepest folder comes first and the root label last. With root
            // /storage/emulated/0 and path /storage/emulated/0/Movies/Clips, the trail is Clips,
            // Movies, root. The loop stops only when a parent's path string exactly equals the
            // root string, or when a path outside the storage root runs out of parents.
            do {
                breadcrumbs.add(new DirectoryModel(dir != null ? dir.getName() : "", dir != null ? dir.getAbsolutePath() : ""));
                dir = dir != null ? dir.getParentFile() : null;
            } while (dir != null && !Objects.equals(dir.getPath(), Environment.getExternalStorageDirectory().toString()));
            breadcrumbs.add(new DirectoryModel(context.getString(R.string.root_folder), Environment.getExternalStorageDirectory().toString()));
        }
        breadcrumbsData.postValue(breadcrumbs);

        File file = new File(path);
        List<DirectoryModel> result = new ArrayList<>();
        // listFiles returns null for a path that is not a folder or cannot be read, so an empty
        // list is posted.
        File[] lst = file.listFiles();

        if (lst != null) {
            List<File> subDirectories = new ArrayList<>();
            // Only folders are kept, in listFiles order, which is not sorted.
            for (File f : lst) {
                if (f.isDirectory()) {
                    subDirectories.add(f);
                }
            }
            for (File f : subDirectories) {
                if (f != null) {
                    String name = f.getName();
                    String absolutePath = f.getAbsolutePath();
                    result.add(new DirectoryModel(name, absolutePath));
                }
            }
        }
        // Unlike breadcrumbs, a new list replaces directories on each call.
        directories = result;
        directoriesData.postValue(directories);
    }
}
