/*
 * Builds a single VideoInfo from the request and looks up its size, reporting every outcome as a
 * VideoInfoResult on the emitter. It first emits Downloading(0), then fetches the content length
 * on the io scheduler. On the main thread, VideoSizeConsumer writes each size into the list's last
 * entry, and on completion LargeVideoFilterAction emits Completed with the entries over 1024
 * bytes. Errors from the size lookup go through VideoInfoErrorConsumer, and a failure while
 * building the chain emits Error and completes.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.res.drawable.ViewUtils;

public final class FacebookVideoSubscriber implements ObservableOnSubscribe<VideoInfoResult> {

    public final VideoInfoRequest request;
    public final VideoDownloader downloader;

    public FacebookVideoSubscriber(VideoInfoRequest videoInfoRequest, VideoDownloader videoDownloader) {
        this.request = videoInfoRequest;
        this.downloader = videoDownloader;
    }

    @Override
    public final void subscribe(ObservableEmitter<VideoInfoResult> emitter) {
        k.k.b.g.e(emitter, "emitter");
        try {
            VideoInfoResult videoInfoResult = new VideoInfoResult.Downloading(0.0F);
            ViewUtils.emitNext(emitter, videoInfoResult);
            ArrayList videoInfoList = new ArrayList<VideoInfo>();
            Collection collection = (Collection) videoInfoList;
            // The id is "Facebook_" followed by the current time in milliseconds. The remaining
            // arguments come from the request or are fixed values.
            collection.add(new VideoInfo("Facebook_" + System.currentTimeMillis(), request.getUrl(), request.getIconUrl(), 0L, request.getBaseURL(), 360, 0.0F, 0.0F, false, null, 0L, false));
            // The list holds one entry, so flatMap issues one content-length request.
            // VideoSizeConsumer and LargeVideoFilterAction update and read this same list after
            // that request.
            Observable.fromIterable(videoInfoList).flatMap(new Function() {
                @Override
                public Object apply(Object obj) {
                    VideoInfo info = (VideoInfo) obj;
                    k.k.b.g.e(info, "it");
                    VideoDownloader videoDownloader = downloader;
                    String downloadUrl = info.getDownloadUrl();
                    // As in DownloadUrlMapper, a null URL becomes "".
                    return videoDownloader.fetchContentLength(downloadUrl == null ? "" : downloadUrl);
                }

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new VideoSizeConsumer<>((List) videoInfoList)
            ).doOnComplete(
                    new LargeVideoFilterAction(emitter, (List) videoInfoList)).subscribe(Functions.emptyConsumer(), new VideoInfoErrorConsumer<Throwable>(emitter));
        } catch (Exception e2) {
            // Only exceptions thrown synchronously while the chain is built land here. Errors
            // inside the asynchronous chain go to VideoInfoErrorConsumer instead.
            ViewUtils.emitNext(emitter, new VideoInfoResult.Error(e2));
            emitter.onComplete();
        }

    }

}
