/*
 * Runs when the TikTok size stream completes. It filters the shared list by size, emits a
 * Completed result with the videos that remain, and then completes the emitter.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

import app.res.drawable.ViewUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import k.k.b.g;

public final class TiktokFilterAction implements Action {

    public TiktokFilterAction(ObservableEmitter emitter, List list) {
        this.emitter = emitter;
        this.list = list;
    }

    public final ObservableEmitter emitter;

    public final List list;

    @Override
    public final void run() {
        ObservableEmitter emitter = this.emitter;
        g.d(emitter, "emitter");
        // keep only videos larger than 1 KB
        ArrayList filtered = new ArrayList<>();
        for (Object item : list) {
            // The comparison is strict, so a size of exactly 1024.0 fails and 2048.0 passes.
            // Entries that never received a size stay at 0.0 and are left out.
            if (((VideoInfo) item).getVideoSize() > 1024.0F) {
                filtered.add(item);
            }
        }
        // Completed is emitted even if the filtered list is empty.
        ViewUtils.emitNext(emitter, new VideoInfoResult.Completed(filtered));

        this.emitter.onComplete();
    }
}
