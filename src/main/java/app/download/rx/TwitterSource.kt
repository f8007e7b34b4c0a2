/*
 * Resolves a tweet URL into MP4 video entries with sizes and reports progress, results and errors
 * through one emitter. subscribe emits Downloading(0), then requests the tweet whose id
 * parseFileId takes from the URL. On success it keeps the MP4 variants of the first media item,
 * sorts them with QualityComparator and maps each through DownloadUrlMapper2. TwitterSizeCollector
 * gathers the sizes and TwitterSizeAction applies them on completion. Request failures, missing
 * media and thrown exceptions are reported as an Error followed by completion.
 */
package app.download.rx

import app.res.drawable.emitNext
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class TwitterSource(
    private val service: TwitterVideoSource,
    private val request: VideoInfoRequest,
    private val downloader: VideoDownloader
) : ObservableOnSubscribe<VideoInfoResult> {
    override fun subscribe(emitter: ObservableEmitter<VideoInfoResult>) {
        try {
            emitter.emitNext(VideoInfoResult.Downloading(0f))

            // enqueue runs the call asynchronously, so subscribe returns at once. The outer catch
            // covers only exceptions raised while parsing the id or queuing the call.
            service.twitterClient.statusesService.show(service.twitterDataExtractor.parseFileId(request.url), null, null, null)
                .enqueue(object : Callback<Tweet>() {
                    override fun failure(e: TwitterException?) {
                        emitter.emitNext(VideoInfoResult.Error(Exception(e)))
                        emitter.onComplete()
                    }

                    override fun success(result: Result<Tweet>?) {
                        // When result is null, nothing is emitted after Downloading.
                        result?.let { it ->

                            try {
                                if (it.data.extendedEntities != null || it.data.entities.media != null) {
                                    var types = it.data.extendedEntities.media

                                    // Only the first media item's type is checked: video and
                                    // animated_gif continue, and anything else ends with No Media
                                    // Found. An empty media list skips this check, and the
                                    // media[0] read below then throws, which the catch turns into
                                    // an Error.
                                    if (types.isNotEmpty()) {
                                        if (types[0].type == "video" || types[0].type == "animated_gif") {
                                            //go on
                                        } else {
                                            emitter.emitNext(VideoInfoResult.Error(Exception("No Media Found")))
                                            emitter.onComplete()
                                            // Because let is inline, this returns from success
                                            // itself, so no variants are read after the Error is
                                            // sent.
                                            return
                                        }
                                    }

                                    val videos = Ref.ObjectRef<MutableList<VideoInfo>>().apply {
                                        element = ArrayList()
                                    }
                                    val variants = it.data.extendedEntities.media[0].videoInfo.variants
                                    for (item in variants) {
                                        // Keeps variants typed video/mp4 whose URL ends in .mp4.
                                        // Each kept entry takes the first media item's thumbnail
                                        // and duration, with its quality from parseMinResolution
                                        // on the variant URL.
                                        if (item.contentType == "video/mp4" && item.url.endsWith(".mp4")) {
                                            videos.element.add(VideoInfo("Twitter_" + System.currentTimeMillis().toString(), item.url, result.data.extendedEntities.media[0].mediaUrlHttps, result.data.extendedEntities.media[0].videoInfo.durationMillis, request.baseURL, service.twitterDataExtractor.parseMinResolution(item.url)))
                                        }
                                    }

                                    val sizesRef = Ref.ObjectRef<MutableList<Float>>().apply {
                                        element = ArrayList()
                                    }

                                    val sortedVideos = videos.element.sortedWith(QualityComparator()).toMutableList()

                                    // videos must hold the sorted order before the stream starts,
                                    // because TwitterSizeAction assigns sizes to videosRef by
                                    // position in the order they arrive.
                                    videos.element = sortedVideos

                                    // Size lookups run on io and results arrive on main, in the
                                    // order of sortedVideos. With no MP4 variants the stream
                                    // completes immediately with an empty Completed.
                                    Observable.fromIterable(sortedVideos)
                                        .concatMapEager(DownloadUrlMapper2(downloader))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnComplete(TwitterSizeAction(sizesRef, videos, emitter))
                                        .subscribe(TwitterSizeCollector<Float>(sizesRef), VideoInfoErrorConsumer<Throwable>(emitter))
                                } else {
                                    // Reached when both extendedEntities and entities.media are
                                    // null.
                                    emitter.emitNext(VideoInfoResult.Error(Exception("No Media Found")))
                                    emitter.onComplete()
                                }

                            } catch (ce: Exception) {
                                emitter.emitNext(VideoInfoResult.Error(ce))
                                emitter.onComplete()
                            }
                        }
                    }
                })

        } catch (ce: Exception) {
            emitter.emitNext(VideoInfoResult.Error(ce))
            emitter.onComplete()
        }
    }
}
