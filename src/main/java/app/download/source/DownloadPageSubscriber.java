/*
 * Downloads a page with OkHttp and emits its text once through DownloadPageCallback. subscribe
 * builds a client from the downloader's builder, makes a request from the URL with
 * ViewUtils.buildRequest, and enqueues it. Anything thrown before or during enqueue ends the
 * stream with onError. VideoInfoSubscriber uses it for the stream URL it picks from the metadata.
 */
package app.download.source;

import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.res.drawable.ViewUtils;

public final class DownloadPageSubscriber<T> implements ObservableOnSubscribe<String> {
    public final VideoDownloader downloader;
    public final String url;

    public DownloadPageSubscriber(VideoDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Call newCall;
        okhttp3.Callback callback;
        k.k.b.g.e(emitter, "it");

        try {
            OkHttpClient.Builder clientBuilder = VideoDownloader.getClientBuilder(downloader);
            if (clientBuilder == null) {
                // throw null raises a NullPointerException, which the catch below reports through
                // onError.
                throw null;
            }

            // A new client is built on every subscribe, from whatever builder the downloader holds
            // at that moment.
            OkHttpClient client = clientBuilder.build();
            newCall = client.newCall(ViewUtils.buildRequest(url));

            callback = new DownloadPageCallback(emitter);
        } catch (Exception e) {
            emitter.onError(e);
            emitter.onComplete();
            return;
        }

        Call call = newCall;

        try {
            call.enqueue(callback);
        } catch (Exception e2) {
            emitter.onError(e2);
            emitter.onComplete();
        }
    }
}
