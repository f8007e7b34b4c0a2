/*
 * Shows the saved videos list and routes every user action on it. Files load through the view
 * model only while WRITE_EXTERNAL_STORAGE is granted, and LiveData observers push the list, empty
 * state, update results and screen status back into the view. Adapter callbacks toggle selection
 * in selection mode; otherwise they open an action dialog or the player. Dialog choices lead to
 * sharing, renaming, a new tab, the file location, a cache restore or the pin screen. The pin
 * screen gates moving a video to the private folder, back presses leave selection mode first, and
 * requestInAppReview times the review prompt.
 */
package com.elvalia.videodownloaderlib.ui.download.saved

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ads.internal.glue.iq2
import app.ads.BannerHelper
import app.errorreporter.ErrorReporter
import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.tasks.TaskExecutors
import app.review.ReviewFailureCallback
import app.review.ReviewRequestListener
import com.elvalia.reviewlib.InAppReview
import com.elvalia.videodownloaderlib.R
import app.res.drawable.createSnackbar
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.pin.UserType
import com.elvalia.videodownloaderlib.data.review.ReviewRequestDataProvider
import app.databinding.LocationDialogBinding
import app.databinding.RenameDialogBinding
import app.databinding.SavedFilesBaseBinding
import app.res.drawable.drawableToBase64
import app.res.drawable.privateFolderPath
import com.elvalia.videodownloaderlib.resizeDialog
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.ui.download.detail.WatchVideoFragment
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import com.elvalia.videodownloaderlib.ui.pin.PinAssignmentFragment
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment
import app.permission.PermissionHelper
import com.elvalia.videodownloaderlib.vm.CommonViewModel
import app.viewmodel.FileUpdateSuccessConsumer
import app.viewmodel.SavedVideosViewModel2 as SavedFilesViewModel
import app.saved.files.*
import app.viewmodel.ViewModelFactory
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SavedFilesFragment : Fragment() {

    companion object

    /**
     * Built from fragment_saved_files by the delegate; onCreateView fills in its lifecycle owner,
     * fragment, starting view state and adapter before returning its root.
     */
    val binding by ViewBindingDelegate<SavedFilesBaseBinding>(R.layout.fragment_saved_files)

    /**
     * Public and lateinit because DeleteSelectedVideosAction reaches it through the fragment; it
     * is only set in onActivityCreated, so nothing may touch it before then.
     */
    lateinit var viewModel: SavedFilesViewModel

    /**
     * Scoped to the activity, not this fragment, so its isReady flag and tab list are shared with
     * the activity's other screens.
     */
    private lateinit var commonViewModel: CommonViewModel

    /**
     * Created on the first requestInAppReview call that gets past the preference check, then
     * reused.
     */
    private var inAppReview: InAppReview? = null

    /**
     * Stays null unless iq2.J0 returned false in onActivityCreated; onDestroyView clears it, and
     * so does onHiddenChanged when the check returns true.
     */
    private var adBanner: BannerHelper? = null

    /**
     * One adapter for the fragment's lifetime; its savedVideos list is what every position-based
     * action below indexes into, so a position only means something against that list.
     */
    @JvmField val adapter = SavedFilesAdapter()

    /**
     * Lazy, so the provider is only built when a review request first needs its data.
     */
    private val reviewRequestDataProvider: Lazy<ReviewRequestDataProvider> = lazy {
        ReviewRequestDataProvider()
    }

    /**
     * Runs after onCreateView, so binding and viewLifecycleOwner already exist when the observers,
     * back callback and adapter callbacks are wired here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModelFactory = ViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SavedFilesViewModel::class.java)
        commonViewModel = ViewModelProvider(requireActivity(), ViewModelFactory(requireContext()))
            .get(CommonViewModel::class.java)

        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and never
        // update a dead view.
        viewModel.savedVideos.observe(viewLifecycleOwner, VideosObserver(this))
        viewModel.emptyState.observe(viewLifecycleOwner, EmptyGroupVisibilityObserver(this))
        viewModel.fileUpdateResult.observe(viewLifecycleOwner, FileUpdateResultObserver(this))
        viewModel.screenStatus.observe(viewLifecycleOwner, ScreenStatusObserver(this))

        showBanner()

        // handle back press manually
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        val rvSavedFiles = binding.fileList
        // No item animator, so list updates redraw items without change animations.
        rvSavedFiles.itemAnimator = null

        // This first load depends on the shared isReady flag, which openPinScreen clears. When
        // permission is missing, request code 1967 is the one onRequestPermissionsResult matches,
        // and it loads the files once permission is granted.
        if (commonViewModel.isReady) {
            val context = requireContext()
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (
                permissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            ) {
                viewModel.loadSavedFiles()
            } else {
                PermissionHelper.requestPermissionsIfMissing(
                    this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1967
                )
            }
        }

        // The banner helper is built only when iq2.J0 is false for this context; otherwise
        // adBanner stays null and every use below is skipped.
        if (!iq2.J0(requireContext())) {
            adBanner = BannerHelper(requireActivity() as AppCompatActivity, binding.emptyStateContainer.id)
        }

        // A long press on an item that is not yet in selection state switches the whole list into
        // selection mode with nothing selected; during selection mode a long press does nothing
        // here.
        adapter.onItemLongClick = { position ->

            val savedItem = adapter.savedVideos[position]

            if (!savedItem.isInSelectionState) {
                viewModel.updateVideos(
                    selected = false,
                    selectionMode = true,
                    list = adapter.savedVideos
                )
            }
        }

        // In selection mode a tap flips that item's isSelected. Outside it, the action type's
        // ordinal picks the behaviour: 0 opens the item action dialog, 1 plays the video, and any
        // other value is ignored.
        adapter.onUserAction = { position, userActionType ->

            when {
                adapter.savedVideos[position].isInSelectionState -> {
                    viewModel.updateVideos(
                        index = position,
                        selected = !adapter.savedVideos[position].isSelected,
                        list = adapter.savedVideos
                    )
                }
                else -> {
                    when (userActionType.ordinal) {
                        0 -> {
                            try {

                                val savedItem = adapter.savedVideos[position]

                                // The item travels to the dialog as a parcelable argument under
                                // KEY_SAVED_ITEM; if building or showing the dialog throws, the
                                // error is reported instead of crashing.
                                SavedVideoItemActionDialog().apply {

                                    arguments = Bundle().apply {
                                        putParcelable("KEY_SAVED_ITEM", savedItem)
                                    }

                                    setCancelable(true)

                                    // Each choice dismisses the dialog first, then branches on the
                                    // action's ordinal using the position captured when the dialog
                                    // was built, so it acts on whatever item the adapter holds at
                                    // that index at that moment.
                                    onActionSelected = { savedVideoItemActionType ->
                                        dismiss()

                                        when (savedVideoItemActionType.ordinal) {
                                            0 -> {
                                                openPinScreen(position)
                                            }
                                            1 -> {
                                                shareVideo(position)
                                            }
                                            2 -> {
                                                showRenameDialog(position)
                                            }
                                            3 -> {
                                                val selectedItem = adapter.savedVideos[position]

                                                // The new tab gets the internet icon encoded as
                                                // Base64, the item's name and its baseUrl. After it
                                                // is added, the activity's navigator switches to tab
                                                // 0.
                                                val tabItem = TabItem(
                                                    drawableToBase64(
                                                        this@SavedFilesFragment.requireContext(),
                                                        R.drawable.ic_internet
                                                    ),
                                                    selectedItem.name,
                                                    true,
                                                    true,
                                                    selectedItem.baseUrl
                                                )

                                                commonViewModel.addTab(tabItem)
                                                (this@SavedFilesFragment.requireActivity() as VideoDownloaderActivity)
                                                    .navigator?.switchTab(0)
                                            }
                                            4 -> {
                                                openVideoEditor()
                                            }
                                            5 -> {
                                                showFileLocationDialog(position)
                                            }
                                            6 -> {
                                                restoreFromCache(position)
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                }.show(
                                    requireActivity().supportFragmentManager,
                                    "SavedVideoActionDialog"
                                )
                            } catch (exception: Exception) {
                                // Reported and swallowed, so a failed dialog leaves the list as it
                                // was.
                                ErrorReporter.report(exception)
                            }
                        }
                        1 -> {
                            try {

                                (activity as? VideoDownloaderActivity)?.let {

                                    // A null path throws here and is caught and reported below, so
                                    // nothing is opened.
                                    val videoPath = adapter.savedVideos[position].path!!

                                    val watchVideoFragment = WatchVideoFragment().apply {
                                        arguments = Bundle().apply {
                                            putString("KEY_VIDEO_PATH", videoPath)
                                        }
                                    }

                                    it.addFragment(watchVideoFragment)
                                }
                            } catch (exception: Exception) {
                                ErrorReporter.report(exception)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        setupClickListeners()

    }

    /**
     * Builds a one-item FileUpdateRequest from this item's cache path and path, gives no
     * actionType so the request's default applies, and hands it to deleteFiles. Either path being
     * null throws before anything is sent.
     */
    private fun restoreFromCache(where: Int) {

        val paths =
            adapter.savedVideos[where].let {
                listOf(it.path!!)
            }

        val cachedPaths =
            adapter.savedVideos[where].let {
                listOf(it.cachePath!!)
            }

        val fileUpdateRequest = FileUpdateRequest(
            cachedPaths,
            paths
        )

        viewModel.deleteFiles(fileUpdateRequest)

    }

    /**
     * The copy area opens the download tutorial, which cannot be cancelled by tapping outside it.
     * The empty-state icon opens the pin screen without a position, so a finished pin leads to the
     * private videos.
     */
    private fun setupClickListeners() {

        binding.copyContainer.setOnClickListener {

            GeneralVideoDownloadTutorialFragment().apply {

                isCancelable = false
            }.show(
                requireActivity().supportFragmentManager,
                "VideoDownloadIntroduction"
            )
        }

        binding.emptyStateIcon.setOnClickListener {
            openPinScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.fragment = this@SavedFilesFragment
            // Starts from status (0, false), the same status that DeleteSelectedVideosAction and
            // handleBackPress post when they leave selection mode.
            this.viewModel = SavedPageViewState(
                true,
                SaveScreenStatus(0, false)
            )
            this.adapter = this@SavedFilesFragment.adapter
        }.root
    }

    /**
     * The banner's ad is cleared before the view is torn down.
     */
    override fun onDestroyView() {
        adBanner?.clearAd()
        super.onDestroyView()
    }

    /**
     * Back handling follows visibility, so a hidden fragment does not take back presses from the
     * screen in front of it. When shown again, it restores the bottom navigation, clears the ad if
     * iq2.J0 now returns true, and reloads if permission is held. It never asks for permission
     * from here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        backPressedCallback.isEnabled = !hidden

        if (!hidden) {
            showBanner()
            if (iq2.J0(requireContext())) {
                adBanner?.clearAd()
            }

            val context = requireContext()
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (
                permissions.all {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
            ) {
                viewModel.loadSavedFiles()
            }
        }
    }

    /**
     * Tries to launch the editor app directly. If that throws, for example when no launch intent
     * exists, it opens the store listing through the market scheme, and if that also throws,
     * through the store web page. The last attempt is not caught.
     */
    private fun openVideoEditor() {

        try {
            val pm = requireContext().packageManager
            val appStartIntent =
                pm.getLaunchIntentForPackage("com.example.videoeditor")
            startActivity(appStartIntent)
        } catch (exception: Exception) {

            try {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.videoeditor")
                    )
                )

            } catch (exception: Exception) {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.videoeditor")
                    )
                )
            }
        }

    }

    /**
     * The copy and OK listeners receive the same dialog and position. The view is set before show,
     * the transparent background is applied once the window exists after show, and
     * resizeDialog(0.8f) runs last on the showing dialog.
     */
    private fun showFileLocationDialog(where: Int) {

        val builder = AlertDialog.Builder(requireContext()).create()

        LocationDialogBinding.inflate(layoutInflater, null, false)
            .apply {

                copyButton.setOnClickListener(
                    CopyPathClickListener(
                        this@SavedFilesFragment,
                        where,
                        builder
                    )
                )

                okButton.setOnClickListener(
                    DismissDialogClickListener(
                        this@SavedFilesFragment,
                        where,
                        builder
                    )
                )

                builder.setView(root)

                // Shows the full stored path; a null path leaves the field empty.
                filePathView.text = adapter.savedVideos[where].path

                builder.show()
                builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

        builder.resizeDialog(0.8f)
    }

    /**
     * The file is wrapped in a content URI from the FileProvider whose authority is the package
     * name plus ".provider", which has to match the provider the app declares. A null path throws
     * before any intent is made.
     */
    private fun shareVideo(where: Int) {

        val context = requireContext()

        val uri = FileProvider.getUriForFile(
            context,
            "${requireContext().packageName}.provider",
            File(adapter.savedVideos[where].path!!)
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "video/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
    }

    /**
     * The text watcher is attached before setText, so it also sees the prefilled name. The prefill
     * removes every ".mp4" in the name, not just a trailing one: "clip.mp4" becomes "clip", and
     * "a.mp4.mp4" becomes "a".
     */
    private fun showRenameDialog(where: Int) {

        val builder = AlertDialog.Builder(requireContext()).create()

        RenameDialogBinding.inflate(layoutInflater, null, false)
            .apply {

                nameField.addTextChangedListener(
                    RenameTextWatcher(this)
                )

                renameButton.setOnClickListener(
                    RenameClickListener(
                        this,
                        this@SavedFilesFragment,
                        builder,
                        where
                    )
                )

                cancelButton.setOnClickListener(
                    CancelDialogClickListener(
                        this@SavedFilesFragment,
                        builder,
                        where
                    )
                )

                builder.setView(root)

                nameField.setText(
                    adapter.savedVideos[where].name?.replace(".mp4", "")
                )

                builder.show()
                builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

        // Resized after the dialog is showing, as in showFileLocationDialog.
        builder.resizeDialog(0.8f)
    }

    /**
     * Handles only request code 1967, the code used in onActivityCreated and by the snackbar
     * action below. Only the first result is read, since one permission is requested.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1967) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadSavedFiles()
            } else {
                // user select ask me everytime
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Show text
                    createSnackbar(
                        binding.root, getString(
                            R.string.give_permission_title
                        ), Snackbar.LENGTH_LONG
                    ).apply {
                        // Asks again with the same code, so this method runs again with the new
                        // answer.
                        setAction(R.string.ok_title) {
                            PermissionHelper.requestPermissionsIfMissing(
                                this@SavedFilesFragment,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1967
                            )
                        }
                        show()
                    }

                } else {
                    // user selected never ask again
                    createSnackbar(
                        binding.root, getString(
                            R.string.give_permission_title
                        ), Snackbar.LENGTH_LONG
                    ).apply {
                        // Since the system will not show the prompt, the action opens this app's
                        // details page in system settings, where the permission can be granted by
                        // hand.
                        setAction(R.string.ok_title) {
                            val context = requireContext()
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts(
                                "package", context.applicationContext.packageName, null
                            )
                            context.startActivity(intent)
                        }
                        show()
                    }
                }
            }
        }
    }

    /**
     * Reloads on every resume while permission is held. Unlike onActivityCreated, it neither
     * checks isReady nor requests the permission.
     */
    override fun onResume() {
        super.onResume()

        val context = requireContext()
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (
            permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            viewModel.loadSavedFiles()
        }

    }

    /**
     * A stored key_private_folder_pin of -1, the default when it is absent, makes the user
     * UNSIGNED; any other value makes them SIGNED. The default position of -1 means the private
     * videos open after the pin; any other position moves that video to the private folder.
     */
    fun openPinScreen(position: Int = -1) {

        val userTypeEnum =
            if (viewModel.liveSharedPreferences.preferences.getInt(
                    "key_private_folder_pin",
                    -1
                ) == -1
            ) {
                UserType.UNSIGNED
            } else {
                UserType.SIGNED
            }

        // Cleared even when the host is not a VideoDownloaderActivity and no pin screen opens, so
        // later onActivityCreated runs skip their automatic load while it stays false.
        commonViewModel.isReady = false

        (activity as? VideoDownloaderActivity)?.let {

            val pinAssignmentFragment = PinAssignmentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_USER_TYPE", userTypeEnum)
                }
                pinCompleteCallback = {
                    if (position != -1) {

                        val paths =
                            adapter.savedVideos[position].let {
                                listOf(it.path!!)
                            }

                        val cachedPaths =
                            adapter.savedVideos[position].let {
                                listOf(it.cachePath!!)
                            }

                        // The item's name is appended as is to privateFolderPath; for the name
                        // "a.mp4" the target is privateFolderPath followed directly by "a.mp4".
                        val toPaths = adapter.savedVideos[position].name.let {
                            val videoOutputPath =
                                this@SavedFilesFragment.requireContext().privateFolderPath
                            listOf(videoOutputPath + it)
                        }

                        val moveFileRequest = FileUpdateRequest(
                            cachedPaths,
                            paths,
                            privateCachePaths = toPaths,
                            actionType = FileUpdateActionType.MOVE_PRIVATE_FOLDER
                        )

                        // This goes straight to the view model's repository rather than through a
                        // view-model method. The move runs on the io scheduler, its result arrives
                        // on the main thread for FileUpdateSuccessConsumer, and the subscription
                        // is added to the view model's compositeDisposable.
                        this@SavedFilesFragment.viewModel.run {

                            compositeDisposable.add(
                                repository
                                    .moveFilesToPrivateFolder(moveFileRequest)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        FileUpdateSuccessConsumer(this, moveFileRequest)
                                    )
                            )
                        }

                    } else {
                        openPrivateVideos()
                    }
                }
            }
            // Added through the activity, so the pin screen appears as another fragment in its
            // stack.
            it.addFragment(pinAssignmentFragment)
        }
    }

    private fun openPrivateVideos() {
        (activity as? VideoDownloaderActivity)?.let {

            val privateVideoFragment = PrivateVideoFragment()

            it.addFragment(privateVideoFragment)
        }
    }

    /**
     * Only makes the activity's bottom navigation view visible, and only when the activity is a
     * VideoDownloaderActivity with a binding and that view present.
     */
    fun showBanner() {
        (activity as? VideoDownloaderActivity)?.let {

            it.binding?.let { binding ->

                binding.bottomNavView?.let { bottomNavigationView ->
                    bottomNavigationView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * In selection mode, back resets the status to (0, false) and clears selection mode along with
     * all selections in the adapter's list. Otherwise the press is passed to the activity's own
     * handleBackPress.
     */
    fun handleBackPress() {

        if (viewModel.screenStatus.value?.isInSelectionState == true) {
            viewModel.postScreenStatus(
                SaveScreenStatus(0, false)
            )

            viewModel.updateVideos(
                selected = false,
                selectionMode = false,
                list = adapter.savedVideos
            )
        } else {
            (requireActivity() as VideoDownloaderActivity).handleBackPress()
        }
    }

    /**
     * Stops when key_in_app_review_state is false; the default is true. With no saved check time
     * and waitForFirstPeriod set, it only records the current time, so the first prompt waits one
     * full period. Otherwise it prompts once the period has passed.
     */
    fun requestInAppReview() {
        activity?.let {

            if (!viewModel.liveSharedPreferences.preferences.getBoolean(
                    "key_in_app_review_state", true
                )
            ) {
                return
            }

            if (inAppReview == null) {
                inAppReview = InAppReview(it)
            }

            val reviewRequestData =
                reviewRequestDataProvider.value.getReviewRequestData()

            inAppReview?.run {

                // Reads 0 when no check time has been saved yet.
                val lastTimeChecked =
                    timeManager.sharedPreferences.getLong("last_time_checked", 0L)

                val shouldRequestReview =
                    if (lastTimeChecked == 0L && reviewRequestData.waitForFirstPeriod) {
                        timeManager.saveLastChecked()
                        false
                    } else {
                        // period length in days: ordinal 1 counts weeks, ordinal 2 months of 30 days
                        val days = when (reviewRequestData.timeUnit.ordinal) {
                            0 -> reviewRequestData.timeValue
                            1 -> reviewRequestData.timeValue * 7
                            2 -> reviewRequestData.timeValue * 30
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // For example, ordinal 1 with timeValue 2 gives 14 days, or
                        // 1,209,600,000 ms. A prompt shows once that much time has passed since
                        // the saved check time.
                        days * 24 * 60 * 60 * 1000 + lastTimeChecked < System.currentTimeMillis()
                    }

                if (shouldRequestReview) {
                    // Both listeners run on the main thread and receive this InAppReview; the flow
                    // is requested only when the period test passed.
                    val reviewFlowTask = reviewManager.requestReviewFlow()
                    reviewFlowTask.addOnCompleteListener(
                        TaskExecutors.MAIN_THREAD,
                        ReviewRequestListener(this)
                    )
                    reviewFlowTask.addOnFailureListener(
                        TaskExecutors.MAIN_THREAD,
                        ReviewFailureCallback(this)
                    )
                }
            }
        }
    }

    /**
     * Starts enabled and is registered against viewLifecycleOwner, so it is removed with the view;
     * onHiddenChanged turns it off while the fragment is hidden.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

}
