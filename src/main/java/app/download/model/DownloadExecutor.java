package app.download.model;

import j.c.g;

/**
 * Entry point that runs one DownloadRequest, with results typed as DownloadResult.
 */
public interface DownloadExecutor {

  g<DownloadResult> download(DownloadRequest downloadRequest);
}
