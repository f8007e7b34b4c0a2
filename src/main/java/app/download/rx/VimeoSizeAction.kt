/*
 * Runs once every Vimeo size has been collected. It writes each size onto the sorted video at the
 * same position, keeps only videos above 1024, and emits them as one Completed result before
 * completing the emitter.
 */
package app.download.rx

import app.res.drawable.emitNext
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

class VimeoSizeAction(
    private val sizesRef: Ref.ObjectRef<MutableList<Float>>,
    private val videos: List<VideoInfo>,
    private val emitter: ObservableEmitter<VideoInfoResult>
) : Action {

    override fun run() {
        // Sizes arrive in the order of videos, one each, and are written onto them by position.
        sizesRef.element.forEachIndexed { index, value ->
            videos[index].videoSize = value
        }

        // The check is strictly greater: a size of exactly 1024 is dropped and 2048 is kept.
        val filteredVideosWithSize = videos.filter { it.videoSize > 1024 }

        emitter.emitNext(VideoInfoResult.Completed(filteredVideosWithSize))

        emitter.onComplete()
    }
}
