package com.elvalia.videodownloaderlib.vm

import app.viewmodel.DownloadViewModel
import com.elvalia.videodownloaderlib.data.file.FileSaveResult

internal class ErrorResultAction(
    private val viewModel: DownloadViewModel,
    private val result: FileSaveResult
) : () -> Unit {
    override fun invoke() {
        // A failed video is removed rather than marked. The result must be Error.
        viewModel.videoList.removeAt(
            viewModel.indexOfVideo((result as FileSaveResult.Error).videoInfo)
        )
        viewModel.postVideoList()
    }
}
