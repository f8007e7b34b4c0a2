/*
 * Observer that loads each new list of SavedVideoItem from LiveData into the private saved-videos
 * adapter. It copies the list into a mutable one, replaces the adapter's list and refreshes every
 * row.
 */
package app.privatevideo.adapter;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import k.k.b.g;

public final class PrivateVideoListObserver implements Observer
{
    public final PrivateVideoFragment fragment;

    public PrivateVideoListObserver(PrivateVideoFragment privateVideoFragment) {
        fragment = privateVideoFragment;
    }

    @Override
    public final void onChanged(Object objItem) {
        List<SavedVideoItem> it = (List)objItem;

        // A null emission leaves the adapter showing its previous list.
        if (it != null) {
            PrivateSavedVideoAdapter privateSavedVideoAdapter = fragment.adapter;
            // The copy keeps the adapter's list separate from the list instance held by the
            // LiveData.
            List videoList = CollectionsKt.toMutableList(it);
            if (privateSavedVideoAdapter == null) {
                throw null;
            }
            g.e(videoList, "newVideos");
            // The list is replaced whole and notifyDataSetChanged redraws every row, since no
            // per-item difference is computed.
            privateSavedVideoAdapter.videos = videoList;
            // notify the adapter's observers that the data set changed
            privateSavedVideoAdapter.notifyDataSetChanged();
        }
    }
}
