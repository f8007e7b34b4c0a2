/*
 * Shows a bottom sheet with two choices, take photo and select photo, that forward to a
 * PromoActionCallback as primary and secondary actions and then close the sheet. The callback is a
 * plain field set through setListener, so it is not restored when the fragment is recreated, and
 * taps then only dismiss.
 */
package com.elvalia.dialogslib.pickeroptionsdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import app.promote.callback.PromoActionCallback
import app.dialog.databinding.PhotoSelectBaseBinding
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate

class PickerOptionsDialog : BottomSheetDialogFragment() {

    private val bindingDelegate = ViewBindingDelegate<PhotoSelectBaseBinding>(R.layout.dialog_picker_options)
    private val binding by bindingDelegate

    /**
     * Stays null until setListener is called; the click handlers still dismiss without it.
     */
    private var listener: PromoActionCallback? = null

    fun setListener(listener: PromoActionCallback) {
        this.listener = listener
    }

    private fun onPrimaryClick(view: View) {
        listener?.onPrimaryAction()
        // The state-loss variant lets a tap that lands after the host saved its state close the
        // sheet without throwing.
        dismissAllowingStateLoss()
    }

    private fun onSecondaryClick(view: View) {
        listener?.onSecondaryAction()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because setStyle has to run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the binding, so the inflater and container are unused.
        binding.layoutTakePhoto.setOnClickListener(::onPrimaryClick)
        binding.layoutSelectPhoto.setOnClickListener(::onSecondaryClick)

        return binding.root
    }

    // Falls back to a state-loss commit when the state has already been saved.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()

        } catch (e: IllegalStateException) {

            // Starts a new transaction for the retry; if this commit throws as well, the exception
            // is dropped and the sheet is not shown.
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
            }
        }
    }
}
