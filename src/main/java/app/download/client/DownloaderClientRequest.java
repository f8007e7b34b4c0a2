/*
 * Immutable request holding only the URL that a downloader client fetches.
 */
package app.download.client;

import k.k.b.g;

public final class DownloaderClientRequest {

  public final String url;

  public DownloaderClientRequest(String url) {
    g.f(url, "url");
    this.url = url;
  }
}
