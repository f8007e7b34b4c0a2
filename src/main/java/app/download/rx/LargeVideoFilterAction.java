/*
 * Runs when the size lookup completes. It filters the shared VideoInfo list by recorded size,
 * wraps the survivors in a Completed result, emits it, and then completes the emitter. The list is
 * read as it stands at completion, after VideoSizeConsumer has written the sizes into it.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import app.res.drawable.ViewUtils;

public final class LargeVideoFilterAction implements Action {

    public final List videoInfoList;
    public final ObservableEmitter emitter;

    public LargeVideoFilterAction(ObservableEmitter emitter, List videoInfoList) {
        this.emitter = emitter;
        this.videoInfoList = videoInfoList;
    }

    // Completes with only the videos larger than 1024 bytes.
    @Override
    public final void run() {
        ObservableEmitter emitter = this.emitter;
        k.k.b.g.d(emitter, "emitter");
        Iterable videos = (Iterable) this.videoInfoList;

        ArrayList largeVideos = new ArrayList();
        for (Object element : videos) {
            VideoInfo videoInfo = (VideoInfo) element;

            // The test is strict: a size of exactly 1024 is dropped and 1025 is kept. If no entry
            // qualifies, Completed carries an empty list.
            if (videoInfo.getVideoSize() > 1024.0F) {
                largeVideos.add(element);
            }
        }

        ViewUtils.emitNext(emitter, new VideoInfoResult.Completed(largeVideos));
        this.emitter.onComplete();
    }

}
