@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.res.drawable

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.DialogYesNoBinding

/**
 * Shows the yes/no dialog with the message and button texts. Yes closes it and runs onConfirm, no
 * only closes it.
 */
fun showConfirmDialog(
    view: View,
    message: String,
    positiveText: String,
    negativeText: String,
    onConfirm: () -> Unit
) {
    val dialog = AlertDialog.Builder(view.context).create()
    val binding = DialogYesNoBinding.inflate(LayoutInflater.from(view.context), null, false)
    binding.titleView.text = message
    binding.yesButton.text = positiveText
    binding.noButton.text = negativeText
    binding.yesButton.setOnClickListener {
        dialog.dismiss()
        onConfirm()
    }
    binding.noButton.setOnClickListener { dialog.dismiss() }
    dialog.setView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
}
