package app.privatevideo.adapter;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;

import i.p.q_2;

import java.util.List;

import k.k.b.g;

/**
 * Pushes each new video list into the adding page's adapter. A null list is ignored and the
 * previous list stays shown.
 */
public final class PrivateVideoAddingListObserver<T> implements q_2
{
    public final PrivateVideoAddingFragment fragment;

    public PrivateVideoAddingListObserver(PrivateVideoAddingFragment privateVideoAddingFragment)
    {
        fragment = privateVideoAddingFragment;
    }

    @Override
    public final void onChanged(Object objValue)
    {
        List<SavedVideoItem> value = (List)objValue;
        if (value != null) {
            PrivateVideoAddingAdapter privateVideoAddingAdapter = fragment.adapter;
            List videoList = k.f.e.N(value);
            // Throws a NullPointerException when the fragment has no adapter yet, so the adapter
            // must exist before the first list arrives.
            if (privateVideoAddingAdapter == null) {
                throw null;
            }
            g.e(videoList, "newVideos");
            privateVideoAddingAdapter.videos = videoList;
            // notify the adapter's observers that the data set changed
            privateVideoAddingAdapter.a_4.b();
        }
    }
}
