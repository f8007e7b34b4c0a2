package com.elvalia.videodownloaderlib.ui.home

import app.browser.tabs.SaveButtonShakeRunnable
import com.elvalia.videodownloaderlib.data.videoinfo.DownloadVideoInfo

class VideoInfoCallback(
    private val javaScriptInterface: VideoInfoJavaScriptInterface
) : (String, String, String) -> Unit {

    override fun invoke(videoUrl: String, iconUrl: String, socialMediaType: String) {
        javaScriptInterface.run {
            fragment.downloadVideoInfoRepository.setDownloadVideoInfo(
                downloadVideoInfo = DownloadVideoInfo(
                    videoUrl = videoUrl,
                    favUrl = iconUrl
                )
            )

            // The shake runs on the UI thread and is skipped when the fragment has no activity.
            fragment.activity?.runOnUiThread(SaveButtonShakeRunnable(this@VideoInfoCallback))

            // Only "facebook" opens the download dialog here, with the icon URL as its title.
            if (socialMediaType == "facebook") {
                fragment.showVideoDownloadDialog(videoUrl = videoUrl, videoUrlTitle = iconUrl)
            }
        }
    }
}
