/*
 * Resolves a named subfolder inside the app's cache directory, creating it and any missing parent
 * folders on first request.
 */
package app.cachedir;

import android.content.Context;

import java.io.File;

public class AppCacheFolderProvider implements FolderProvider {
    public final Context appContext;

    public AppCacheFolderProvider(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public File getFolder(String folderName) {
        File cacheFolder = new File(appContext.getCacheDir(), folderName);

        // An existing folder is returned untouched.
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        return cacheFolder;
    }
}
