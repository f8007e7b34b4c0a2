package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.p_2;
import j.c.q_2;
import j.c.r_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.res.drawable.ViewUtils;

/**
 * Builds one VideoInfo from the request, looks up its content length, and completes with the list
 * filtered by size.
 */
public final class FacebookVideoSubscriber<T> implements r_2<VideoInfoResult> {

    public final VideoInfoRequest request;
    public final VideoDownloader downloader;

    public FacebookVideoSubscriber(VideoInfoRequest videoInfoRequest, VideoDownloader videoDownloader) {
        this.request = videoInfoRequest;
        this.downloader = videoDownloader;
    }

    @Override
    public final void subscribe(q_2<VideoInfoResult> emitter) {
        k.k.b.g.e(emitter, "emitter");
        try {
            VideoInfoResult videoInfoResult = new VideoInfoResult.Downloading(0.0F);
            ViewUtils.emitNext(emitter, videoInfoResult);
            ArrayList videoInfoList = new ArrayList<VideoInfo>();
            Collection collection = (Collection) videoInfoList;
            // The id comes from the current time, so it repeats only for items built in the same
            // millisecond.
            collection.add(new VideoInfo("Facebook_" + System.currentTimeMillis(), request.getUrl(), request.getIconUrl(), 0L, request.getBaseURL(), 360, 0.0F, 0.0F, false, null, 0L, false, 4040, null));
            // Both consumers share videoInfoList, so the sizes that VideoSizeConsumer writes are
            // what LargeVideoFilterAction filters on.
            p_2.m(videoInfoList).k(new j.c.d0.e() {
                @Override
                public Object apply(Object obj) {
                    VideoInfo info = (VideoInfo) obj;
                    k.k.b.g.e(info, "it");
                    VideoDownloader videoDownloader = downloader;
                    String downloadUrl = info.getDownloadUrl();
                    return videoDownloader.fetchContentLength(downloadUrl == null ? "" : downloadUrl);
                }

            }).u(j.c.h0.a.c).p(j.c.a0.a.a.a()).i(new VideoSizeConsumer<>((List) videoInfoList),
                    j.c.e0.b.a.d, j.c.e0.b.a.c_4, j.c.e0.b.a.c_4
            ).i(
                    j.c.e0.b.a.d, j.c.e0.b.a.d,
                    new LargeVideoFilterAction(emitter, (List) videoInfoList), j.c.e0.b.a.c_4).q();
        } catch (Exception e2) {
            // Setup failures become an Error result, and then the stream completes.
            ViewUtils.emitNext(emitter, new VideoInfoResult.Error(e2));
            ((ObservableCreate.CreateEmitter) emitter).a();
        }

    }

}
