/*
 * Shows a bottom sheet for one saved video. The item arrives as a Parcelable under KEY_SAVED_ITEM
 * in the fragment arguments and is read in onCreate. onCreateView then wraps it in an
 * ActionScreenViewState for the data-bound layout, and also hands the layout the dialog itself as
 * a binding variable. onActionSelected is a public field that the caller assigns.
 */
package com.elvalia.videodownloaderlib.ui.download.saved

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.actiontype.SavedVideoItemActionType
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import app.databinding.SavedVideoItemActionDialogBinding
import app.saved.files.ActionScreenViewState

class SavedVideoItemActionDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_SAVED_ITEM = "KEY_SAVED_ITEM"
    }

    /**
     * The binding comes from the delegate for the fragment_saved_video_item_action_dialog layout,
     * and onCreateView is the first place that reads it.
     */
    private val binding by ViewBindingDelegate<SavedVideoItemActionDialogBinding>(R.layout.fragment_saved_video_item_action_dialog)

    /**
     * Stays null when no arguments are set or the key is absent, and the layout then gets an
     * ActionScreenViewState built from null. onCreate runs before onCreateView, so the value is in
     * place before it is wrapped.
     */
    private var savedItem: SavedVideoItem? = null
    @JvmField var onActionSelected: ((SavedVideoItemActionType) -> Unit)? = null

    override fun getTheme() = R.style.BottomSheetDialogThemeLight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            savedItem = it.getParcelable(KEY_SAVED_ITEM)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.dialog = this
        binding.item = ActionScreenViewState(savedItem)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
