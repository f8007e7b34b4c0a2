package app.download.source;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.q_2;

import java.io.IOException;

import o.f;
import o.f0;
import o.g;
import o.g0;

import app.res.drawable.ViewUtils;

/**
 * Ends the emitter after either a failure or exactly one emitted body string.
 */
public final class DownloadPageCallback implements g {
    public final q_2 emitter;

    public DownloadPageCallback(q_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(f call, IOException err) {
        k.k.b.g.e(call, "call");
        k.k.b.g.e(err, "e");
        ((ObservableCreate.CreateEmitter) emitter).b(err);
        ((ObservableCreate.CreateEmitter) emitter).a();
    }

    @Override
    public void onResponse(f call, f0 response) throws IOException {
        k.k.b.g.e(call, "call");
        k.k.b.g.e(response, "response");
        q_2 emitter = this.emitter;
        k.k.b.g.d(emitter, "it");

        g0 body = response.v;
        String content = body != null ? body.string() : null;
        if (content == null) {
            // An absent body is emitted as an empty string, so downstream always receives a
            // non-null value.
            content = "";
        }
        ViewUtils.emitNext(emitter, content);
        ((ObservableCreate.CreateEmitter) this.emitter).a();
    }
}
