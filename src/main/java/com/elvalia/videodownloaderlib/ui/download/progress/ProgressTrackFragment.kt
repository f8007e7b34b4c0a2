/*
 * Lists downloads with their progress and drives them through a DownloadViewModel shared at
 * activity scope. Observers built around this fragment receive the view model's video list,
 * progress, screen status and emptiness, while the adapter reports item actions through
 * itemActionListener, which turns them into view model calls. Restarting a download passes a
 * storage permission check, then an optional Wi-Fi-only check, before startDownload runs; a denied
 * permission shows a snackbar that can ask again. Back presses first leave selection mode and only
 * otherwise reach the host activity. Both view models are assigned in onActivityCreated, so
 * handleBack and item actions depend on that having run.
 */
package com.elvalia.videodownloaderlib.ui.download.progress

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ads.internal.glue.iq2
import com.google.android.material.snackbar.Snackbar
import app.ads.BannerHelper
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate as FragmentBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.progress.ProgressActionType
import app.databinding.ProgressTrackBinding as FragmentProgressTrackBinding
import app.download.progress.EmptyGroupObserver
import app.download.progress.OpenTutorialClickListener
import app.download.progress.ProgressTrackAdapter
import app.download.progress.ProgressTrackMenuClickListener
import app.download.progress.SaveScreenStatusObserver
import app.download.progress.VideoListObserver
import app.download.progress.VideoProgressObserver
import app.res.drawable.showSnackbar as showErrorMessage
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.util.app.NetworkType
import app.permission.PermissionHelper
import app.viewmodel.DownloadViewModel
import app.viewmodel.ViewModelFactory
import com.elvalia.videodownloaderlib.vm.CommonViewModel

class ProgressTrackFragment : Fragment() {

    /**
     * Inflated by the delegate; onCreateView wires its lifecycle owner, this fragment and the
     * adapter as trackModel.
     */
    val binding by FragmentBindingDelegate<FragmentProgressTrackBinding>(R.layout.fragment_progress_track)

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadViewModel: DownloadViewModel

    private lateinit var commonViewModel: CommonViewModel

    /**
     * The adapter's videos list is the source every item action indexes by position, and the same
     * instance is bound as trackModel.
     */
    @JvmField
    val adapter: ProgressTrackAdapter = ProgressTrackAdapter()

    /**
     * Banner ad controller object for showing and removing ad.
     */
    private var bannerAdController: BannerHelper? = null

    /**
     * Handles back presses while this fragment is shown.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    /**
     * In selection state, posts SaveScreenStatus(0, false) and asks the view model to mark all
     * adapter videos with selected false and inSelectionState false; only outside selection state
     * does the press go to the activity, so a second press after leaving selection reaches it.
     */
    fun handleBack() {
        if (downloadViewModel.screenStatusLiveData.value?.isInSelectionState == true) {
            downloadViewModel.postScreenStatus(SaveScreenStatus(0, false))
            downloadViewModel.updateSelectionState(
                selected = false,
                inSelectionState = false,
                savedVideos = adapter.videos
            )
        } else {
            (requireActivity() as VideoDownloaderActivity).handleBackPress()
        }
    }

    /**
     * With key_only_wifi_preference unset (default false) the download starts at once. When set,
     * anything not confirmed as Wi-Fi, including no active network (null capabilities or null
     * network info), counts as MOBILE and shows an error instead of downloading.
     */
    private fun checkWifiAndDownload() {
        if (commonViewModel.liveSharedPreferences.preferences.getBoolean("key_only_wifi_preference", false)) {
            val networkInfo =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Q and above read transport flags from NetworkCapabilities; older versions compare
            // the active network info type.
            val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val connection = networkInfo.getNetworkCapabilities(networkInfo.activeNetwork)
                val isWiFi = connection?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

                if (isWiFi == true) NetworkType.WIFI else NetworkType.MOBILE
            } else {
                val netInfo = networkInfo.activeNetworkInfo
                if (netInfo?.type == ConnectivityManager.TYPE_WIFI) NetworkType.WIFI else NetworkType.MOBILE
            }

            if (connected == NetworkType.WIFI) {
                downloadViewModel.startDownload()
            } else {
                binding.showErrorMessage(getString(R.string.connect_wifi_error_message), 0)
            }
        } else {
            downloadViewModel.startDownload()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /*
         * Setting on back pressed dispatcher for backPressedCallback.
         */
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        // Without an item animator, progress updates rebind rows without the default change
        // animation.
        binding.progressList.itemAnimator = null

        /*
        * Creating banner ad controller when needed.
        */
        if (!iq2.J0(requireContext())) {
            // Created only when iq2.J0 returns false for the context; otherwise it stays null and
            // every later use goes through a safe call.
            bannerAdController =
                BannerHelper(requireActivity() as AppCompatActivity, binding.container.id)
        }

        /*
         * Getting shared view model instance from activity scope.
         */
        downloadViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext())
        )[DownloadViewModel::class.java]

        // Using the activity as owner shares these instances with anything else that requests them
        // from the same activity.
        commonViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext())
        )[CommonViewModel::class.java]

        /*
         * Settings observers for view model.
         */
        downloadViewModel.videoListLiveData.observe(
            viewLifecycleOwner,
            VideoListObserver(this)
        )
        downloadViewModel.progressLiveData.observe(
            viewLifecycleOwner,
            VideoProgressObserver(this)
        )
        downloadViewModel.screenStatusLiveData.observe(
            viewLifecycleOwner,
            SaveScreenStatusObserver(this)
        )
        downloadViewModel.isEmptyLiveData.observe(
            viewLifecycleOwner,
            EmptyGroupObserver(this)
        )

        /*
         * Handling actions on the items of the progress list.
         */
        adapter.itemActionListener = { position, action ->
            when (action) {
                // The video is recorded before the permission check, so the same entry is set
                // whether checkWifiAndDownload runs now or later from onRequestPermissionsResult.
                ProgressActionType.RESTART -> {
                    downloadViewModel.setLastVideoInfo(adapter.videos[position])
                    val context = requireContext()
                    // The array holds one permission, so all() passes only when that one is
                    // granted.
                    val permList = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    if (permList.all {
                            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                        }) {
                        checkWifiAndDownload()
                    } else {
                        PermissionHelper.requestPermissionsIfMissing(
                            this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_CODE_PERMISSIONS
                        )
                    }
                }
                ProgressActionType.CANCEL -> {
                    // Cancel keeps the existing entry in the list, unlike delete below.
                    downloadViewModel.cancelDownload(adapter.videos[position])
                }
                ProgressActionType.DELETE -> {
                    // Captured before removal. The entry is looked up by value in the view model
                    // list, whose index may differ from the adapter position. It is then removed,
                    // posted and its download cancelled.
                    val lastVideoInfo = adapter.videos[position]
                    val index = downloadViewModel.indexOfVideo(lastVideoInfo)
                    // Removing and then posting lets the list observer receive the shortened list
                    // before the download is cancelled.
                    downloadViewModel.videoList.removeAt(index)
                    downloadViewModel.postVideoList()
                    downloadViewModel.cancelDownload(lastVideoInfo)
                }
                ProgressActionType.LONG_CLICK -> {
                    // Enters selection mode for every adapter video with selected false, but only
                    // if the pressed item is not already in selection state; otherwise a long
                    // click does nothing.
                    if (!adapter.videos[position].isInSelectionState) {
                        downloadViewModel.updateSelectionState(
                            selected = false,
                            inSelectionState = true,
                            savedVideos = adapter.videos
                        )
                    }
                }
                // Outside selection state a single click does nothing here. Inside it, the item's
                // flag is toggled: for position 2 with isSelected true, the call passes index 2
                // and selected false.
                ProgressActionType.SINGLE_CLICK -> {
                    if (adapter.videos[position].isInSelectionState) {
                        downloadViewModel.updateSelectionState(
                            index = position,
                            selected = !adapter.videos[position].isSelected,
                            savedVideos = adapter.videos
                        )
                    }
                }
            }
        }

        /*
         * Settings on click listener for info actions layout button.
         */
        binding.infoButton.setOnClickListener(
            ProgressTrackMenuClickListener(
                this
            )
        )
        /*
         * Settings on click listener for actions layout.
         */
        binding.actionsLayout.setOnClickListener(
            OpenTutorialClickListener(
                this
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.trackModel = adapter
        return binding.root
    }

    /**
     * The bannerAdController's handler, when present, drops all pending callbacks and messages (a
     * null token matches every one), and the ad is cleared before the view goes away.
     */
    override fun onDestroyView() {
        bannerAdController?.let {
            it.handler?.removeCallbacksAndMessages(null)
            it.clearAd()
        }
        super.onDestroyView()
    }

    /**
     * Runs when this fragment is shown or hidden by a transaction rather than destroyed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again and iq2.J0 returns true, any banner created earlier is cleared.
        if (!hidden && iq2.J0(requireContext())) bannerAdController?.clearAd()
        // Disabling the callback while hidden lets back presses fall through to other callbacks or
        // the activity.
        backPressedCallback.isEnabled = !hidden
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Only the first result is checked, which matches the single permission requested; an
            // empty array, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkWifiAndDownload()
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.give_permission_title), Snackbar.LENGTH_LONG
                ).apply {
                    // The OK action requests the permission again with the same code, so its
                    // answer comes back through this method.
                    setAction(R.string.ok_title) {
                        PermissionHelper.requestPermissionsIfMissing(
                            this@ProgressTrackFragment,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_CODE_PERMISSIONS
                        )
                    }
                    show()
                }
            }
        }
    }

    companion object {
        /**
         * Matches results in onRequestPermissionsResult to requests made from this fragment.
         */
        private const val REQUEST_CODE_PERMISSIONS = 1967
    }
}
