/*
 * Observer that feeds each new list of SavedVideoItem from LiveData into the fragment's
 * PrivateVideoAddingAdapter. It copies the list into a mutable one, replaces the adapter's list
 * with it and refreshes every row.
 */
package app.privatevideo.adapter;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import k.k.b.g;

public final class PrivateVideoAddingListObserver implements Observer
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
        // A null emission leaves the adapter's current list in place.
        if (value != null) {
            PrivateVideoAddingAdapter privateVideoAddingAdapter = fragment.adapter;
            // Copying keeps the adapter's list separate from the list instance the LiveData
            // emitted.
            List videoList = CollectionsKt.toMutableList(value);
            if (privateVideoAddingAdapter == null) {
                throw null;
            }
            g.e(videoList, "newVideos");
            // The list is swapped whole and every row is redrawn, since no per-item change is
            // computed.
            privateVideoAddingAdapter.videos = videoList;
            // notify the adapter's observers that the data set changed
            privateVideoAddingAdapter.notifyDataSetChanged();
        }
    }
}
