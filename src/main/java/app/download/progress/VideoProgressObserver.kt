/*
 * Applies a progress update from a LiveData to one row of the progress screen's adapter. The
 * update's video info replaces the row at the update's index, keeps that row's selection flags,
 * and only that row is notified.
 */
package app.download.progress

import androidx.lifecycle.Observer
import com.elvalia.videodownloaderlib.data.download.DownloadState
import com.elvalia.videodownloaderlib.data.progress.VideoProgressUpdate
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment

class VideoProgressObserver<T>(private val fragment: ProgressTrackFragment) : Observer<T> {
    override fun onChanged(update: T) {
        (update as VideoProgressUpdate?)?.let { videoProgressUpdate ->
            if (fragment.isVisible) {
                val adapter = fragment.adapter
                val videoIndex = videoProgressUpdate.videoIndex
                // The state is forced to DOWNLOADING here, so the state check below always passes.
                val videoInfo = videoProgressUpdate.newVideoInfo.copy(
                    downloadState = DownloadState.DOWNLOADING
                )
                if (adapter.videos.isNotEmpty()) {
                    // An index outside the adapter's list throws inside this try, and the update
                    // is then dropped silently.
                    try {
                        val currentVideoInfo = adapter.videos[videoIndex]
                        if (videoInfo.downloadState == DownloadState.DOWNLOADING) {
                            // Keep the selection state of the item being replaced
                            val updatedVideoInfo = videoInfo.copy(
                                isSelected = currentVideoInfo.isSelected,
                                downloadState = DownloadState.DOWNLOADING,
                                isInSelectionState = currentVideoInfo.isInSelectionState
                            )
                            adapter.videos[videoIndex] = updatedVideoInfo
                            adapter.notifyItemChanged(videoIndex, updatedVideoInfo)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
