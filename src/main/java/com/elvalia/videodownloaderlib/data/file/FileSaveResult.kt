/*
 * Reports each step of saving a video as one sealed case that carries its VideoInfo; only Error
 * adds the exception, and only Completed adds the final save path.
 */
package com.elvalia.videodownloaderlib.data.file

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo

sealed class FileSaveResult {
    data class Started(val videoInfo: VideoInfo) : FileSaveResult()

    data class Downloading(val videoInfo: VideoInfo) : FileSaveResult()

    data class Error(val videoInfo: VideoInfo, val exception: Exception) : FileSaveResult()

    data class Cancelled(val videoInfo: VideoInfo) : FileSaveResult()

    data class Completed(val videoInfo: VideoInfo, val savePath: String) : FileSaveResult()
}
