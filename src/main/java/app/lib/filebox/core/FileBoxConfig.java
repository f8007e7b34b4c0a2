package app.lib.filebox.core;

import app.download.model.DownloaderConfig;

import com.elvalia.filebox.core.DirectoryType;

import k.k.b.g;

/**
 * Settings of one FileBox: how long a downloaded file is served before it is fetched again, where
 * its folder lives and its name. A null downloaderConfig means the default buffer size.
 */
public final class FileBoxConfig {
    public final long maxAgeMs;
    public final DirectoryType directoryType;
    public final String folderName;
    public final DownloaderConfig downloaderConfig;

    public FileBoxConfig(long maxAgeMs, DirectoryType directoryType, String folderName, DownloaderConfig downloaderConfig) {
        g.f(directoryType, "directoryType");
        g.f(folderName, "folderName");
        this.maxAgeMs = maxAgeMs;
        this.directoryType = directoryType;
        this.folderName = folderName;
        this.downloaderConfig = downloaderConfig;
    }
}
