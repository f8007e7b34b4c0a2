/*
 * Pairs a video index with the new VideoInfo for that position.
 */
package com.elvalia.videodownloaderlib.data.progress

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo

data class VideoProgressUpdate(val videoIndex: Int, val newVideoInfo: VideoInfo)
