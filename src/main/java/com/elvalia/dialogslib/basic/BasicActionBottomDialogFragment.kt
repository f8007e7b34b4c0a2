/*
 * Shows the basic two-action dialog as a bottom sheet, configured by a BasicActionDialogConfig
 * taken from the fragment arguments. The lifecycle sets the order: onCreate reads the config,
 * onCreateView wires both click areas to the listener, and onViewCreated binds the view state
 * built from that config. Without a config under KEY_BUNDLE_BASIC_CONFIG, config stays null and
 * clicks never dismiss the sheet.
 */
package com.elvalia.dialogslib.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.lib.dialogs.R
import app.dialog.basicaction.BasicActionListener
import app.dialog.basicaction.DialogBasicActionViewState
import app.dialog.databinding.ActionItemBaseBinding
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BasicActionBottomDialogFragment : BottomSheetDialogFragment() {

    private val binding by ViewBindingDelegate<ActionItemBaseBinding>(R.layout.dialog_basic_action_bottom)

    /**
     * Not kept in the arguments, so after the fragment is recreated it stays null until the host
     * sets it again.
     */
    var listener: BasicActionListener? = null

    private var config: BasicActionDialogConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
        config = arguments?.getParcelable<BasicActionDialogConfig>("KEY_BUNDLE_BASIC_CONFIG")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutSave triggers the secondary action. The listener runs first, and a null config
        // makes the dismissOnAction check false.
        binding.layoutSave.setOnClickListener {
            listener?.onSecondaryClick()
            if (config?.dismissOnAction == true) {
                // Allows the dismissal even after the host's state has been saved.
                dismissAllowingStateLoss()
            }
        }

        binding.containerLayout.setOnClickListener {
            listener?.onPrimaryClick()
            if (config?.dismissOnAction == true) {
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = DialogBasicActionViewState(config)
        binding.executePendingBindings()
    }

    /**
     * An IllegalStateException from showing after the host's state is saved is swallowed, so the
     * call then does nothing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
        }
    }
}
