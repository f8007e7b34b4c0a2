package com.elvalia.videodownloaderlib.vm

import app.viewmodel.DownloadViewModel
import com.elvalia.videodownloaderlib.data.download.DownloadState
import com.elvalia.videodownloaderlib.data.file.FileSaveResult
import com.elvalia.videodownloaderlib.data.progress.VideoProgressUpdate

/**
 * Runs for a progress report. The result must be FileSaveResult.Downloading, or the cast throws
 * ClassCastException.
 */
internal class DownloadingResultAction(
    private val viewModel: DownloadViewModel,
    private val result: FileSaveResult
) : () -> Unit {
    override fun invoke() {
        val videoInfo = (result as FileSaveResult.Downloading).videoInfo
        val position = viewModel.indexOfVideo(videoInfo)

        // Setting value directly means invoke must run on the main thread.
        viewModel.progressLiveData.value = VideoProgressUpdate(position, videoInfo)

        viewModel.updateVideoState(
            item = videoInfo,
            itemIndex = position,
            state = DownloadState.DOWNLOADING
        )
    }
}
