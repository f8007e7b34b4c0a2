/*
 * Shows a single WhatsApp status file whose path comes from the arguments. A video plays in a
 * VideoView with a media controller, and an image is decoded at reduced size into
 * AdjustedImageView. Calls happen in a fixed order. onCreate reads the path, onCreateView binds a
 * StatusDetailViewState, and onActivityCreated builds the progress dialog, hides the bottom
 * navigation, registers back handling, obtains the FileSaveViewModel, starts the media and
 * observes save results. Those results switch the progress dialog on and off and post snackbars.
 */
package com.elvalia.videodownloaderlib.ui.whatsapp

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.res.drawable.isImageFile
import app.res.drawable.isVideoFile
import com.elvalia.videodownloaderlib.data.file.FileSaveResult
import app.databinding.DownloadingDialogBaseBinding
import app.databinding.WhatsAppStatusDetailBinding
import app.whatsapp.StatusDetailViewState
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.viewmodel.FileSaveViewModel
import app.viewmodel.ViewModelFactory
import java.io.File

class WhatsAppStatusDetailFragment : Fragment() {

    /**
     * This is set in onActivityCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FileSaveViewModel

    /**
     * Lazy creation defers requireContext until first use, when the fragment is attached.
     */
    private val mediaController: MediaController by lazy {
        MediaController(requireContext())
    }

    /**
     * The path of the status file. It stays null when there are no arguments or no path, and then
     * no media is shown.
     */
    @JvmField
    var filePath: String? = null
    private var progressDialog: AlertDialog? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val videoDownloaderActivity = activity as? VideoDownloaderActivity
            videoDownloaderActivity?.handleBackPress()
        }
    }

    private val bindingProperty =
        ViewBindingDelegate<WhatsAppStatusDetailBinding>(
            R.layout.fragment_whatsapp_status_detail
        )
    private val binding by bindingProperty

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The dialog is built for each new view. It is shown and dismissed only by the save-result
        // observer and by onDestroyView.
        progressDialog = AlertDialog.Builder(requireContext())
            .apply {
                val dialogBinding =
                    DownloadingDialogBaseBinding.inflate(layoutInflater, null, false)
                setView(dialogBinding.root)
            }.create()

        // The bottom navigation is hidden while a status is shown.
        (requireActivity() as VideoDownloaderActivity).findViewById<BottomNavigationView>(
            R.id.bottom_nav_view
        ).visibility = View.GONE
        // The callback is removed with the view, so back handling lasts only while this screen is
        // shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // The ViewModel is scoped to this fragment, so this fragment keeps the same instance
        // across view recreation.
        viewModel =
            ViewModelProvider(this, ViewModelFactory(requireContext())).get(FileSaveViewModel::class.java)

        if (filePath != null) {
            // The video check runs first, so a file that passes both checks plays as video. A file
            // that passes neither shows nothing.
            if (File(filePath!!).isVideoFile()) {
                binding.statusVideo.apply {
                    this.setVideoURI(Uri.fromFile(File(filePath)))
                    setMediaController(mediaController)
                    // Anchoring places the playback controls over the video view.
                    mediaController.setAnchorView(this)
                    start()
                }
            } else if (File(filePath!!).isImageFile()) {
                binding.statusImage.apply {
                    val options = BitmapFactory.Options()
                    // A sample size of 2 halves each dimension, so a 1080x1920 image decodes to
                    // 540x960, a quarter of the pixels.
                    options.inSampleSize = 2
                    // False means the full bitmap is decoded, not just its bounds.
                    options.inJustDecodeBounds = false
                    val decodeFile = BitmapFactory.decodeFile(filePath, options)
                    this.setBitmap(decodeFile)
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and replays
        // the latest value to a new view.
        viewModel.saveResult.observe(viewLifecycleOwner, Observer {
            // Only Downloading, Error and Completed change the UI. Any other result is ignored.
            when (it) {
                is FileSaveResult.Downloading -> {
                    progressDialog?.show()
                }

                is FileSaveResult.Error -> {
                    // The dialog is dismissed before the message, so the snackbar is not left
                    // under the progress dialog.
                    progressDialog?.dismiss()
                    Snackbar.make(
                        binding.root,
                        getString(R.string.error_occurred),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                is FileSaveResult.Completed -> {
                    progressDialog?.dismiss()
                    Snackbar.make(
                        binding.root,
                        getString(R.string.files_download_message),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        })
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            // A missing key leaves filePath null.
            filePath = it.getString(KEY_FILE_PATH)
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.apply {
            fragment = this@WhatsAppStatusDetailFragment
            lifecycleOwner = viewLifecycleOwner

            if (filePath != null) {
                // Inside apply, viewModel refers to the binding's variable, not the fragment's
                // FileSaveViewModel field.
                viewModel = StatusDetailViewState(filePath!!)
            }
        }

        return binding.root
    }

    @Override
    override fun onDestroyView() {
        // Dismissing here keeps the dialog from staying on screen after the view is gone.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        const val KEY_FILE_PATH = "KEY_FILE_PATH"
    }
}
