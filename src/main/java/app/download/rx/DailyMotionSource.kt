/*
 * Turns a DailyMotion HLS master playlist string into video entries, then looks up their sizes
 * before reporting to the emitter. accept reads a quality from each stream block's NAME and a file
 * address from its PROGRESSIVE-URI, skipping repeated qualities and those below 240. The sorted
 * entries go through DownloadUrlMapper. DailyMotionSizeCollector fills the shared size list and
 * DailyMotionSizeAction applies it on completion, while errors go to VideoInfoErrorConsumer.
 */
package app.download.rx

import com.elvalia.videodownloaderlib.data.dailymotion.DailyMotionMetadata
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class DailyMotionSource<T>(
    private val parser: DailyMotionExtractorHolder,
    private val metadata: DailyMotionMetadata,
    private val emitter: ObservableEmitter<VideoInfoResult>,
    private val downloader: VideoDownloader,
    private val request: VideoInfoRequest
) : Consumer<String?> {

    override fun accept(hlsString: String?) {
        // Uses the 1080 poster when the metadata has one, otherwise a fixed fallback image
        // address.
        val thumblUrl = metadata.posters?.jsonMember1080 ?: "https://wallpaper.dog/large/961984.jpg"
        val baseURL = request.baseURL
        val videos = try {
            val videosTemp = ArrayList<VideoInfo>()

            // Splitting on # gives one chunk per playlist tag, and only EXT-X-STREAM-INF chunks
            // are kept.
            hlsString?.split("#")?.filter { x ->
                x.contains("EXT-X-STREAM-INF")
            }?.let { list ->

                val addedMap = mutableListOf<Int>()

                for (item in list) {
                    val nameIndexStart = (item.indexOf("NAME=\"") + "NAME=\"".length)
                    val nameIndexEnd = item.indexOf("\",PROGRESSIVE-URI")
                    // NAME is read up to the quote before PROGRESSIVE-URI, so
                    // NAME="720",PROGRESSIVE-URI gives 720. A missing end marker or a non-numeric
                    // name throws, and the catch below then returns an empty list.
                    val name = item.substring(nameIndexStart, nameIndexEnd).toInt()

                    // Only the first block for each quality is used, so a later block with the
                    // same height is ignored.
                    if (!addedMap.contains(name)) {
                        addedMap.add(name)
                        val indexOfUrl = item.indexOf("PROGRESSIVE-URI=\"") + "PROGRESSIVE-URI=\"".length
                        // Takes everything from just after the PROGRESSIVE-URI=" marker to the end
                        // of the chunk, and the next line appends a fixed fragment.
                        val substring = item.substring(indexOfUrl, item.length)
                        val url = "$substring#cell=core&qos_vpart=1"
                        // Heights under 240 are still recorded as seen, so a repeat of that height
                        // is skipped too.
                        if (name >= 240) {
                            videosTemp.add(
                                VideoInfo(
                                    "Dailymotion_" + System.currentTimeMillis().toString(),
                                    url.trim(),
                                    thumblUrl, quality = name
                                )
                            )
                        }
                    }
                }

            }
            videosTemp
        } catch (ce: Exception) {
            // Any parse failure discards every entry built so far, not just the failing block.
            arrayListOf<VideoInfo>()
        }

        val sortedVideos = videos.sortedWith(VideoQualityComparator()).toMutableList()

        // sizes is the same list object as sortedVideos, so the action writes sizes onto the
        // sorted entries by position.
        val sizes = sortedVideos

        val sizesRef = Ref.ObjectRef<MutableList<Float>>().apply {
            element = ArrayList()
        }
        // Sizes are fetched on the io scheduler and collected on the main thread, in the order of
        // sortedVideos. An empty list completes at once and emits Completed with no videos.
        Observable.fromIterable(sortedVideos)
            .concatMapEager(DownloadUrlMapper(downloader))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(DailyMotionSizeAction(sizesRef, sizes, baseURL, emitter))
            .subscribe(DailyMotionSizeCollector<Float>(sizesRef), VideoInfoErrorConsumer<Throwable>(emitter))
    }
}
