package com.elvalia.videodownloaderlib.ui.videoinfo

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.RenameDialogBinding
import app.databinding.VideoInfoBinding
import app.videoinfo.DismissDialogClickListener
import app.videoinfo.RenameTextWatcher
import app.videoinfo.VideoInfoAdapter
import app.videoinfo.VideoInfoBottomSheetObserver
import app.videoinfo.VideoInfoResultObserver
import app.videoinfo.VideoRenameClickListener
import app.viewmodel.VideoInfoViewModel
import app.viewmodel.ViewModelFactory
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.app.SocialMediaType
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Looks up the video given in the arguments and lists its qualities with their sizes. The user
 * picks one, may rename it, and Download hands it to onDownloadClickListener; close and cancel call
 * onCancelClickListener. Both dismiss the sheet.
 */
class VideoInfoBottomSheetDialog : BottomSheetDialogFragment() {

    val binding by ViewBindingDelegate<VideoInfoBinding>(R.layout.fragment_video_info_bottom_sheet_dialog)

    val videoInfoViewModel: VideoInfoViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext())).get(VideoInfoViewModel::class.java)
    }

    val adapter = VideoInfoAdapter()

    var onDownloadClickListener: (VideoInfo) -> Unit = {}

    var onCancelClickListener: () -> Unit = {}

    override fun getTheme() = R.style.BottomSheetDialogThemeLight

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.clickListener = { position -> selectQuality(position) }
        binding.setVideoItem(adapter)

        // close_image, no and yes; video_name opens the rename dialog.
        binding.thumbnailView.setOnClickListener { cancel() }
        binding.sizeText.setOnClickListener { cancel() }
        binding.footerText.setOnClickListener { download() }
        binding.headerText.setOnClickListener { showRenameDialog() }

        videoInfoViewModel.isLoading.observe(viewLifecycleOwner, VideoInfoBottomSheetObserver<Boolean>(this))
        videoInfoViewModel.videoInfoResult.observe(viewLifecycleOwner, VideoInfoResultObserver<VideoInfoResult>(this))

        // A view model kept over a configuration change already holds its result.
        if (videoInfoViewModel.videoInfoResult.value == null) {
            val arguments = requireArguments()
            videoInfoViewModel.getVideoInfo(
                VideoInfoRequest(
                    arguments.getParcelable<SocialMediaType>(KEY_SOCIAL_MEDIA_TYPE) ?: SocialMediaType.FACEBOOK,
                    arguments.getString(KEY_URL) ?: "",
                    arguments.getString(KEY_BASE_URL) ?: "",
                    arguments.getString(KEY_ICON_URL) ?: ""
                )
            )
        }
    }

    /**
     * Nothing more is coming: the message stays and its spinner goes. The spinner leaves the
     * parse group first, since the group sets the visibility of every view it holds.
     */
    fun stopParsing() {
        binding.errorGroup.referencedIds = intArrayOf(R.id.parse_message)
        binding.root.findViewById<View>(R.id.parse_progress).visibility = View.GONE
    }

    private fun selectQuality(position: Int) {
        adapter.items.forEachIndexed { index, item ->
            adapter.items[index] = item.copy(isSelected = index == position)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The chosen quality under the name on the page, with a downloadTime of its own: that value
     * is the download's key and its notification id.
     */
    private fun download() {
        val selected = adapter.items.firstOrNull { it.isSelected } ?: return
        val name = binding.pageState?.item?.name ?: selected.name
        onDownloadClickListener(selected.copy(name = name, downloadTime = nextDownloadTime()))
        dismiss()
    }

    private fun cancel() {
        onCancelClickListener()
        dismiss()
    }

    private fun showRenameDialog() {
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        RenameDialogBinding.inflate(layoutInflater, null, false).apply {
            nameField.addTextChangedListener(RenameTextWatcher(this))
            nameField.setText(binding.pageState?.item?.name)
            renameButton.setOnClickListener(VideoRenameClickListener(this, this@VideoInfoBottomSheetDialog, alertDialog))
            cancelButton.setOnClickListener(DismissDialogClickListener(this@VideoInfoBottomSheetDialog, alertDialog))
            alertDialog.setView(root)
        }
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    companion object {
        const val KEY_SOCIAL_MEDIA_TYPE = "KEY_SOCIAL_MEDIA_TYPE"
        const val KEY_URL = "KEY_URL"
        const val KEY_ICON_URL = "KEY_ICON_URL"
        const val KEY_BASE_URL = "KEY_BASE_URL"

        private var lastDownloadTime = 0L

        @JvmStatic
        fun bindingOf(dialog: VideoInfoBottomSheetDialog): VideoInfoBinding = dialog.binding

        /**
         * The current time in milliseconds, moved on past the last one handed out.
         */
        @Synchronized
        private fun nextDownloadTime(): Long {
            lastDownloadTime = maxOf(System.currentTimeMillis(), lastDownloadTime + 1)
            return lastDownloadTime
        }
    }
}
