/*
 * Shows the browsing history list and turns each row action into a host callback, a tab to open, a
 * share intent or a repository delete. onCreateView binds the HistoryAdapter to the layout.
 * onActivityCreated runs later; it registers back handling, hides the activity's bottom
 * navigation, creates the HistoryViewModel, observes its histories and routes adapter actions into
 * the companion's handleAction. handleAction resolves every action by indexing adapter.items with
 * the row position. Deletes run on the io scheduler, deliver on the main thread and are collected
 * in the view model's disposables.
 */
package com.elvalia.videodownloaderlib.ui.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.res.drawable.drawableToBase64
import app.res.drawable.showConfirmDialog
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.COPY_LINK
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.OPEN_IN_BACKGROUND_TAB
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.OPEN_IN_NEW_TAB
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.SHOW
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.REMOVE_FROM_HISTORY
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.SHARE
import com.elvalia.videodownloaderlib.data.actiontype.HistoryItemActionType.OPEN_ACTION_DIALOG
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem
import app.databinding.BookmarkPanelBinding
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.viewmodel.HistoryLoadAction
import app.viewmodel.HistoryRefreshObserver
import app.viewmodel.HistoryViewModel
import app.viewmodel.NoOpErrorConsumer
import app.viewmodel.ViewModelFactory

import androidx.activity.OnBackPressedCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HistoryFragment : Fragment() {

    /**
     * These are host callbacks, each called through a safe call, so an action whose callback is
     * unset does nothing.
     */
    var onUrlSelected: ((String) -> Unit)? = null
    var onTabSelected: ((TabItem) -> Unit)? = null
    var onHistoryItemSelected: ((HistoryItem) -> Unit)? = null

    /**
     * Assigned in onActivityCreated. REMOVE_FROM_HISTORY and the clear-all button both read it, so
     * they only work after that point.
     */
    private lateinit var viewModel: HistoryViewModel

    val binding by ViewBindingDelegate<BookmarkPanelBinding>(R.layout.fragment_history)
    val adapter = HistoryAdapter()

    /**
     * Enabled from creation, it sends system back presses to the activity's handleBackPress, the
     * same path the on-screen back button takes through navigateBack. With any other host activity
     * the safe cast makes it a no-op.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val homeActivity = activity as? VideoDownloaderActivity
            homeActivity?.handleBackPress()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed and added again on the next onActivityCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // This is an unchecked cast: the fragment must be hosted by VideoDownloaderActivity, or it
        // throws ClassCastException.
        val homeActivity = requireActivity() as VideoDownloaderActivity
        val bottomTabMenu = homeActivity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        bottomTabMenu.visibility = View.GONE

        val viewModelFactory = ViewModelFactory(requireContext())
        // Keyed to this fragment's ViewModelStore, so a later onActivityCreated on the same
        // fragment gets the same HistoryViewModel and its disposables.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HistoryViewModel::class.java)
        viewModel.histories.observe(viewLifecycleOwner, HistoriesObserver(this))

        adapter.onItemAction = { position, actionType ->
            handleAction(this, actionType, position)
        }

        binding.backButton.setOnClickListener {
            navigateBack(this)
        }
        binding.clearAllButton.setOnClickListener {

            showConfirmDialog(
                binding.root,
                getString(R.string.clear_all_history),
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                // For a confirmed clear-all, deleteHistories runs on the io scheduler and
                // HistoryLoadAction(viewModel) receives the result on the main thread. The
                // Disposable goes into viewModel.disposables.
                viewModel.disposables.add(viewModel.repository.deleteHistories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HistoryLoadAction(viewModel))
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before onActivityCreated, so the adapter is attached to the layout before the
        // histories observer exists.
        binding.adapter = adapter
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openInTab(historyItem: HistoryItem, selectTab: Boolean) {

        val context = requireContext()

        // The ic_internet drawable is encoded to Base64 and passed as the first TabItem argument.
        val openInTabIdBundle = drawableToBase64(
            context,
            R.drawable.ic_internet
        )

        val faviconUrl = historyItem.title
        val redirectionUrl = historyItem.url

        // The history item's title and url fill the second and last arguments. selectTab is true
        // for OPEN_IN_NEW_TAB and false for OPEN_IN_BACKGROUND_TAB, and the fourth argument is
        // always true here.
        val tabItem =
            TabItem(openInTabIdBundle, faviconUrl, selectTab, true, redirectionUrl)
        onTabSelected?.invoke(tabItem)
    }

    companion object {

        private fun navigateBack(fragment: HistoryFragment) {
            val homeActivity = fragment.activity as? VideoDownloaderActivity
            homeActivity?.handleBackPress()
        }

        /**
         * OPEN_ACTION_DIALOG opens HistoryActionDialog, whose choice re-enters this method with the
         * same position. The dialog only emits the five row actions, never OPEN_ACTION_DIALOG or
         * SHOW, so the recursion is one level deep.
         */
        private fun handleAction(
            fragment: HistoryFragment,
            historyItemActionType: HistoryItemActionType,
            position: Int
        ) {
            when (historyItemActionType) {
                OPEN_ACTION_DIALOG -> {
                    val url = fragment.adapter.items[position].url
                    val historyActionDialog = HistoryActionDialog()
                    historyActionDialog.arguments = Bundle().apply {
                        // The literal matches HistoryActionDialog's private KEY_TITLE, so the
                        // row's url, not its title, becomes the dialog's title text.
                        putString("KEY_TITLE", url)
                    }
                    // The dialog is dismissed before the chosen action re-enters handleAction with
                    // the position captured here.
                    historyActionDialog.onActionSelected = { actionType ->
                        historyActionDialog.dismiss()
                        handleAction(fragment, actionType, position)
                    }
                    val fragmentActivity = fragment.requireActivity()
                    historyActionDialog.show(
                        fragmentActivity.supportFragmentManager,
                        "HistoryActionDialog"
                    )
                }
                SHOW -> fragment.onUrlSelected?.invoke(fragment.adapter.items[position].url)
                OPEN_IN_NEW_TAB -> fragment.openInTab(fragment.adapter.items[position], true)
                OPEN_IN_BACKGROUND_TAB -> fragment.openInTab(fragment.adapter.items[position], false)
                SHARE -> {
                    val context = fragment.requireContext()
                    val shareHistoryItem = fragment.adapter.items[position]
                    val shareText = shareHistoryItem.url
                    // Any exception from building or starting the chooser is caught and dropped,
                    // so sharing then does nothing.
                    try {
                        // Builds a text/plain ACTION_SEND carrying the url as EXTRA_TEXT, wrapped
                        // in a chooser titled with share_via.
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                        }
                        context.startActivity(
                            Intent.createChooser(
                                sendIntent,
                                context.getString(R.string.share_via)
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
                // Passes the whole HistoryItem to the host; this fragment itself touches no
                // clipboard.
                COPY_LINK -> fragment.onHistoryItemSelected?.invoke(fragment.adapter.items[position])
                REMOVE_FROM_HISTORY -> {
                    val viewModel = fragment.viewModel
                    val historyItem = fragment.adapter.items[position]
                    // Deletes only this item on the io scheduler, and HistoryRefreshObserver is
                    // notified on the main thread. Errors go to NoOpErrorConsumer.instance instead
                    // of reaching RxJava's default error handler.
                    viewModel.disposables.add(viewModel.repository.deleteHistory(historyItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(HistoryRefreshObserver(viewModel), NoOpErrorConsumer.instance)
                    )
                }
            }
        }
    }
}
