/*
 * Checks the name typed in the rename dialog. If it is allowed, the dialog closes and the name
 * goes into the bottom sheet's page state; otherwise a long toast says the name is not valid.
 */
package app.videoinfo

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.elvalia.videodownloaderlib.R
import app.databinding.RenameDialogBinding
import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog

class VideoRenameClickListener(
    private val binding: RenameDialogBinding,
    private val dialog: VideoInfoBottomSheetDialog,
    private val alertDialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val textWatcherEditText = binding.nameField.text.toString()
        // matches requires the whole text to fit, so only letters, digits, underscores and
        // whitespace pass; an empty name passes too.
        val result = "^[a-zA-Z0-9_\\s]*".toRegex().matches(textWatcherEditText)
        if (result) {
            alertDialog.dismiss()

            // The page is left unchanged if it has no state or item.
            dialog.binding.pageState?.item?.let { item ->
                dialog.binding.pageState = VideoInfoPageViewState(
                    item.copy(
                        name = binding.nameField.text.toString()
                    )
                )
            }
        } else {
            Toast.makeText(
                dialog.requireContext(),
                dialog.getString(R.string.video_name_not_valid_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
