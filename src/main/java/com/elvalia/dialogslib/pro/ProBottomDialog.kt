/*
 * Shows a pro offer from a ProDialogConfig passed in the arguments under "KEY_BUNDLE_PRO_CONFIG".
 * onCreate reads the config and onViewCreated binds it, or closes the sheet when it is absent. A
 * tap on the top area calls the listener's secondary action and a tap on the bottom area calls its
 * primary action, and either tap then dismisses.
 */
package com.elvalia.dialogslib.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import app.dialog.databinding.ProDialogBaseBinding
import app.promote.listener.PromoActionListener
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate

class ProBottomDialog : BottomSheetDialogFragment() {

    private val bindingDelegate = ViewBindingDelegate<ProDialogBaseBinding>(R.layout.dialog_pro)
    private val binding by bindingDelegate

    private var listener: PromoActionListener? = null
    /**
     * Null when there are no arguments or the key is missing.
     */
    private var config: ProDialogConfig? = null

    fun setListener(listener: PromoActionListener) {
        this.listener = listener
    }

    private fun onSecondaryClick(view: View) {
        listener?.onSecondaryAction()
        dismissAllowingStateLoss()
    }

    private fun onPrimaryClick(view: View) {
        listener?.onPrimaryAction()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
        // Casting to the nullable type turns a missing value into null, while a stored value of
        // another type would throw ClassCastException.
        config = arguments?.getSerializable("KEY_BUNDLE_PRO_CONFIG") as ProDialogConfig?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Safe calls because the binding types these views as nullable; a layout without them gets
        // no handler.
        binding.layoutTop?.setOnClickListener(::onSecondaryClick)
        binding.layoutBottom?.setOnClickListener(::onPrimaryClick)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a config there is nothing to show.
        config?.let {
            binding.config = it
            // Applies the config at once rather than on the next frame.
            binding.executePendingBindings()
        } ?: dismissAllowingStateLoss()
    }
}
