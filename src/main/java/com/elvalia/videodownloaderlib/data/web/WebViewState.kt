/*
 * Two states, paused or resumed, that a web view can be in.
 */
package com.elvalia.videodownloaderlib.data.web

enum class WebViewState{
   PAUSE,RESUME
}
