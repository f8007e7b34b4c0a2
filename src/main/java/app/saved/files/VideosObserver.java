/*
 * Feeds each non-null list of saved videos into the fragment's adapter, replacing the adapter's
 * whole list with a copy and redrawing all rows. Every non-empty list also triggers the fragment's
 * in-app review request.
 */
package app.saved.files;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class VideosObserver implements Observer<List<SavedVideoItem>> {
    public final SavedFilesFragment fragment;

    public VideosObserver(SavedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SavedVideoItem> savedVideoItems) {
        if (savedVideoItems != null) {
            if (!savedVideoItems.isEmpty()) {
                fragment.requestInAppReview();
            }

            SavedFilesAdapter adapter = fragment.adapter;
            // Copying keeps later changes to the emitted list from altering the adapter's data; an
            // empty list still replaces the old one and clears the rows.
            List newVideos = new ArrayList<>(savedVideoItems);
            adapter.savedVideos = newVideos;
            // tells the adapter's observers that the whole data set changed
            adapter.notifyDataSetChanged();
        }
    }
}
