package app.download.source;

import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.q_2;
import j.c.r_2;

import o.a0;
import o.f;

import app.res.drawable.ViewUtils;

/**
 * Fetches the page at url and emits its whole body as one string through DownloadPageCallback.
 */
public final class DownloadPageSubscriber<T> implements r_2<String> {
    public final VideoDownloader downloader;
    public final String url;

    public DownloadPageSubscriber(VideoDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public final void subscribe(q_2<String> emitter) {
        f newCall;
        o.g callback;
        k.k.b.g.e(emitter, "it");

        try {
            a0.a clientBuilder = VideoDownloader.getClientBuilder(downloader);
            if (clientBuilder == null) {
                // A null builder throws a NullPointerException, which the catch below reports to
                // the emitter.
                throw null;
            }

            a0 client = new a0(clientBuilder);
            newCall = client.a(ViewUtils.buildRequest(url));

            callback = new DownloadPageCallback(emitter);
        } catch (Exception e) {
            ((ObservableCreate.CreateEmitter) emitter).b(e);
            ((ObservableCreate.CreateEmitter) emitter).a();
            // newCall and callback stay unset when setup fails, so nothing is started.
            return;
        }

        o.i0.g.e call = (o.i0.g.e) newCall;

        // A failure while starting the call is reported to the emitter too.
        try {
            call.C(callback);
        } catch (Exception e2) {
            ((ObservableCreate.CreateEmitter) emitter).b(e2);
            ((ObservableCreate.CreateEmitter) emitter).a();
        }
    }
}
