/*
 * Abstraction for fetching a URL, giving back one response that carries its body stream.
 */
package app.download.client;

import io.reactivex.Single;

public interface DownloaderClient {

  Single<DownloaderClientResponse> fetch(DownloaderClientRequest downloaderClientRequest);
}
