/*
 * Result of one successful fetch: the open body stream plus its declared length and entity tag.
 * The caller reads the stream and is responsible for closing it.
 */
package app.download.client;

import java.io.InputStream;

import k.k.b.g;

public final class DownloaderClientResponse {

  public final InputStream stream;
  public final long contentLength;
  public final String etag;

  public DownloaderClientResponse(
      DownloaderClientRequest downloaderClientRequest,
      InputStream inputStream,
      long contentLength,
      String etag) {
    g.f(downloaderClientRequest, "request");
    g.f(inputStream, "inputStream");
    g.f(etag, "etag");
    this.stream = inputStream;
    this.contentLength = contentLength;
    this.etag = etag;
  }
}
