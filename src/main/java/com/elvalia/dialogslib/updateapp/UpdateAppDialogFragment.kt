package com.elvalia.dialogslib.updateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.databinding.DialogUpdateAppBinding
import app.update.dialog.UpdateAppCallback
import app.update.dialog.UpdateAppDialogViewState
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate

class UpdateAppDialogFragment : BottomSheetDialogFragment() {

    private val bindingDelegate = ViewBindingDelegate<DialogUpdateAppBinding>(
        layoutResId = R.layout.dialog_update_app
    )

    private val binding by bindingDelegate

    private var listener: UpdateAppCallback? = null

    /**
     * This placeholder is always replaced in onCreate, by the argument or by an equal default.
     */
    private var config: UpdateAppDialogConfig = UpdateAppDialogConfig(
        updateType = UpdateType.NICE_TO_UPDATE,
        appIconRes = 0,
        appNameRes = 0,
        descriptionRes = 0
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or it has no effect.
        setStyle(
            STYLE_NORMAL,
            R.style.LyrebirdBottomDialogTheme
        )
        // With no config argument, it falls back to NICE_TO_UPDATE with zero resource ids.
        config = arguments?.getParcelable<UpdateAppDialogConfig>("KEY_BUNDLE_UPDATE_CONFIG")
            ?: UpdateAppDialogConfig(
                updateType = UpdateType.NICE_TO_UPDATE,
                appIconRes = 0,
                appNameRes = 0,
                descriptionRes = 0
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listeners are attached when the view is created. Both buttons dismiss after
        // notifying the listener, if one is set.
        with(binding) {
            firstLayout.setOnClickListener(
                onLaterClicked()
            )

            secondLayout.setOnClickListener(
                onUpdateClicked()
            )
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The config is read in onCreate, so binding it here always uses the argument or the
        // default.
        binding.updateState = UpdateAppDialogViewState(config)
        binding.executePendingBindings()
    }

    private fun onLaterClicked(): View.OnClickListener {
        return View.OnClickListener {
            listener?.onLater()
            dismissAllowingStateLoss()
        }
    }

    private fun onUpdateClicked(): View.OnClickListener {
        return View.OnClickListener {
            listener?.onUpdate()
            dismissAllowingStateLoss()
        }
    }
}
