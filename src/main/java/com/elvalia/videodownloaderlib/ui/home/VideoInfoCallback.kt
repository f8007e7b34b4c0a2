package com.elvalia.videodownloaderlib.ui.home

import app.browser.tabs.SaveButtonShakeRunnable
import com.elvalia.videodownloaderlib.data.videoinfo.DownloadVideoInfo

class VideoInfoCallback(
    private val fragment: TabHolderFragment
) : (String, String, String) -> Unit {

    override fun invoke(videoUrl: String, iconUrl: String, socialMediaType: String) {
        fragment.tabViewModel.showBrowserWithVideo(DownloadVideoInfo(source = videoUrl, poster = iconUrl))

        // The shake runs on the UI thread and is skipped when the fragment has no activity.
        fragment.activity?.runOnUiThread(SaveButtonShakeRunnable(fragment))

        // Only "facebook" opens the download dialog here, with the icon URL as its artwork.
        // The page calls in on WebView's JavaBridge thread; the dialog opens on the UI thread.
        if (socialMediaType == "facebook") {
            fragment.activity?.runOnUiThread { fragment.showVideoDownloadDialog(url = videoUrl, artworkUrl = iconUrl) }
        }
    }
}
