/*
 * Pairs a video source string with a poster string, both non-null.
 */
package com.elvalia.videodownloaderlib.data.videoinfo

data class DownloadVideoInfo(val source: String, val poster: String)
