/*
 * Carries out one popup menu action chosen by its index. Each action first dismisses the popup and
 * then works on the fragment's download view model, which it reaches through the owning menu
 * listener.
 */
package app.download.progress

import android.view.View
import android.widget.PopupWindow

class ProgressTrackMenuItemClickListener(
    private val index: Int,
    private val listener: ProgressTrackMenuClickListener,
    private val window: PopupWindow
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index outside 0 to 2 throws.
        when (index) {
            0 -> {
                window.dismiss()
                listener.fragment.downloadViewModel.cancelAllDownloads()
            }
            1 -> {
                window.dismiss()
                // Restart cancels every download, empties and posts the video list, then starts
                // each video shown in the adapter again.
                listener.fragment.downloadViewModel.let { vm ->
                    vm.cancelAllDownloads()

                    vm.videoList.clear()
                    vm.postVideoList()

                    for ((i, videoInfo) in listener.fragment.adapter.videos.withIndex()) {
                        // Each video gets the current time plus its index as key and is set as last
                        // video info just before its startDownload call.
                        vm.setLastVideoInfo(videoInfo.copy(downloadTime = System.currentTimeMillis() + i))
                        vm.startDownload()
                    }
                }
            }
            // Batch delete marks every adapter video as selected and turns on selection state.
            2 -> {
                window.dismiss()
                listener.fragment.downloadViewModel.updateSelectionState(
                    selected = true,
                    inSelectionState = true,
                    savedVideos = listener.fragment.adapter.videos
                )
            }
            else -> throw NullPointerException()
        }
    }

}
