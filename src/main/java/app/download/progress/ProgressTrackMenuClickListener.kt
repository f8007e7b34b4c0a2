/*
 * Opens the progress screen's popup menu when the menu view is clicked. Each of its three buttons
 * gets an item listener holding an action index, this listener and the popup window.
 */
package app.download.progress

import android.view.View
import app.res.drawable.createPopupWindow
import app.databinding.ProgressTrackMenuMoreBinding
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment

class ProgressTrackMenuClickListener(val fragment: ProgressTrackFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = ProgressTrackMenuMoreBinding.inflate(fragment.layoutInflater, null, false)
        val popupWindow = createPopupWindow(binding.root)
        // Indices 0, 1 and 2 select cancel all, restart all and batch delete in the item listener.
        popupWindow.let { window ->
            binding.cancelAllButton.setOnClickListener(
                ProgressTrackMenuItemClickListener(
                    0,
                    this,
                    window
                )
            )
            binding.restartAllButton.setOnClickListener(
                ProgressTrackMenuItemClickListener(
                    1,
                    this,
                    window
                )
            )
            binding.batchDeleteButton.setOnClickListener(
                ProgressTrackMenuItemClickListener(
                    2,
                    this,
                    window
                )
            )
        }
        // The popup is shown below the clicked view, shifted 300 pixels to the left.
        popupWindow.showAsDropDown(view, -300, 0)
    }
}
