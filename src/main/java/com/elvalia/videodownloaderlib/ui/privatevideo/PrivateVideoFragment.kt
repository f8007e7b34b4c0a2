/*
 * Shows the videos kept in the private folder and routes each action on them either to
 * PrivateVideosViewModel or to another screen. The fragment-scoped view model feeds the list, the
 * empty state and the screen status through three observers registered in onViewCreated. The
 * fragment sends changes back through updateVideos, updateScreenStatus, deleteFiles and
 * moveFilesToGallery. viewModel is lateinit and assigned in onViewCreated, so the back handler,
 * the item listeners and the companion helpers work only after that. The activity-scoped
 * CommonViewModel receives new browser tabs and the isReady flag, and screens opened from here are
 * pushed with addFragment on VideoDownloaderActivity.
 */
package com.elvalia.videodownloaderlib.ui.privatevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.BannerHelper
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import app.res.drawable.DrawableResources
import com.elvalia.videodownloaderlib.R
import app.res.drawable.createPopupWindow
import app.res.drawable.defaultSavePath
import app.res.drawable.drawableToBase64
import app.res.drawable.privateFolderPath
import app.res.drawable.setupRecyclerView
import app.res.drawable.showConfirmDialog
import app.databinding.PrivateVideoBinding
import app.databinding.PrivateVideoPopupMenuBinding
import app.privatevideo.adapter.PrivateSavedPageViewState
import app.privatevideo.adapter.PrivateSavedVideoAdapter
import app.privatevideo.adapter.PrivateVideoListObserver
import app.privatevideo.adapter.PrivateVideoScreenStatusObserver
import app.privatevideo.adapter.PrivateVideoSelectionObserver
import app.whatsapp.SaveScreenStatus
import app.viewmodel.PrivateVideosViewModel
import app.viewmodel.ViewModelFactory
import ads.internal.glue.iq2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elvalia.videodownloaderlib.data.actiontype.PrivateVideoItemActionType
import com.elvalia.videodownloaderlib.data.actiontype.UserActionType
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.ui.download.detail.WatchVideoFragment
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import com.elvalia.videodownloaderlib.ui.pin.PinModifyFragment
import com.elvalia.videodownloaderlib.vm.CommonViewModel

class PrivateVideoFragment : Fragment() {

    private val bindingDelegate: ViewBindingDelegate<PrivateVideoBinding> = ViewBindingDelegate(R.layout.fragment_private_video)
    val binding: PrivateVideoBinding by bindingDelegate
    lateinit var viewModel: PrivateVideosViewModel
    private lateinit var commonViewModel: CommonViewModel
    /**
     * Stays null unless onViewCreated creates a banner, so onDestroyView clears an ad only when
     * one was made.
     */
    private var bannerAdHelper: BannerHelper? = null

    /**
     * Exposed as a plain field without a getter; the companion helpers read adapter.videos through
     * it to map a position to an item.
     */
    @JvmField
    val adapter: PrivateSavedVideoAdapter = PrivateSavedVideoAdapter()

    /**
     * Enabled from the start, so it takes every system back press while the view lifecycle is
     * active.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            commonViewModel.isReady = true
            handleBackPress()
        }
    }

    // Leaves the selection mode first; otherwise closes the private folder screen.
    fun handleBackPress() {
        // Comparing with true treats a null status as not selecting. Leaving selection resets the
        // status and clears the selected and selection flags on every item.
        if (viewModel.screenStatus.value?.isInSelectionState == true) {
            val newStatus = SaveScreenStatus(0, false)
            viewModel.updateScreenStatus(newStatus)
            viewModel.updateVideos(isSelected = false, isSelectionState = false, items = adapter.videos)
        } else {
            commonViewModel.isReady = true
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    /**
     * The binding variables are set here, before onViewCreated assigns the view models.
     * folderModel starts with a false flag and a zero status.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            folderModel = PrivateSavedPageViewState(false, SaveScreenStatus(0, false))
            viewModel = adapter
            fragment = this@PrivateVideoFragment
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the ad is released while the view still exists.
        bannerAdHelper?.clearAd()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; returning from a screen pushed over this one goes through
        // onHiddenChanged instead.
        viewModel.loadSavedFiles()
    }

    /**
     * The player, pin and add screens hide this one rather than replace it, so the list is
     * reloaded each time it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Only the transition to shown reloads; hiding does nothing.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadSavedFiles()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = ViewModelFactory(requireContext())
        // Scoped to this fragment, while commonViewModel is scoped to the activity and so outlives
        // this screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PrivateVideosViewModel::class.java)
        commonViewModel = ViewModelProvider(requireActivity(), ViewModelFactory(requireContext())).get(CommonViewModel::class.java)

        // All three observers are bound to the view lifecycle, so they stop when the view is
        // destroyed and are registered again for a new view.
        viewModel.savedVideos.observe(viewLifecycleOwner, PrivateVideoListObserver(this))
        viewModel.emptyState.observe(viewLifecycleOwner, PrivateVideoSelectionObserver(this))
        viewModel.screenStatus.observe(viewLifecycleOwner, PrivateVideoScreenStatusObserver(this))

        (requireActivity() as VideoDownloaderActivity).findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // it never runs against a dead binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // The banner helper is created only when this check returns false; otherwise
        // bannerAdHelper stays null.
        if (!iq2.J0(requireContext())) {
            bannerAdHelper = BannerHelper(requireActivity() as AppCompatActivity, binding.bannerContainer.id)
        }

        setupRecyclerView(binding.videoList)

        // In selection state a tap toggles that item instead of acting on it. For example, an
        // unselected item at position 2 triggers updateVideos(2, true, …), and the action below is
        // skipped.
        adapter.itemActionListener = itemAction@{ position, userActionType ->

            if (adapter.videos[position].isInSelectionState) {
                viewModel.updateVideos(position, !adapter.videos[position].isSelected, items = adapter.videos)
                return@itemAction
            }

            when (userActionType) {

                UserActionType.WATCH_VIDEO -> {
                    (activity as? VideoDownloaderActivity)?.apply {

                        // Throws if the item has no path. The player reads it from the
                        // KEY_VIDEO_PATH argument.
                        val path = adapter.videos[position].path!!
                        val args = Bundle().apply {
                            putString("KEY_VIDEO_PATH", path)
                        }
                        addFragment(WatchVideoFragment().apply { arguments = args })
                    }
                }
                UserActionType.MORE -> {

                    val item = adapter.videos[position]
                    val dialog = PrivateVideoItemActionDialog().apply {

                        arguments = Bundle().apply {
                            putParcelable("KEY_SAVED_ITEM", item)
                        }
                        isCancelable = true
                        // Inside this block `this` is the dialog, so dismiss() closes the dialog
                        // and the fragment is reached through this@PrivateVideoFragment.
                        onActionSelected = { privateVideoItemActionType ->

                            dismiss()
                            when (privateVideoItemActionType) {
                                PrivateVideoItemActionType.MOVE_TO_GALLERY -> {
                                    showUnlockDialog(this@PrivateVideoFragment, position)
                                }
                                // Opens the item's baseUrl in a new selected tab and then switches
                                // the navigator to tab index 0. Nothing switches if navigator is
                                // null.
                                PrivateVideoItemActionType.GO_TO_WEBSITE -> {
                                    val savedItem = adapter.videos[position]
                                    val imageUri = drawableToBase64(this@PrivateVideoFragment.requireContext(), DrawableResources.ic_internet)
                                    commonViewModel.addTab(TabItem(
                                        iconAsBase64 = imageUri,
                                        title = savedItem.name,
                                        isTabSelected = true,
                                        isWebContentVisible = true,
                                        lastVisitedUrl = savedItem.baseUrl
                                    ))
                                    (this@PrivateVideoFragment.requireActivity() as VideoDownloaderActivity).navigator?.switchTab(0)
                                }

                                PrivateVideoItemActionType.DELETE -> {
                                    sendFileUpdateRequest(this@PrivateVideoFragment, position)
                                }
                            }
                        }
                    }
                    // Shown on the activity's fragment manager rather than this fragment's child
                    // manager.
                    dialog.show(requireActivity().supportFragmentManager, "SavedVideoActionDialog")
                }
            }
        }

        // A long press enters selection mode with every item unselected; a long press while
        // already selecting is ignored.
        adapter.itemLongClickListener = { position ->
            if (!adapter.videos[position].isInSelectionState) {
                viewModel.updateVideos(isSelected = false, isSelectionState = true, items = adapter.videos)
            }
        }

        binding.addVideoButton.setOnClickListener {
            openAddVideoScreen(this)
        }

        binding.moreButton.setOnClickListener {
            // A new popup is inflated on every click and dismissed by each of its two entries.
            val popupBinding = PrivateVideoPopupMenuBinding.inflate(layoutInflater, null, false)
            val popup = createPopupWindow(popupBinding.root)

            // Enters selection mode with nothing selected and posts a screen status whose second
            // flag is true.
            popupBinding.shareView.setOnClickListener {
                viewModel.updateVideos(isSelected = false, isSelectionState = true, items = adapter.videos)
                viewModel.updateScreenStatus(SaveScreenStatus(0, true))
                popup.dismiss()
            }

            popupBinding.titleView.setOnClickListener {
                popup.dismiss()
                goModifyPinScreen(this@PrivateVideoFragment)
            }

            // The offsets are in pixels: 300 to the left of the anchor's left edge and 10 below
            // its bottom edge.
            popup.showAsDropDown(it, -300, 10)
        }

        binding.backButton.setOnClickListener {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    companion object {

        private fun openAddVideoScreen(fragment: PrivateVideoFragment) {
            (fragment.activity as? VideoDownloaderActivity)?.apply {
                addFragment(PrivateVideoAddingFragment())
            }
        }

        private fun goModifyPinScreen(fragment: PrivateVideoFragment) {

            (fragment.activity as? VideoDownloaderActivity)?.apply {
                val pinFragment = PinModifyFragment().apply {
                    // When a new pin is entered, the pin screen is closed through the activity's
                    // back handling. The pin is then stored as an int under key_private_folder_pin
                    // with an asynchronous apply.
                    pinListener = { pin ->
                        (activity as? VideoDownloaderActivity)?.handleBackPress()
                        val editor = fragment.viewModel.liveSharedPreferences.preferences.edit()
                        editor.putInt("key_private_folder_pin", pin)
                        editor.apply()
                    }
                }
                addFragment(pinFragment)
            }
        }

        /**
         * Deletes one item, naming it by both its cache path and its path; a null in either throws
         * before anything is sent.
         */
        private fun sendFileUpdateRequest(fragment: PrivateVideoFragment, position: Int) {
            val fileUpdateRequest = FileUpdateRequest(
                cachePaths = listOf(fragment.adapter.videos[position].cachePath!!),
                paths = listOf(fragment.adapter.videos[position].path!!)
            )
            fragment.viewModel.deleteFiles(fileUpdateRequest)
        }

        private fun showUnlockDialog(fragment: PrivateVideoFragment, position: Int) {

            val view = fragment.binding.root

            // The count placeholder is filled with 1 because this dialog unlocks a single item.
            val dialogMessage = String.format(fragment.getString(R.string.unlock_video_message), 1.toString())
            showConfirmDialog(
                view = view,
                message = dialogMessage,
                positiveText = fragment.getString(R.string.unlock),
                negativeText = fragment.getString(R.string.cancel_title)
            ) {
                // The item is read when the user confirms, using the position captured when the
                // menu action was chosen.
                val page = fragment.adapter.getVideoAt(position)
                val fileName = page.name

                // Uses the saved folder preference, falling back to defaultSavePath. For a folder
                // /storage/Movies and name clip.mp4, latestPath becomes /storage/Movies/clip.mp4.
                val defaultSavePath = fragment.viewModel.liveSharedPreferences.preferences.getString("key_save_path_preference", defaultSavePath(fragment.viewModel.liveSharedPreferences.preferences))!!
                val latestPath = "$defaultSavePath/$fileName"
                // Concatenated with no separator added, unlike latestPath, so privateFolderPath
                // must already end with one.
                val privatePath = fragment.requireContext().privateFolderPath + fileName
                val fileUpdateRequest = FileUpdateRequest(
                    paths = listOf(latestPath),
                    privateCachePaths = listOf(privatePath),
                    cachePaths = listOf(fragment.adapter.videos[position].cachePath!!),
                    actionType = FileUpdateActionType.MOVE_PRIVATE_FOLDER
                )
                fragment.viewModel.moveFilesToGallery(fileUpdateRequest)
            }
        }
    }
}
