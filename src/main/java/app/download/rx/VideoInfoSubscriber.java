/*
 * Resolves DailyMotion video info through two nested asynchronous requests and reports everything
 * through one outer emitter. The metadata request from DailyMotionMetadataSubscriber and the page
 * request from DownloadPageSubscriber each run on the io scheduler and deliver on the main thread.
 * The page request is started only inside the metadata callback, so their order is fixed. Errors
 * at either stage go to VideoInfoErrorConsumer, and the fetched page is handed to
 * DailyMotionSource together with the holder, metadata, emitter, downloader and request.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.dailymotion.AutoItem;
import com.elvalia.videodownloaderlib.data.dailymotion.DailyMotionMetadata;
import com.elvalia.videodownloaderlib.data.dailymotion.Qualities;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.res.drawable.ViewUtils;
import app.download.source.DailyMotionMetadataSubscriber;
import app.download.source.DownloadPageSubscriber;

/**
 * Emits Downloading(0) first, loads the metadata, takes an auto-quality stream URL, and hands that
 * page to DailyMotionSource.
 */
public final class VideoInfoSubscriber implements ObservableOnSubscribe<VideoInfoResult> {

    public final VideoInfoRequest videoInfoRequest;
    public final DailyMotionExtractorHolder extractor;
    public final VideoDownloader downloader;

    public VideoInfoSubscriber(DailyMotionExtractorHolder extractorHolder, VideoDownloader videoDownloader, VideoInfoRequest videoInfoRequest) {
        this.extractor = extractorHolder;
        this.downloader = videoDownloader;
        this.videoInfoRequest = videoInfoRequest;
    }

    @Override
    public final void subscribe(ObservableEmitter<VideoInfoResult> emitter) {
        k.k.b.g.e(emitter, "emitter");

        try {

            VideoInfoResult videoInfoResult = new VideoInfoResult.Downloading(0.0F);
            ViewUtils.emitNext(emitter, videoInfoResult);

            // The metadata lookup uses the request URL directly.
            Observable dailyMotionDataObservable = Observable.create(new DailyMotionMetadataSubscriber(downloader, videoInfoRequest.getUrl()));
            k.k.b.g.d(dailyMotionDataObservable, "Observable.create {\n    \u2026)\n            }\n        }");

            dailyMotionDataObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {

                    DailyMotionMetadata metadata = (DailyMotionMetadata) obj;

                    // A null metadata value is reported as an Error that wraps a bare Exception.
                    // It ends the stream without starting the page request.
                    if (metadata == null) {
                        ObservableEmitter target = emitter;
                        k.k.b.g.d(target, "emitter");
                        ViewUtils.emitNext(target, new VideoInfoResult.Error(new Exception()));
                        emitter.onComplete();
                        return;
                    }

                    DailyMotionExtractorHolder dailyMotionExtractorHolder = extractor;
                    VideoDownloader pageDownloader = VideoInfoSubscriber.this.downloader;
                    VideoInfoRequest request = VideoInfoSubscriber.this.videoInfoRequest;

                    Qualities qualities = metadata.getQualities();
                    List<AutoItem> auto;
                    AutoItem item;
                    String streamUrl;
                    // Takes the last entry of the auto quality list, and a null at any step
                    // (qualities, auto or the item) leaves streamUrl null. An empty auto list
                    // makes last throw NoSuchElementException. RxJava routes that to this
                    // subscribe's error handler, which emits an Error result.
                    if (qualities != null && (auto = qualities.getAuto()) != null && (item = CollectionsKt.last(auto)) != null) {
                        streamUrl = item.getUrl();
                    } else {
                        streamUrl = null;
                    }

                    // Both a null URL and an empty URL fall through to the "No stream found"
                    // error.
                    if (streamUrl != null && streamUrl.length() != 0) {
                        Observable pageObservable = Observable.create(new DownloadPageSubscriber(pageDownloader, streamUrl));
                        k.k.b.g.d(pageObservable, "Observable.create {\n    \u2026)\n            }\n        }");
                        // The four-argument subscribe takes onNext, onError, onComplete and
                        // onSubscribe, and the last two do nothing here. Completing the inner page
                        // stream therefore does not complete the outer emitter.
                        pageObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DailyMotionSource<>(dailyMotionExtractorHolder, metadata, emitter, pageDownloader, request),
                                        new VideoInfoErrorConsumer<>(emitter), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    } else {
                        ViewUtils.emitNext(emitter, new VideoInfoResult.Error(new Exception("No stream found")));
                        emitter.onComplete();
                    }

                }

            }, new VideoInfoErrorConsumer<>(emitter), Functions.EMPTY_ACTION, Functions.emptyConsumer());

        } catch (Exception exception) {
            // Only synchronous failures while setting up the metadata request reach this catch.
            ViewUtils.emitNext(emitter, new VideoInfoResult.Error(exception));
            emitter.onComplete();
        }

    }

}
