package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

import io.reactivex.internal.operators.observable.ObservableCreate;

import app.res.drawable.ViewUtils;

/**
 * Turns a stream failure into an Error result and completes the emitter.
 */
public final class VideoInfoErrorConsumer<T> implements j.c.d0.d {

    public final j.c.q_2 emitter;

    public VideoInfoErrorConsumer(j.c.q_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void e(Object obj) {
        Throwable th = (Throwable) obj;

        j.c.q_2 emitter = this.emitter;
        k.k.b.g.d(emitter, "emitter");
        // The Error result wraps a new Exception, not the received throwable.
        ViewUtils.emitNext(emitter, new VideoInfoResult.Error(new Exception()));
        ((ObservableCreate.CreateEmitter) this.emitter).a();
    }

}
