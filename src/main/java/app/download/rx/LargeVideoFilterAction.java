package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;

import app.res.drawable.ViewUtils;

public final class LargeVideoFilterAction implements j.c.d0.a {

    public final List videoInfoList;
    public final j.c.q_2 emitter;

    public LargeVideoFilterAction(j.c.q_2 emitter, List videoInfoList) {
        this.emitter = emitter;
        this.videoInfoList = videoInfoList;
    }

    // Completes with only the videos larger than 1024 bytes.
    @Override
    public final void run() {
        j.c.q_2 emitter = this.emitter;
        k.k.b.g.d(emitter, "emitter");
        Iterable videos = (Iterable) this.videoInfoList;

        ArrayList largeVideos = new ArrayList();
        for (Object element : videos) {
            VideoInfo videoInfo = (VideoInfo) element;

            // The limit is exclusive, so a size of exactly 1024 is dropped; an empty result list
            // is still emitted as Completed.
            if (videoInfo.getVideoSize() > 1024.0F) {
                largeVideos.add(element);
            }
        }

        ViewUtils.emitNext(emitter, new VideoInfoResult.Completed(largeVideos));
        ((ObservableCreate.CreateEmitter) this.emitter).a();
    }

}
