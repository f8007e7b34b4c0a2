package com.elvalia.videodownloaderlib.ui.download.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate as FragmentBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.databinding.WatchVideoBinding
import com.elvalia.videodownloaderlib.fileExists
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import java.io.File

class WatchVideoFragment : Fragment() {

    /*
     * Path for downloaded video.
     */
    private var videoPath: String? = null

    /*
     * Media controller for video player view.
     */
    private var mediaController: MediaController? = null

    /*
     * Last playback position, -1 when there is none.
     */
    private var savedPosition: Int = -1

    /*
     * Layout binding
     */
    private val binding by FragmentBindingDelegate<WatchVideoBinding>(R.layout.fragment_watch_video)

    /**
     * Forwards back presses to the hosting activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The host may not be a VideoDownloaderActivity. The callback stays enabled, so the press
        // is still consumed and nothing happens.
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /*
         * Setting on back pressed dispatcher for backPressedCallback.
         */
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        /*
        * Finding bottom navigation view and hiding it.
        */
        (requireActivity() as VideoDownloaderActivity)
            .findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE

        /*
         * Initializing media controller.
         */
        mediaController = MediaController(requireContext())
        binding.videoView.setMediaController(mediaController)

        /*
         * Getting last played position of video if it exist.
         */
        if (savedInstanceState != null) {
            // The key is always written in onSaveInstanceState, so a stored -1 comes back as -1
            // and no seek happens.
            savedPosition = savedInstanceState.getInt(KEY_VIDEO_POSITION)
        }

        /*
         * Setting on click listener to show media controls.
         */
        binding.root.setOnClickListener { mediaController?.show() }

        /*
         * Setting the video file and anchoring the media controller if the file exists.
         */
        videoPath?.let { videoPath ->
            val videoFile = File(videoPath)
            // Without the file no URI is set, so the player never prepares, the prepared listener
            // below never runs and the controller stays unanchored.
            if (videoFile.fileExists()) {
                val videoView = binding.videoView
                videoView.setVideoURI(Uri.fromFile(videoFile))
                mediaController?.setAnchorView(videoView)
            }
        }

        /**
         * Seeking to the saved position and starting play video.
         */
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            if (savedPosition != -1) {
                mediaPlayer?.seekTo(savedPosition)
            }
            mediaPlayer?.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so videoPath is set before onActivityCreated uses it. With no arguments
        // it stays null and nothing is loaded.
        arguments?.let { videoPath = it.getString(KEY_VIDEO_PATH) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Captured before super while the view still holds the player. onSaveInstanceState runs
        // after onPause and stores this value.
        savedPosition = binding.videoView.currentPosition
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_VIDEO_POSITION, savedPosition)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_VIDEO_PATH = "KEY_VIDEO_PATH"
        private const val KEY_VIDEO_POSITION = "KEY_VIDEO_POSITION"
    }
}
