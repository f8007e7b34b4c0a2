/*
 * Lists the image file types with the dot-prefixed extension for each.
 */
package com.elvalia.videodownloaderlib.data.file

enum class ImageFormat(val extension: String) {
  JPG(".jpg"),
  JPEG(".jpeg"),
  PNG(".png")
}
