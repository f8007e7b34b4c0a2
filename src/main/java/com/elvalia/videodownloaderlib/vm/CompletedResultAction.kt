package com.elvalia.videodownloaderlib.vm

import app.viewmodel.DownloadViewModel
import com.elvalia.videodownloaderlib.data.file.FileSaveResult

internal class CompletedResultAction(
    private val viewModel: DownloadViewModel,
    private val result: FileSaveResult
) : () -> Unit {
    override fun invoke() {
        val position = viewModel.indexOfVideo((result as FileSaveResult.Completed).videoInfo)
        // A finished video leaves the list. The result must be Completed, or the cast throws.
        viewModel.videoList.removeAt(position)
        viewModel.postVideoList()
    }
}
