/*
 * Lists the user's saved videos so some can be selected, then moves the selected ones into the
 * private folder. onActivityCreated sets everything up once the view exists. It hides the host's
 * bottom navigation, builds the list, gets SavedVideosViewModel and attaches four observers, all
 * bound to the view lifecycle. A click on an item asks the view model to flip that item's
 * selection. The back button turns the selected items into one FileUpdateRequest for the
 * repository.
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
import ads.internal.glue.iq2
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ads.BannerHelper
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import app.databinding.PrivateVideoAddingBinding
import app.privatevideo.adapter.PrivateVideoAddingAdapter
import app.privatevideo.adapter.PrivateVideoAddingEmptyObserver
import app.privatevideo.adapter.PrivateVideoAddingListObserver
import app.privatevideo.adapter.PrivateVideoAddingPageViewState
import app.privatevideo.adapter.PrivateVideoAddingResultObserver
import app.privatevideo.adapter.PrivateVideoAddingScreenStatusObserver
import app.whatsapp.SaveScreenStatus
import app.res.drawable.privateFolderPath
import app.res.drawable.setupRecyclerView
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.viewmodel.FileUpdateObserver
import app.viewmodel.SavedVideosViewModel
import app.viewmodel.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrivateVideoAddingFragment : Fragment() {

    /**
     * onCreateView fills this binding's layout variables and returns its root, and
     * onActivityCreated later uses it for the list, the ad container and the back button.
     */
    val binding by ViewBindingDelegate<PrivateVideoAddingBinding>(R.layout.fragment_private_video_adding)
    /**
     * Public field so the observers, which are given this fragment, can reach the list. The layout
     * binding gets it too, and the isSelected flags of its videos decide what gets moved.
     */
    @JvmField
    val adapter = PrivateVideoAddingAdapter()
    private var bannerAd: BannerHelper? = null

    /**
     * Enabled from the start, so once registered it takes every back press. If the host is not a
     * VideoDownloaderActivity, the press is used up and nothing happens.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    lateinit var viewModel: SavedVideosViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as VideoDownloaderActivity)
            .findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE

        // load ad
        if (!iq2.J0(requireContext())) {
            // Created only when iq2.J0 returns false; otherwise bannerAd stays null and
            // onDestroyView has nothing to clear.
            bannerAd = BannerHelper(requireActivity() as AppCompatActivity, binding.containerLayout.id)
        }

        // setup video list
        setupRecyclerView(binding.videoList)

        // initialize viewmodel
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))
            .get(SavedVideosViewModel::class.java)

        // add observers
        viewModel.savedVideosLiveData.observe(viewLifecycleOwner, PrivateVideoAddingListObserver(this))
        viewModel.isEmptyLiveData.observe(viewLifecycleOwner, PrivateVideoAddingEmptyObserver(this))
        viewModel.fileUpdateResultLiveData.observe(
            viewLifecycleOwner,
            PrivateVideoAddingResultObserver(this)
        )
        viewModel.screenStatusLiveData.observe(
            viewLifecycleOwner,
            PrivateVideoAddingScreenStatusObserver(this)
        )

        // add callbacks
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // clicking an item toggles its selection
        adapter.itemClickListener = { position: Int ->
            viewModel.updateSelectionState(
                position,
                !adapter.videos[position].isSelected,
                savedVideos = adapter.videos
            )
        }

        // With nothing selected the click does nothing. Each selected item needs a non-null path
        // and cachePath, or the !! throws. The three lists stay parallel by index: selecting a.mp4
        // and b.mp4 gives two source paths, two cache paths, and privateFolderPath plus a.mp4 and
        // plus b.mp4 as destinations.
        binding.backButton.setOnClickListener {
            val selectedVideoItems = adapter.videos.filter { it.isSelected }
            if (selectedVideoItems.isNotEmpty()) {
                val selectedCachePathList = ArrayList<String>()
                val selectedPathList = ArrayList<String>()
                val destinationPathList = ArrayList<String>()

                selectedVideoItems.forEach { videoItem ->
                    selectedPathList.add(videoItem.path!!)
                    selectedCachePathList.add(videoItem.cachePath!!)
                    destinationPathList.add(
                        requireContext().privateFolderPath + videoItem.name
                    )
                }
                // The destination paths go in as privateCachePaths, and the same request object is
                // handed to FileUpdateObserver together with the result.
                val fileUpdateRequest = FileUpdateRequest(
                    cachePaths = selectedCachePathList,
                    paths = selectedPathList,
                    privateCachePaths = destinationPathList,
                    actionType = FileUpdateActionType.MOVE_PRIVATE_FOLDER
                )
                // The subscription belongs to the view model's disposables, not the view.
                // The move runs on the IO scheduler, and its result reaches FileUpdateObserver on
                // the main thread.
                viewModel.disposables.add(
                    viewModel.repository.moveFilesToPrivateFolder(fileUpdateRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FileUpdateObserver(viewModel, fileUpdateRequest))
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@PrivateVideoAddingFragment
            mode = PrivateVideoAddingPageViewState(false, SaveScreenStatus(0, false))
            // The layout's viewModel variable gets the adapter, not SavedVideosViewModel, which
            // does not exist yet when onCreateView runs.
            viewModel = this@PrivateVideoAddingFragment.adapter
        }.root
    }

    override fun onDestroyView() {
        // Clears the banner before the view is torn down; the safe call skips this when no ad was
        // created.
        bannerAd?.clearAd()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the list each time the fragment is shown again. viewModel is lateinit, so this
        // throws if it runs before onActivityCreated has assigned it.
        if (!hidden) {
            viewModel.loadSavedVideos()
        }
    }

    companion object
}
