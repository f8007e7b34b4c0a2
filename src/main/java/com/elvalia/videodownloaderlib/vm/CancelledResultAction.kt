/*
 * Marks the video of a cancelled save as CANCELLED at its index in the download view model, then
 * republishes the video list so observers see the new state.
 */
package com.elvalia.videodownloaderlib.vm

import app.viewmodel.DownloadViewModel
import com.elvalia.videodownloaderlib.data.download.DownloadState
import com.elvalia.videodownloaderlib.data.file.FileSaveResult

internal class CancelledResultAction(
    private val viewModel: DownloadViewModel,
    private val result: FileSaveResult
) : () -> Unit {
    override fun invoke() {
        // The cast needs a FileSaveResult.Cancelled; any other subtype throws ClassCastException.
        val videoInfo = (result as FileSaveResult.Cancelled).videoInfo
        val position = viewModel.indexOfVideo(videoInfo)
        viewModel.updateVideoState(
            item = videoInfo,
            itemIndex = position,
            state = DownloadState.CANCELLED
        )
        viewModel.postVideoList()
    }
}
