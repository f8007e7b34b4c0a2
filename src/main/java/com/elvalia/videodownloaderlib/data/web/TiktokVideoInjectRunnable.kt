/*
 * When run, injects a script into the current WebView so that clicking each tiktok-player element
 * passes the video's src to JsInterface.processPlayClick. The script sends "empty" as the poster
 * and tiktok as the media type.
 */
package com.elvalia.videodownloaderlib.data.web

import android.webkit.WebView

class TiktokVideoInjectRunnable : Runnable {

    companion object {
        const val FACEBOOK = "facebook"
    }

    var webView: WebView? = null

    override fun run() {
        webView?.loadUrl(
            """    javascript:(function(){
    document.querySelectorAll(".tiktok-player").forEach((element, idx) => {
    element.addEventListener("click", function(event){
    var videoUrl = event.target.parentElement.querySelector("video").getAttribute("src");
    JsInterface.processPlayClick(videoUrl, "empty", "tiktok");
    });
});
})()"""
        )
    }

    fun setCurrentWebView(webView: WebView?) {
        this.webView = webView
    }
}
