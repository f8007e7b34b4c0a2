/*
 * Receives an OkHttp response, emits its body as one String, and then completes. A transport
 * failure goes to onError instead. DownloadPageSubscriber creates it around the emitter it is
 * given.
 */
package app.download.source;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.res.drawable.ViewUtils;

public final class DownloadPageCallback implements Callback {
    public final ObservableEmitter emitter;

    public DownloadPageCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call call, IOException err) {
        k.k.b.g.e(call, "call");
        k.k.b.g.e(err, "e");
        emitter.onError(err);
        emitter.onComplete();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        k.k.b.g.e(call, "call");
        k.k.b.g.e(response, "response");
        ObservableEmitter emitter = this.emitter;
        k.k.b.g.d(emitter, "it");

        ResponseBody body = response.body();
        String content;
        try {
            // body.string reads the whole body into memory at once. A missing body becomes null
            // here.
            content = body != null ? body.string() : null;
        } catch (IOException e) {
            // A connection that drops while the page is read ends the stream like a failed call.
            onFailure(call, e);
            return;
        }
        // A null body is emitted as an empty string, so every successful response delivers exactly
        // one value.
        if (content == null) {
            content = "";
        }
        ViewUtils.emitNext(emitter, content);
        this.emitter.onComplete();
    }
}
