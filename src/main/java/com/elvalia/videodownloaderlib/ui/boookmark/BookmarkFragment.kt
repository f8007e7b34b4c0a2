/*
 * Shows the saved bookmarks and routes each per-item action. The binding receives a
 * BookmarkAdapter, and a factory-built BookmarkViewModel feeds its bookmarks LiveData to a
 * BookmarkListObserver. The adapter's itemActionListener passes (position, action) into
 * handleAction. handleAction does one of three things: it hands results out through the
 * onUrlSelected, onTabSelected and onBookmarkSelected callbacks, works through the view model, or
 * opens a dialog. That dialog is an edit dialog, a share chooser, or a BookmarkActionDialog whose
 * choice loops back into handleAction with the same position. The system back button and the icon
 * both go to VideoDownloaderActivity.handleBackPress.
 */
package com.elvalia.videodownloaderlib.ui.boookmark

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.applyDim
import com.elvalia.videodownloaderlib.data.actiontype.BookMarkItemActionType
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem
import app.databinding.DialogEditBookmarkBinding
import app.databinding.VideoInfoBinding4
import app.res.drawable.showConfirmDialog
import app.res.drawable.textValue
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.viewmodel.BookmarkViewModel
import app.viewmodel.ViewModelClearAction
import app.bookmark.AddTitleTextWatcher
import app.bookmark.AddUrlTextWatcher
import app.bookmark.BookmarkAdapter
import app.bookmark.BookmarkListObserver
import app.bookmark.BookmarkSaveClickListener
import app.viewmodel.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BookmarkFragment : Fragment() {

    companion object

    val binding by ViewBindingDelegate<VideoInfoBinding4>(R.layout.fragment_bookmark)

    /**
     * Assigned in onActivityCreated. The REMOVE action and the clear-all confirmation both need
     * it, so they must not run earlier.
     */
    lateinit var viewModel: BookmarkViewModel

    /**
     * Created with the fragment rather than the view. handleAction indexes adapter.items by
     * position, so positions must match the current items.
     */
    val adapter = BookmarkAdapter()

    /**
     * Each of these three callbacks is set by the host. When one is null, the matching action has
     * no effect outside this fragment.
     */
    var onUrlSelected: ((url: String) -> Unit)? = null
    var onTabSelected: ((item: TabItem) -> Unit)? = null
    var onBookmarkSelected: ((item: BookmarkItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.apply {
        // Bound into the layout's item variable so the layout itself can attach the adapter.
        item = adapter
        lifecycleOwner = viewLifecycleOwner
    }.root

    /**
     * Enabled from the start. It is registered against the view lifecycle, so it is removed
     * together with each view.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }

    private fun goBack() {
        (activity as? VideoDownloaderActivity)?.handleBackPress()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Safe cast: under any other activity, the bottom bar is left alone and goBack does
        // nothing.
        val activity = activity as? VideoDownloaderActivity
        val activityBinding = activity?.binding

        // Hidden while this screen is shown; nothing here makes it visible again.
        activityBinding?.bottomNavView?.visibility = View.GONE


        // Scoped to this fragment through the factory, which receives the context.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        )[BookmarkViewModel::class.java]

        viewModel.bookmarks.observe(viewLifecycleOwner, BookmarkListObserver(this))

        adapter.itemActionListener = { position, action ->
            handleAction(action, position)
        }

        // A tap asks for confirmation first. On yes, all bookmarks are deleted on the io scheduler
        // and the result is observed on the main thread. ViewModelClearAction handles completion,
        // and the subscription is kept in the view model's disposables.
        binding.subtitleView.setOnClickListener {
            showConfirmDialog(binding.root,
                getString(R.string.clear_all_bookmarks),
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                val bookmarkViewModel = viewModel
                bookmarkViewModel.disposables.add(
                    bookmarkViewModel.repository.deleteAllBookMarks()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ViewModelClearAction(bookmarkViewModel))
                )
            }
        }

        binding.iconView.setOnClickListener {
            goBack()
        }


    }

    /**
     * position always indexes adapter.items. For example, OPEN_NEW_TAB at position 2 turns
     * adapter.items[2] into an active TabItem, while OPEN_BACKGROUND_TAB builds the same item as
     * inactive.
     */
    private fun handleAction(action: BookMarkItemActionType, position: Int) {
        when (action) {
            BookMarkItemActionType.OPEN_NEW_TAB -> {
                openTab(adapter.items[position], true)
            }
            BookMarkItemActionType.OPEN_BACKGROUND_TAB -> {
                openTab(adapter.items[position], false)
            }
            BookMarkItemActionType.COPY -> {
                onBookmarkSelected?.invoke(adapter.items[position])
            }

            // The fields are prefilled, and a null title becomes empty. Submit starts enabled only
            // if both fields are non-empty, and the two text watchers take over after that.
            // BookmarkSaveClickListener receives the position and the dialog so it can save and
            // close.
            BookMarkItemActionType.EDIT -> {
                val dialog = AlertDialog.Builder(requireContext()).create()
                val bookmarkDialogBinding = DialogEditBookmarkBinding.inflate(layoutInflater, null, false)

                bookmarkDialogBinding.titleEditText.setText(adapter.items[position].title ?: "")
                bookmarkDialogBinding.urlEditText.setText(adapter.items[position].url)
                bookmarkDialogBinding.submitButton.isEnabled =
                    bookmarkDialogBinding.titleEditText.textValue().isNotEmpty() && bookmarkDialogBinding.urlEditText.textValue().isNotEmpty()

                bookmarkDialogBinding.titleEditText.addTextChangedListener(
                    AddTitleTextWatcher(
                        bookmarkDialogBinding
                    )
                )
                bookmarkDialogBinding.urlEditText.addTextChangedListener(
                    AddUrlTextWatcher(
                        bookmarkDialogBinding
                    )
                )

                bookmarkDialogBinding.submitButton.setOnClickListener(
                    BookmarkSaveClickListener(bookmarkDialogBinding, this, position, dialog)
                )

                dialog.setView(bookmarkDialogBinding.root)
                dialog.show()
                // The window's background is made transparent after show(); the null check skips
                // this step when there is no window.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.applyDim(0.8f)
            }

            BookMarkItemActionType.SHARE -> {
                val url = adapter.items[position].url
                val context = requireContext()
                // Sends the URL as plain text through a system chooser. Any exception from
                // starting it is caught, so the screen stays as it was.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, url)
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
                } catch (e: Exception) {
                }
            }

            BookMarkItemActionType.REMOVE -> {
                // The view model receives the position, not the item itself.
                viewModel.deleteBookmark(position)
            }

            BookMarkItemActionType.SHOW -> {
                onUrlSelected?.invoke(adapter.items[position].url)
            }

            // The sheet's heading gets the bookmark's URL under "KEY_TITLE". A choice first
            // dismisses the sheet, then re-enters handleAction with the same position; for
            // example, SHARE shares adapter.items[position].url. The sheet never emits
            // OPEN_ACTION_DIALOG, so sheets do not nest.
            BookMarkItemActionType.OPEN_ACTION_DIALOG -> {
                val bookmarkItem = adapter.items[position].url
                val bookmarkActionDialog = BookmarkActionDialog()
                val activity = requireActivity()
                val args = Bundle()
                args.putString("KEY_TITLE", bookmarkItem)
                bookmarkActionDialog.arguments = args
                bookmarkActionDialog.onActionSelected = {
                    bookmarkActionDialog.dismiss()
                    handleAction(it, position)
                }
                bookmarkActionDialog.show(
                    activity.supportFragmentManager,
                    "BookmarkActionDialog"
                )
            }
            else -> {}
        }
    }

    /**
     * Builds a TabItem from the bookmark's icon, title and URL. isActive is true for a new tab and
     * false for a background tab, and the result goes to onTabSelected.
     */
    private fun openTab(item: BookmarkItem, isActive: Boolean) {
        val tabItem = TabItem(item.iconAsBase64, item.title, isActive, true, item.url)
        onTabSelected?.invoke(tabItem)
    }
}
