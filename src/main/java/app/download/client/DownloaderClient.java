package app.download.client;

import j.c.v;

/**
 * Fetches one URL and yields a DownloaderClientResponse with the body, the length and the ETag.
 */
public interface DownloaderClient {

  v<DownloaderClientResponse> fetch(DownloaderClientRequest downloaderClientRequest);
}
