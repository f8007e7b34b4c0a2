package app.download.rx

import app.res.drawable.emitNext
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

class TwitterSizeAction(
    private val sizesRef: Ref.ObjectRef<MutableList<Float>>,
    private val videosRef: Ref.ObjectRef<MutableList<VideoInfo>>,
    private val emitter: ObservableEmitter<VideoInfoResult>
) : Action {

    override fun run() {
        // Sizes arrive in the order of the videos in videosRef, one each, and are assigned by
        // position.
        sizesRef.element.forEachIndexed { index, value -> videosRef.element[index].videoSize = value }
        // Only videos with a size over 1024 are passed on.
        emitter.emitNext(VideoInfoResult.Completed(videosRef.element.filter { it.videoSize > 1024 }))
        emitter.onComplete()
    }
}
