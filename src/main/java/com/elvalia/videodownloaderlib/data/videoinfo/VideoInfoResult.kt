/*
 * Models a video-info lookup as a completed list, a failure holding its exception, or a progress
 * value.
 */
package com.elvalia.videodownloaderlib.data.videoinfo

sealed class VideoInfoResult {
    data class Completed(val videoInfoList: List<VideoInfo>) : VideoInfoResult()
    data class Error(val exception: Exception) : VideoInfoResult()
    data class Downloading(val progress: Float) : VideoInfoResult()
}
