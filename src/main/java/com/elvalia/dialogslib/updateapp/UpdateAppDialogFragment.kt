/*
 * Shows a bottom-sheet update prompt with an update action and a later action. onCreate sets the
 * style and takes the config from the arguments, or uses a default. onViewCreated puts a view
 * state built from that config into the binding. Each action calls the listener's primary or
 * secondary method, then dismisses. Static companion helpers let callers outside the class fire
 * the same actions.
 */
package com.elvalia.dialogslib.updateapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import app.dialog.databinding.UpdateAppBindingBase
import app.update.dialog.UpdateAppCallback
import app.update.dialog.UpdateAppDialogViewState
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate

class UpdateAppDialogFragment : BottomSheetDialogFragment() {

    private val bindingDelegate = ViewBindingDelegate<UpdateAppBindingBase>(
        layoutResId = R.layout.dialog_update_app
    )

    private val binding by bindingDelegate

    var listener: UpdateAppCallback? = null

    /**
     * A placeholder that onCreate always replaces.
     */
    private var config: UpdateAppDialogConfig = UpdateAppDialogConfig(
        updateType = UpdateType.NICE_TO_UPDATE,
        appIconRes = R.drawable.ic_logo,
        appNameRes = R.string.app_name,
        descriptionRes = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(
            STYLE_NORMAL,
            R.style.LyrebirdBottomDialogTheme
        )
        // With no config argument, it falls back to NICE_TO_UPDATE of this app, with no description.
        config = arguments?.getParcelable<UpdateAppDialogConfig>("KEY_BUNDLE_UPDATE_CONFIG")
            ?: UpdateAppDialogConfig(
                updateType = UpdateType.NICE_TO_UPDATE,
                appIconRes = R.drawable.ic_logo,
                appNameRes = R.string.app_name,
                descriptionRes = null
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listeners are set before the root is returned. The return inside with exits
        // onCreateView itself.
        with(binding) {
            firstLayout.setOnClickListener(
                onUpdateClicked()
            )

            secondLayout.setOnClickListener(
                onLaterClicked()
            )
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the state at once instead of waiting for the next frame, so the first frame
        // shows the config.
        binding.updateState = UpdateAppDialogViewState(config)
        binding.executePendingBindings()
    }

    /**
     * Uses a safe call, so with no listener a tap only dismisses.
     */
    private fun onLaterClicked(): View.OnClickListener {
        return View.OnClickListener {
            listener?.onSecondaryAction()
            dismissAllowingStateLoss()
        }
    }

    private fun onUpdateClicked(): View.OnClickListener {
        return View.OnClickListener {
            listener?.onPrimaryAction()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun onUpdateClicked(fragment: UpdateAppDialogFragment, view: View) = fragment.onUpdateClicked().onClick(view)

        @JvmStatic
        fun onLaterClicked(fragment: UpdateAppDialogFragment, view: View) = fragment.onLaterClicked().onClick(view)
    }
}
