package app.cachedir;

import java.io.File;

/**
 * Implementations choose where the named folder lives; callers supply only its name.
 */
public interface FolderProvider {
    /**
     * return the requested folder object
     *
     * @param folderName folder name
     */
    File getFolder(String folderName);
}
