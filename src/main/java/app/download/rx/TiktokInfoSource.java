/*
 * Produces the TikTok video info result for one request. It emits Downloading(0.0), creates a
 * single 360p VideoInfo from the request, and fetches its content length on an io thread. The
 * results are observed on the Android main thread. There, TiktokSizeConsumer stores the length on
 * the shared list, and on completion TiktokFilterAction emits the filtered Completed result and
 * completes the emitter. Errors from the lookup go to VideoInfoErrorConsumer.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import app.res.drawable.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import k.k.b.g;

public final class TiktokInfoSource implements ObservableOnSubscribe<VideoInfoResult> {
    public final VideoInfoRequest request;
    public final VideoDownloader downloader;

    public TiktokInfoSource(VideoInfoRequest request, VideoDownloader downloader) {
        this.request = request;
        this.downloader = downloader;
    }

    @Override
    public final void subscribe(ObservableEmitter<VideoInfoResult> emitter) {
        g.e(emitter, "emitter");
        try {
            // This progress reaches subscribers before the size lookup begins.
            ViewUtils.emitNext(emitter, new VideoInfoResult.Downloading(0.0F));
            ArrayList list = new ArrayList<>();
            String baseURL = request.getBaseURL();
            String url = request.getUrl();
            // The title is Tiktok_ plus epoch milliseconds, so it is unique only per millisecond.
            String title = "Tiktok_" + System.currentTimeMillis();
            String iconUrl = request.getIconUrl();
            // 360p entry; the remaining fields keep their default values
            list.add(new VideoInfo(title, url, iconUrl, 0L, baseURL, 360, 0.0F, 0.0F, false, null, 0L, false));

            // A null download URL is replaced by the empty string before fetchContentLength.
            // Exceptions from the resulting stream go to VideoInfoErrorConsumer, not to the catch
            // below.
            Observable.fromIterable(list).flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    VideoInfo info = (VideoInfo) o;
                    g.e(info, "it");
                    String downloadUrl = info.getDownloadUrl();
                    return downloader.fetchContentLength(downloadUrl == null ? "" : downloadUrl);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new TiktokSizeConsumer(list))
                    .doOnComplete(new TiktokFilterAction(emitter, list))
                    .subscribe(Functions.emptyConsumer(), new VideoInfoErrorConsumer<Throwable>(emitter));
        } catch (Exception exception) {
            // Only exceptions thrown while subscribe runs reach here.
            ViewUtils.emitNext(emitter, new VideoInfoResult.Error(exception));
            // The emitter completes right after the Error result, so a failed request never gets a
            // Completed result.
            emitter.onComplete();
        }
    }
}
