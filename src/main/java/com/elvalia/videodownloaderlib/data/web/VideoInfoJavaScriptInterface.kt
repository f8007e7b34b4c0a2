/*
 * Bridges injected page scripts to Kotlin. processPlayClick is exposed to JavaScript, swaps a
 * placeholder icon value for a fallback image URL, and forwards the video URL, icon and media type
 * to the listener. onDestroy drops the listener.
 */
package com.elvalia.videodownloaderlib.data.web

import android.webkit.JavascriptInterface

class VideoInfoJavaScriptInterface {

    companion object {
        const val EMPTY_IMAGE_URL = "https://wallpaper.dog/large/961984.jpg"
        const val EMPTY = "empty"
    }

    private var onVideoUrlCameListener: ((String, String, String) -> Unit)? = null

    fun onDestroy() {
        onVideoUrlCameListener = null
    }

    @JavascriptInterface
    fun processPlayClick(videoUrl: String, iconUrl: String = EMPTY_IMAGE_URL, socialMediaType: String) {
        var result = iconUrl

        // For example, the TikTok script's ("url", "empty", "tiktok") reaches the listener as
        // ("url", EMPTY_IMAGE_URL, "tiktok").
        if (result == EMPTY) {
            result = EMPTY_IMAGE_URL
        }

        onVideoUrlCameListener?.invoke(videoUrl, result, socialMediaType)
    }

    fun setOnVideoUrlCameListener(onVideoUrlCameListener: ((String, String, String) -> Unit)?) {
        this.onVideoUrlCameListener = onVideoUrlCameListener
    }
}
