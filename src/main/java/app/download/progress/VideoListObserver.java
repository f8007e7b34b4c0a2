/*
 * Copies each new video list into the fragment's ProgressTrackAdapter and redraws every row. The
 * adapter's list is cleared and refilled rather than replaced, so it stays the same list object; a
 * null emission is ignored.
 */
package app.download.progress;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import k.k.b.g;

public final class VideoListObserver<T> implements Observer<T> {
    public final ProgressTrackFragment fragment;

    public VideoListObserver(ProgressTrackFragment progressTrackFragment) {
        this.fragment = progressTrackFragment;
    }

    @Override // i.p.q_2
    public final void onChanged(Object obj) {
        List<VideoInfo> list = (List) obj;
        if (list != null) {
            ProgressTrackAdapter adapter = this.fragment.adapter;
            // toMutableList builds a separate list. Later changes to the observed list do not
            // reach the adapter, and clear() below cannot empty the source before addAll reads it.
            List<VideoInfo> newVideos = kotlin.collections.CollectionsKt.toMutableList(list);
            if (adapter != null) {
                g.e(newVideos, "newVideos");
                List<VideoInfo> list2 = adapter.videos;
                list2.clear();
                list2.addAll(newVideos);
                // A full notify is needed because the contents were replaced wholesale with no
                // per-item change information.
                adapter.notifyDataSetChanged();
                this.fragment.getBinding().executePendingBindings();
                return;
            }
            // A null adapter throws a NullPointerException, so the fragment must create its
            // adapter before the first non-null list arrives.
            throw null;
        }
    }
}
