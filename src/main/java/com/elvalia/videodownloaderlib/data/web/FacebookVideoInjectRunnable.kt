/*
 * When run, loads a script into the current WebView that adds a clickable overlay image to each
 * inline video element. A click parses the element's data-store attribute as JSON and passes its
 * src, a fixed poster URL and the type facebook to JsInterface.processPlayClick.
 */
package com.elvalia.videodownloaderlib.data.web

import android.webkit.WebView

class FacebookVideoInjectRunnable : Runnable {

    companion object {
        const val FACEBOOK = "facebook"
    }

    var webView: WebView? = null

    override fun run() {
        webView?.loadUrl(
            """javascript:(function(){
    document.querySelectorAll("div[data-sigil='inlineVideo']").forEach(element => {
        let img = document.createElement("img");
        img.src = "https://assets.example/videodownloader/direct-download.png";
        img.style = "width: 48px;height: 48px;position: absolute;right: 10px;bottom: 64px; z-index: 999;";
        img.addEventListener("click", function(e){
            var poster = "https://wallpaperboat.com/wp-content/uploads/2019/06/black-screen-11-728x410.jpg";
            var jsonData = JSON.parse(element.getAttribute("data-store"));
            var videoUrl = jsonData['src'].toString();
            JsInterface.processPlayClick(videoUrl,poster,"facebook");
            });
        element.appendChild(img);
    });
 })()"""
        )
    }

    /**
     * Must be called before run, because run does nothing while no view is set; JsInterface in the
     * script must match the name the bridge object is added under.
     */
    fun setCurrentWebView(webView: WebView?) {
        this.webView = webView
    }
}
