/*
 * Builds the progressive Vimeo video files for a request and looks up their sizes before emitting
 * the result. subscribe emits Downloading(0), then fetches the Vimeo config on io and handles it
 * on main. Each progressive file becomes a VideoInfo, entries below 240 are dropped, and the rest
 * are sorted with QualityComparatorAlt. The sorted list goes through DownloadUrlMapperAlt,
 * FloatListAdder collects sizes, and VimeoSizeAction applies them on completion.
 * VimeoErrorConsumer reports errors from both streams.
 */
package app.download.rx

import app.res.drawable.emitNext
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import com.elvalia.videodownloaderlib.data.vimeo.VimeoVideoConfig
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class VimeoSource(
    private val helper: PlaceholderThree,
    private val downloader: VideoDownloader,
    private val request: VideoInfoRequest
) : ObservableOnSubscribe<VideoInfoResult> {

    override fun subscribe(emitter: ObservableEmitter<VideoInfoResult>) {
        try {
            emitter.emitNext(VideoInfoResult.Downloading(0f))
            downloader.fetchVimeoConfig(request.url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<VimeoVideoConfig?> {
                    it?.let {
                        val videos = ArrayList<VideoInfo>()
                        // A quality of 720p becomes 720, and a null file or quality defaults to
                        // 240. A non-numeric value throws, which RxJava routes to
                        // VimeoErrorConsumer. A missing request, files or progressive list
                        // produces no entries.
                        it.request?.files?.progressive?.forEach { itemItem ->
                            val videoInfo = VideoInfo(
                                "Vimeo_" + System.currentTimeMillis().toString(),
                                itemItem?.url,
                                it.video?.thumbs?.base ?: "https://wallpaper.dog/large/961984.jpg",
                                baseURL = request.baseURL,
                                quality = itemItem?.quality?.replace("p", "")?.trim()?.toInt() ?: 240
                            )
                            videos.add(videoInfo)
                        }

                        // The 240 default passes this filter, so entries without a quality are
                        // kept.
                        val goodVideos = videos.filter {
                            it.quality >= 240
                        }

                        // VimeoSizeAction indexes this same list, so each size maps to an entry by
                        // its sorted position.
                        val sortedVideos = goodVideos.sortedWith(QualityComparatorAlt()).toMutableList()

                        val sizesRef = Ref.ObjectRef<MutableList<Float>>().apply {
                            element = ArrayList()
                        }

                        // Sizes are fetched on io and delivered on main, in the order of
                        // sortedVideos. An empty list completes at once with an empty Completed.
                        Observable.fromIterable(sortedVideos)
                            .concatMapEager(DownloadUrlMapperAlt(downloader))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(VimeoSizeAction(sizesRef, sortedVideos, emitter))
                            .subscribe(FloatListAdder<Float>(sizesRef), VimeoErrorConsumer<Throwable>(emitter))
                    } ?: run {
                        // Reached only for a null config, since the let block always ends with a
                        // non-null Disposable; the Error carries an Exception with no message.
                        emitter.emitNext(VideoInfoResult.Error(Exception()))
                        emitter.onComplete()
                    }
                }, VimeoErrorConsumer<Throwable>(emitter))

        } catch (ce: Exception) {
            emitter.emitNext(VideoInfoResult.Error(ce))
            emitter.onComplete()
        }
    }

    class VimeoErrorConsumer<T>(
        private val emitter: ObservableEmitter<VideoInfoResult>
    ) : Consumer<Throwable?> {
        override fun accept(t: Throwable?) {
            // Wraps the throwable so subscribers see an Error result, then completes the emitter
            // rather than signalling onError.
            emitter.emitNext(VideoInfoResult.Error(Exception(t)))
            emitter.onComplete()

        }
    }

}
