/*
 * Presents a bottom sheet with a title line and five history actions: copy link, open in
 * background tab, open in new tab, remove from history and share. The title is read from the
 * arguments in onCreate, and the view is bound in onCreateView. Only in onActivityCreated, once
 * the views exist, is the title written and each row's click wired to report its
 * HistoryItemActionType through onActionSelected. Clicks do nothing while that callback is null.
 */
package com.elvalia.videodownloaderlib.ui.history

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType
import app.databinding.TabMenuBaseBinding

class HistoryActionDialog : BottomSheetDialogFragment() {

    private val binding by ViewBindingDelegate<TabMenuBaseBinding>(R.layout.fragment_history_action_dialog)

    /**
     * Defaults to an empty string, which is kept when the arguments are missing or hold no
     * KEY_TITLE.
     */
    var title: String = ""
        get() = field

    var onActionSelected: ((HistoryItemActionType) -> Unit)? = null

    override fun getTheme() = R.style.BottomSheetDialogThemeLight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title = it.getString(KEY_TITLE) ?: ""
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
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleView.text = title
        binding.copyLinkView.setOnClickListener {
            onActionSelected?.invoke(HistoryItemActionType.COPY_LINK)
        }
        binding.openBackgroundTabView.setOnClickListener {
            onActionSelected?.invoke(HistoryItemActionType.OPEN_IN_BACKGROUND_TAB)
        }
        binding.openNewTabView.setOnClickListener {
            onActionSelected?.invoke(HistoryItemActionType.OPEN_IN_NEW_TAB)
        }
        binding.removeHistoryView.setOnClickListener {
            onActionSelected?.invoke(HistoryItemActionType.REMOVE_FROM_HISTORY)
        }
        binding.shareView.setOnClickListener {
            onActionSelected?.invoke(HistoryItemActionType.SHARE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This is private, so callers must pass the same literal, as HistoryFragment does by
         * writing "KEY_TITLE" directly.
         */
        private const val KEY_TITLE = "KEY_TITLE"
    }
}
