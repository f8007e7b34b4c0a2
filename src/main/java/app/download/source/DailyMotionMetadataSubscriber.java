/*
 * Fetches a URL with OkHttp, parses the body as DailyMotionMetadata with the downloader's Gson,
 * and emits the result once. subscribe builds a client from the downloader's builder, creates the
 * call and enqueues it. The asynchronous callback then emits either the parsed value followed by
 * completion, or an error. Any failure during setup or enqueue ends the stream with onError before
 * a request is sent.
 */
package app.download.source;

import com.google.gson.Gson;
import com.elvalia.videodownloaderlib.data.dailymotion.DailyMotionMetadata;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.res.drawable.ViewUtils;

public final class DailyMotionMetadataSubscriber<T> implements ObservableOnSubscribe<DailyMotionMetadata> {

    public final VideoDownloader downloader;
    public final String url;

    public DailyMotionMetadataSubscriber(VideoDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<DailyMotionMetadata> emitter) {
        Call newCall;
        okhttp3.Callback callback;
        k.k.b.g.e(emitter, "it");

        try {
            OkHttpClient.Builder clientBuilder = VideoDownloader.getClientBuilder(downloader);
            if (clientBuilder == null) {
                // throw null raises a NullPointerException, which the catch below turns into
                // onError.
                throw null;
            }

            OkHttpClient client = clientBuilder.build();
            newCall = client.newCall(ViewUtils.buildRequest(url));

            // OkHttp calls this callback on its dispatcher thread, not on the subscribing thread.
            callback = new okhttp3.Callback() {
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
                    // The TypeToken subclass supplies the full DailyMotionMetadata type to
                    // fromJson.
                    Type type = new DailyMotionMetadataTypeToken().getType();
                    ObservableEmitter target = emitter;
                    k.k.b.g.d(target, "it");

                    Gson gson = downloader.gson;
                    ResponseBody body = response.body();
                    // A missing body yields null content instead of a read.
                    // A body that is not the metadata (an error page, or empty) ends in onError.
                    try {
                        String content = body != null ? body.string() : null;
                        target.onNext(gson.fromJson(content, type));
                    } catch (RuntimeException | IOException e) {
                        emitter.onError(e);
                        return;
                    }
                    emitter.onComplete();
                }
            };
        } catch (Exception e) {
            emitter.onError(e);
            emitter.onComplete();
            return;
        }

        Call call = newCall;

        try {
            // enqueue returns at once, and the callback ends the stream later. An exception thrown
            // by enqueue itself is reported through onError.
            call.enqueue(callback);
        } catch (Exception e2) {
            emitter.onError(e2);
            emitter.onComplete();
        }
    }
}
