/*
 * Shows the basic two-action dialog as a plain dialog with no title bar, configured by a
 * BasicActionDialogConfig from the fragment arguments. onCreate reads the config, onCreateView
 * wires clicks to the listener, and onViewCreated binds a DialogBasicActionViewState built from
 * that config. Each click area calls the listener before deciding whether to dismiss, so the
 * listener sees the click even when the dialog stays open.
 */
package com.elvalia.dialogslib.basic

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.lib.dialogs.R
import app.dialog.basicaction.BasicActionListener
import app.dialog.basicaction.DialogBasicActionViewState
import app.dialog.databinding.BasicActionBaseBinding
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate

class BasicActionDialogFragment : DialogFragment() {

    private val binding by ViewBindingDelegate<BasicActionBaseBinding>(R.layout.dialog_basic_action)

    var listener: BasicActionListener? = null

    private var config: BasicActionDialogConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read under the same key as the bottom-sheet variant; if it is missing, config stays null
        // and clicks never dismiss the dialog.
        config = arguments?.getParcelable<BasicActionDialogConfig>("KEY_BUNDLE_BASIC_CONFIG")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature must be requested before content is added to the dialog, which
            // happens later than this.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.layoutSave.setOnClickListener {
            listener?.onSecondaryClick()
            if (config?.dismissOnAction == true) {
                dismissAllowingStateLoss()
            }
        }

        // Primary action: the listener runs, then the dialog dismisses only when dismissOnAction
        // is true.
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

        // Built here, after onCreate has set config; a null config is passed on unchanged.
        binding.state = DialogBasicActionViewState(config)
        binding.executePendingBindings()
    }

    /**
     * Swallows the IllegalStateException from showing after the host's state is saved, leaving the
     * dialog unshown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
        }
    }
}
