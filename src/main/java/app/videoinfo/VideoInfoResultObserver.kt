/*
 * Turns each video info result from a LiveData into updates of the video info bottom sheet. Errors
 * and empty results show a not-found message and stop parsing. A result still downloading shows a
 * parsing message. A completed result fills the page state and the adapter.
 */
package app.videoinfo

import androidx.lifecycle.Observer
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog

class VideoInfoResultObserver<T>(private val dialog: VideoInfoBottomSheetDialog)
    : Observer<T> {
    override fun onChanged(videoInfoResult: T) {
        (videoInfoResult as VideoInfoResult?)?.let { result ->
            when (result) {
                is VideoInfoResult.Error -> {
                    dialog.binding.errorText.text =
                        dialog.getString(R.string.video_has_not_found)
                    dialog.stopParsing()
                }
                is VideoInfoResult.Downloading -> {
                    // isLoading is posted as false while parsing and as true once results arrive.
                    dialog.videoInfoViewModel.isLoading.postValue(false)
                    dialog.binding.errorText.text =
                        dialog.getString(R.string.parsing_video_data)
                }
                is VideoInfoResult.Completed -> {
                    if (result.videoInfoList.isEmpty()) {
                        dialog.binding.errorText.text =
                            dialog.getString(R.string.video_has_not_found)
                        dialog.stopParsing()
                    } else {
                        dialog.videoInfoViewModel.isLoading.postValue(true)

                        // The page header shows the first video in the list.
                        dialog.binding.setPageState(
                            VideoInfoPageViewState(result.videoInfoList.first())
                        )

                        val adapter = dialog.adapter
                        // The first video starts out selected
                        val items = result.videoInfoList.toMutableList()
                        // Index 0 exists here because the empty case was handled above.
                        items[0] = items[0].copy(isSelected = true)
                        // The adapter's items are replaced in full and every row is redrawn.
                        adapter.items.clear()
                        adapter.items.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
