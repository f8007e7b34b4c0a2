/*
 * Shows a bottom sheet for one saved video item, which it reads from its arguments. onCreate reads
 * the item before onCreateView wraps it in an ActionScreenViewState for the data-bound layout,
 * which also gets the dialog itself. onActionSelected is a nullable callback that stays null
 * unless the caller sets it.
 */
package com.elvalia.videodownloaderlib.ui.privatevideo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.actiontype.PrivateVideoItemActionType
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import app.databinding.PrivateVideoItemActionDialogBinding
import app.saved.files.ActionScreenViewState

class PrivateVideoItemActionDialog : BottomSheetDialogFragment() {

    private val binding by ViewBindingDelegate<PrivateVideoItemActionDialogBinding>(R.layout.fragment_private_video_item_action_dialog)

    private var savedItem: SavedVideoItem? = null

    @JvmField
    var onActionSelected: ((PrivateVideoItemActionType) -> Unit)? = null

    /**
     * onCreateDialog also calls this, so the framework and the BottomSheetDialog use the same
     * light style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeLight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or the key is missing, savedItem stays null and the view state
        // is built around null.
        arguments?.run {
            savedItem = getParcelable(KEY_SAVED_ITEM)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getTheme())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.apply {
            lifecycleOwner = viewLifecycleOwner
            dialog = this@PrivateVideoItemActionDialog
            item = ActionScreenViewState(savedItem)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The key is private, so any arguments bundle for this dialog must store its item under
         * this exact string.
         */
        private const val KEY_SAVED_ITEM = "KEY_SAVED_ITEM"
    }
}
