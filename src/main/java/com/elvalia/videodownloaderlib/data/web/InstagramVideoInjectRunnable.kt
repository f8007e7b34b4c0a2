/*
 * When run, loads a script into the current WebView that attaches click handlers to matching
 * elements. A click reads the src and poster of a nearby video and passes them, with the type
 * instagram, to JsInterface.processPlayClick.
 */
package com.elvalia.videodownloaderlib.data.web

import android.webkit.WebView

class InstagramVideoInjectRunnable : Runnable {
    var webView: WebView? = null

    override fun run() {
        webView?.loadUrl(
            """    javascript:(function(){
    document.querySelectorAll(".fXIG0").forEach((element, idx) => {
    element.addEventListener("click", function(event){
    var videoUrl = event.target.parentElement.querySelector("video").getAttribute("src");
    var poster = event.target.parentElement.querySelector("video").getAttribute("poster");
    JsInterface.processPlayClick(videoUrl, poster,"instagram");
    });
});
})()"""
        )
    }

    fun setCurrentWebView(webView: WebView?) {
        this.webView = webView
    }
}
