package app.download.rx;

import com.elvalia.videodownloaderlib.data.dailymotion.AutoItem;
import com.elvalia.videodownloaderlib.data.dailymotion.DailyMotionMetadata;
import com.elvalia.videodownloaderlib.data.dailymotion.Qualities;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.p_2;
import j.c.q_2;
import j.c.r_2;

import java.util.List;

import app.res.drawable.ViewUtils;
import app.download.source.DailyMotionMetadataSubscriber;
import app.download.source.DownloadPageSubscriber;

/**
 * Emits Downloading(0) first, loads the metadata, takes an auto-quality stream URL, and hands that
 * page to DailyMotionPageConsumer.
 */
public final class VideoInfoSubscriber<T> implements r_2<VideoInfoResult> {

    public final VideoInfoRequest videoInfoRequest;
    public final DailyMotionExtractorHolder extractor;
    public final VideoDownloader downloader;

    public VideoInfoSubscriber(DailyMotionExtractorHolder extractorHolder, VideoDownloader videoDownloader, VideoInfoRequest videoInfoRequest) {
        this.extractor = extractorHolder;
        this.downloader = videoDownloader;
        this.videoInfoRequest = videoInfoRequest;
    }

    @Override
    public final void subscribe(q_2<VideoInfoResult> emitter) {
        k.k.b.g.e(emitter, "emitter");

        try {

            VideoInfoResult videoInfoResult = new VideoInfoResult.Downloading(0.0F);
            // Emitted before any network work so listeners can show progress from 0.
            ViewUtils.emitNext(emitter, videoInfoResult);

            p_2 dailyMotionDataObservable = p_2.h(new DailyMotionMetadataSubscriber(downloader, videoInfoRequest.getUrl()));
            k.k.b.g.d(dailyMotionDataObservable, "Observable.create {\n    \u2026)\n            }\n        }");

            dailyMotionDataObservable.u(j.c.h0.a.c).p(j.c.a0.a.a.a()).s(new j.c.d0.d() {
                @Override
                public void e(Object obj) {

                    DailyMotionMetadata metadata = (DailyMotionMetadata) obj;

                    // Null metadata ends the stream with an Error result.
                    if (metadata == null) {
                        q_2 target = emitter;
                        k.k.b.g.d(target, "emitter");
                        ViewUtils.emitNext(target, new VideoInfoResult.Error(new Exception()));
                        ((ObservableCreate.CreateEmitter) emitter).a();
                        return;
                    }

                    DailyMotionExtractorHolder dailyMotionExtractorHolder = extractor;
                    VideoDownloader pageDownloader = VideoInfoSubscriber.this.downloader;
                    VideoInfoRequest request = VideoInfoSubscriber.this.videoInfoRequest;

                    Qualities qualities = metadata.getQualities();
                    List<AutoItem> auto;
                    AutoItem item;
                    String streamUrl;
                    // A missing qualities, auto list or item leaves streamUrl null.
                    if (qualities != null && (auto = qualities.getAuto()) != null && (item = k.f.e.l(auto)) != null) {
                        streamUrl = item.getUrl();
                    } else {
                        streamUrl = null;
                    }

                    // An empty URL is treated the same as a missing one.
                    if (streamUrl != null && streamUrl.length() != 0) {
                        p_2 pageObservable = p_2.h(new DownloadPageSubscriber(pageDownloader, streamUrl));
                        k.k.b.g.d(pageObservable, "Observable.create {\n    \u2026)\n            }\n        }");
                        pageObservable.u(j.c.h0.a.c).p(j.c.a0.a.a.a())
                                .s(new DailyMotionPageConsumer<>(dailyMotionExtractorHolder, metadata, emitter, pageDownloader, request),
                                        j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d);
                    }

                }

            }, new VideoInfoErrorConsumer<>(emitter), j.c.e0.b.a.c_4, j.c.e0.b.a.d);

        } catch (Exception exception) {
            // Any exception during setup becomes an Error result, and then the stream completes.
            ViewUtils.emitNext(emitter, new VideoInfoResult.Error(exception));
            ((ObservableCreate.CreateEmitter) emitter).a();
        }

    }

}
