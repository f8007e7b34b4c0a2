package app.download.client.okhttp;

import app.download.client.DownloaderClient;
import app.download.client.DownloaderClientRequest;
import app.download.client.DownloaderClientResponse;

import io.reactivex.internal.operators.single.SingleCreate;

import j.c.v;
import j.c.w;
import j.c.y;

import java.io.IOException;
import java.io.InputStream;

import k.k.b.g;

import o.a0;
import o.b0;
import o.f;
import o.f0;
import o.g0;
import o.i0.g.e;

public final class OkHttpDownloaderClient implements DownloaderClient {

  public final a0 client;

  public OkHttpDownloaderClient(a0 okhttpClient) {
    g.f(okhttpClient, "okhttpClient");
    this.client = okhttpClient;
  }

  @Override
  public v<DownloaderClientResponse> fetch(DownloaderClientRequest downloaderClientRequest) {
    g.f(downloaderClientRequest, "downloaderClientRequest");

    // The call runs synchronously inside subscribe, so nothing is sent until a subscriber arrives,
    // and each subscriber triggers its own request.
    v<DownloaderClientResponse> downloadersingle = v.d(
        new y() {
          @Override
          public final void subscribe(w it) {
            g.f(it, "it");
            try {
              b0.a requestBuilder = new b0.a();
              requestBuilder.g(downloaderClientRequest.url);
              f rawCall = client.a(requestBuilder.b());
              e call = (e) rawCall;

              // execute blocks the subscribing thread. Any exception from it or from the later
              // steps goes to the catch below.
              f0 response = call.execute();

              InputStream inputStream;
              g0 body = response.v;
              if (body != null) {
                inputStream = body.byteStream();
              } else {
                inputStream = null;
              }

              g0 body2 = response.v;
              // A missing body gives a length of 0.
              long contentLength = body2 != null ? body2.contentLength() : 0L;

              DownloaderClientResponse downloaderClientResponse;

              g.b(response, "response");
              // A missing ETag header becomes an empty string, so an emitted response always has a
              // non-null etag.
              String etag = response.u.b("ETag");
              if (etag == null) {
                etag = "";
              }
              // A response that fails j() ends here as an IOException carrying response.r, before
              // any body stream is handed out.
              if (!response.j()) {
                IOException error = new IOException(response.r);

                // If the emitter no longer accepts the error, it is passed to K2 instead of being
                // dropped.
                if (!((SingleCreate.Emitter) it).b(error)) {
                  j.c.g0.a.K2(error);
                }
                return;
              }
              DownloaderClientRequest downloaderRequest = downloaderClientRequest;
              if (inputStream != null) {
                downloaderClientResponse = new DownloaderClientResponse(downloaderRequest, inputStream, contentLength, etag);
                ((SingleCreate.Emitter) it).a(downloaderClientResponse);
              } else {
                g.l();
                throw null;
              }
            } catch (Exception ex) {
              if (!((SingleCreate.Emitter) it).b(ex)) {
                j.c.g0.a.K2(ex);
              }
            }
          }
        });
    g.b(downloadersingle, "Single.create {\n        …)\n            }\n        }");
    return downloadersingle;
  }
}
