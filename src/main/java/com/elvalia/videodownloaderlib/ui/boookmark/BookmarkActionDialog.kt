/*
 * Shows a bottom sheet of actions for one bookmark, with a heading taken from the "KEY_TITLE"
 * argument. The heading is read in onCreate and the layout is inflated through the binding
 * delegate in onCreateView. Click listeners are attached in onActivityCreated, and each reports
 * one BookMarkItemActionType through onActionSelected. The sheet neither acts on a choice nor
 * dismisses itself; whoever sets onActionSelected handles both.
 */
package com.elvalia.videodownloaderlib.ui.boookmark

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.actiontype.BookMarkItemActionType
import app.databinding.BookmarkMenuBaseBinding

class BookmarkActionDialog : BottomSheetDialogFragment() {

    private val binding by ViewBindingDelegate<BookmarkMenuBaseBinding>(R.layout.fragment_bookmark_action_dialog)

    /**
     * Holds the heading until the view exists, and stays empty when there are no arguments or no
     * "KEY_TITLE" string.
     */
    private var title = ""

    /**
     * The owner sets this before the sheet is tapped; while it is null, taps do nothing.
     */
    var onActionSelected: ((BookMarkItemActionType) -> Unit)? = null

    companion object {}

    /**
     * This is the same style that onCreateDialog passes to the BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeLight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("KEY_TITLE") ?: ""
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeLight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.apply {
        lifecycleOwner = viewLifecycleOwner
    }.root


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Listeners are bound here, once the binding and view exist, so the title read in onCreate can
     * be shown. The sheet only emits COPY, EDIT, OPEN_BACKGROUND_TAB, OPEN_NEW_TAB, REMOVE and
     * SHARE.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleText.text = title

        binding.copyLinkText.setOnClickListener {
            onActionSelected?.invoke(BookMarkItemActionType.COPY)
        }

        binding.editBookmarkText.setOnClickListener {
            onActionSelected?.invoke(BookMarkItemActionType.EDIT)
        }

        binding.openBackgroundTabText.setOnClickListener {
            onActionSelected?.invoke(BookMarkItemActionType.OPEN_BACKGROUND_TAB)
        }

        binding.openNewTabText.setOnClickListener {
            onActionSelected?.invoke(BookMarkItemActionType.OPEN_NEW_TAB)
        }

        binding.removeBookmarkText.setOnClickListener {
            onActionSelected?.invoke(BookMarkItemActionType.REMOVE)
        }

        binding.shareText.setOnClickListener {
            onActionSelected?.invoke(BookMarkItemActionType.SHARE)
        }

    }
}
