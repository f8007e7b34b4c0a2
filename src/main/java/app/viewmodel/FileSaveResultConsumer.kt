/*
 * Routes each FileSaveResult from the downloader into DownloadViewModel. Results for videos not
 * yet in the list are ignored, except Started, which adds the video.
 */
package app.viewmodel

import com.elvalia.videodownloaderlib.data.download.DownloadState
import com.elvalia.videodownloaderlib.data.file.FileSaveResult
import com.elvalia.videodownloaderlib.vm.CancelledResultAction
import com.elvalia.videodownloaderlib.vm.DownloadingResultAction
import io.reactivex.functions.Consumer

class FileSaveResultConsumer<T>(val viewModel: DownloadViewModel) : Consumer<FileSaveResult> {

    override fun accept(it: FileSaveResult) {
        // A Started result either marks the matching entry STARTED or appends a copy in that
        // state. Either way, the list is posted.
        if (it is FileSaveResult.Started) {
            if (viewModel.containsVideo(it.videoInfo)) {
                val itemIndex = viewModel.indexOfVideo(it.videoInfo)
                viewModel.updateVideoState(it.videoInfo, itemIndex, DownloadState.STARTED)
            } else {
                viewModel.videoList.add(it.videoInfo.copy(downloadState = DownloadState.STARTED))
            }
            // The actions of the other results post what they change themselves.
            viewModel.postVideoList()
        } else if (it is FileSaveResult.Downloading) {
            // Downloading and Cancelled results are handed to the library's action objects, which
            // run only when the video is already listed.
            viewModel.runIfContains(it.videoInfo, DownloadingResultAction(viewModel, it))
        } else if (it is FileSaveResult.Error) {
            // The index is looked up inside the action, after membership is confirmed, so
            // updateVideoState never receives -1.
            viewModel.runIfContains(it.videoInfo) {
                val index = viewModel.indexOfVideo(it.videoInfo)
                viewModel.updateVideoState(it.videoInfo, index, DownloadState.FAILED)
                viewModel.postVideoList()
            }
        } else if (it is FileSaveResult.Cancelled) {
            viewModel.runIfContains(it.videoInfo, CancelledResultAction(viewModel, it))
        } else if (it is FileSaveResult.Completed) {
            // Completion marks the entry COMPLETED while keeping its selection flags, then posts
            // the list.
            viewModel.runIfContains(it.videoInfo) {
                val index = viewModel.indexOfVideo(it.videoInfo)
                viewModel.updateVideoState(it.videoInfo, index, DownloadState.COMPLETED)
                viewModel.postVideoList()
            }
        }
    }
}
