/*
 * Implements the downloader client with OkHttp by wrapping one blocking call in a lazily run
 * Single. Each subscription builds a GET request for the URL and executes it synchronously on the
 * subscribing thread. It then emits a response holding the body stream, length and ETag, or
 * signals an error. Non-2xx statuses and thrown exceptions both end as errors.
 */
package app.download.client.okhttp;

import app.download.client.DownloaderClient;
import app.download.client.DownloaderClientRequest;
import app.download.client.DownloaderClientResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InputStream;

import k.k.b.g;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpDownloaderClient implements DownloaderClient {

  /**
   * Every call made by fetch comes from this client, so its connection pool, timeouts and
   * interceptors apply to all downloads.
   */
  public final OkHttpClient client;

  public OkHttpDownloaderClient(OkHttpClient okhttpClient) {
    g.f(okhttpClient, "okhttpClient");
    this.client = okhttpClient;
  }

  @Override
  public Single<DownloaderClientResponse> fetch(DownloaderClientRequest downloaderClientRequest) {
    g.f(downloaderClientRequest, "downloaderClientRequest");

    // Nothing runs until subscription, and each new subscription repeats the network call.
    Single<DownloaderClientResponse> downloadersingle = Single.create(
        new SingleOnSubscribe<DownloaderClientResponse>() {
          @Override
          public final void subscribe(SingleEmitter<DownloaderClientResponse> it) {
            g.f(it, "it");
            try {
              Request.Builder requestBuilder = new Request.Builder();
              requestBuilder.url(downloaderClientRequest.url);
              Call call = client.newCall(requestBuilder.build());

              // Blocks until the headers arrive; the body is not read here, so the download itself
              // streams lazily as the consumer reads.
              Response response = call.execute();

              InputStream inputStream;
              ResponseBody body = response.body();
              if (body != null) {
                inputStream = body.byteStream();
              } else {
                inputStream = null;
              }

              ResponseBody body2 = response.body();
              // OkHttp reports -1 when the length is unknown; a response without a body gives 0.
              long contentLength = body2 != null ? body2.contentLength() : 0L;

              DownloaderClientResponse downloaderClientResponse;

              g.b(response, "response");
              String etag = response.header("ETag");
              // A missing ETag header becomes an empty string, so the response always carries a
              // non-null tag.
              if (etag == null) {
                etag = "";
              }
              // Statuses outside 200-299 become an IOException with the status message. The
              // response is closed first to release the connection, since its body will never be
              // read.
              if (!response.isSuccessful()) {
                IOException error = new IOException(response.message());
                response.close();

                // tryOnError returns false once the subscriber has been disposed. The error is
                // then sent to the global plugin handler instead of being lost.
                if (!it.tryOnError(error)) {
                  RxJavaPlugins.onError(error);
                }
                return;
              }
              DownloaderClientRequest downloaderRequest = downloaderClientRequest;
              if (inputStream != null) {
                // On success the response is left open, so whoever consumes the emitted stream
                // owns closing it.
                downloaderClientResponse = new DownloaderClientResponse(downloaderRequest, inputStream, contentLength, etag);
                it.onSuccess(downloaderClientResponse);
              } else {
                g.l();
                throw null;
              }
            } catch (Exception ex) {
              // Any exception, including network failures from execute, ends the Single with that
              // exception, following the same disposed-subscriber rule as above.
              if (!it.tryOnError(ex)) {
                RxJavaPlugins.onError(ex);
              }
            }
          }
        });
    g.b(downloadersingle, "Single.create {\n        …)\n            }\n        }");
    return downloadersingle;
  }
}
