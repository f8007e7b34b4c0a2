/*
 * Turns an error from an Rx chain into a VideoInfoResult.Error on the outer emitter and then
 * completes it, so subscribers see the failure as a value rather than an onError signal.
 * VideoInfoSubscriber and FacebookVideoSubscriber pass it as their onError handler.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import app.res.drawable.ViewUtils;

public final class VideoInfoErrorConsumer<T> implements Consumer {

    public final ObservableEmitter emitter;

    public VideoInfoErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object obj) {
        // The cast relies on this consumer being used only where onError hands it a Throwable.
        Throwable th = (Throwable) obj;

        ObservableEmitter emitter = this.emitter;
        k.k.b.g.d(emitter, "emitter");
        // The Error result wraps a new Exception caused by the received throwable.
        ViewUtils.emitNext(emitter, new VideoInfoResult.Error(new Exception(th)));
        this.emitter.onComplete();
    }

}
