/*
 * Lists the video file types with the dot-prefixed extension for each.
 */
package com.elvalia.videodownloaderlib.data.file

enum class VideoFormat(val extension: String) {
  MP4(".mp4"),
  AVI(".avi"),
  GIF(".gif")
}
