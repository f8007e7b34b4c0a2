package app.download.source;

import com.google.gson.Gson;
import com.elvalia.videodownloaderlib.data.dailymotion.DailyMotionMetadata;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.q_2;
import j.c.r_2;

import java.io.IOException;
import java.lang.reflect.Type;

import o.a0;
import o.f;
import o.f0;
import o.g0;

import app.res.drawable.ViewUtils;

/**
 * Fetches the page at url and emits its body parsed as DailyMotionMetadata.
 */
public final class DailyMotionMetadataSubscriber<T> implements r_2<DailyMotionMetadata> {

    public final VideoDownloader downloader;
    public final String url;

    public DailyMotionMetadataSubscriber(VideoDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public final void subscribe(q_2<DailyMotionMetadata> emitter) {
        f newCall;
        o.g callback;
        k.k.b.g.e(emitter, "it");

        try {
            a0.a clientBuilder = VideoDownloader.getClientBuilder(downloader);
            // A null builder throws a NullPointerException, which the catch below reports to the
            // emitter.
            if (clientBuilder == null) {
                throw null;
            }

            a0 client = new a0(clientBuilder);
            newCall = client.a(ViewUtils.buildRequest(url));

            callback = new o.g() {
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
                    // The type token keeps the full generic type for parsing.
                    Type type = new DailyMotionMetadataTypeToken().getType();
                    q_2 target = emitter;
                    k.k.b.g.d(target, "it");

                    Gson gson = downloader.gson;
                    g0 body = response.v;
                    // A missing body yields null content instead of a read.
                    String content = body != null ? body.string() : null;
                    ViewUtils.emitNext(target, gson.e(content, type));
                    ((ObservableCreate.CreateEmitter) emitter).a();
                }
            };
        } catch (Exception e) {
            ((ObservableCreate.CreateEmitter) emitter).b(e);
            ((ObservableCreate.CreateEmitter) emitter).a();
            // Return early because newCall and callback stay unset when setup fails, so there is
            // nothing to start.
            return;
        }

        o.i0.g.e call = (o.i0.g.e) newCall;

        // Starting the call is guarded separately so its failure also reaches the emitter.
        try {
            call.C(callback);
        } catch (Exception e2) {
            ((ObservableCreate.CreateEmitter) emitter).b(e2);
            ((ObservableCreate.CreateEmitter) emitter).a();
        }
    }
}
