/*
 * Browses folders to choose a save location. A DirectoryBrowserViewModel loads directories, a
 * DirectoryAdapter lists the children, and a row of PathLayout crumbs shows the current path. The
 * starting folder comes from the "key_save_path_preference" shared preference, falling back to
 * defaultSavePath. List taps, crumb taps and title clicks all call viewModel.loadDirectory, and
 * its LiveData results then rebuild the list and the crumbs. The view model is created in
 * onActivityCreated, so navigation methods must not run before that.
 */
package com.elvalia.videodownloaderlib.ui.settings

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.settings.state.DirectoryAdapter
import com.elvalia.videodownloaderlib.data.file.DirectoryModel
import app.databinding.SavePathBinding
import app.res.drawable.defaultSavePath
import app.prefs.SharedPreferenceLiveData
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.viewmodel.DirectoryBrowserViewModel
import app.viewmodel.ViewModelFactory
import java.io.File
import java.util.Collections

class SavePathManagementFragment : Fragment() {

    var onPathSelectedListener: ((String) -> Unit)? = null
    val adapter = DirectoryAdapter()

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DirectoryBrowserViewModel

    private val binding by ViewBindingDelegate<SavePathBinding>(
        R.layout.fragment_save_path_management
    )

    /**
     * Enabled from the start, so it consumes every back press. If the host is not a
     * VideoDownloaderActivity, the press is consumed and nothing happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Exposes the adapter and this fragment to the layout's data-binding expressions. Setting
        // the lifecycle owner lets bound LiveData update the views.
        with(binding) {
            pathModel = adapter
            lifecycleOwner = viewLifecycleOwner
            fragment = this@SavePathManagementFragment
        }

        return binding.root
    }

    fun onTitleClick() = navigateToParentDirectory()

    /**
     * Uses the external storage root when nothing is loaded yet and never climbs above that root.
     * For example, if the root is /storage/emulated/0, then /storage/emulated/0/Movies loads
     * /storage/emulated/0, and at the root itself nothing is loaded.
     */
    fun navigateToParentDirectory() {
        val currentDirectory = viewModel.currentDirectory?.path
            ?: Environment.getExternalStorageDirectory().toString()

        val currentFile = File(currentDirectory)
        if (currentFile.path == Environment.getExternalStorageDirectory().toString()) {
            return
        }

        // File.parent is null only at the filesystem root, where there is nothing to go up to.
        val parentPath = currentFile.parent ?: return
        viewModel.loadDirectory(parentPath, requireContext())

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(requireContext())
        )[DirectoryBrowserViewModel::class.java]

        val liveSharedPreferences = viewModel.liveSharedPreferences
        val defaultPath = defaultSavePath(liveSharedPreferences.preferences)
        // Each change to the save-path preference reloads the browser at that path, starting with
        // the current value.
        SharedPreferenceLiveData(
            liveSharedPreferences.updates,
            liveSharedPreferences.preferences,
            "key_save_path_preference",
            defaultPath
        ).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel.loadDirectory(it, requireContext())
            }

        })

        // Replaces the whole list and redraws it, since no per-item change information is
        // available.
        viewModel.directoriesData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.directories = it
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.breadcrumbsData.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                // Old crumbs are cleared first; otherwise each emission would append a second path
                // row.
                binding.pathContainer.removeAllViews()
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Lists of two or more are shown reversed, so [C, B, A] displays as A, B, C. A
                // single crumb is copied as is.
                val breadCrumbs = if (it.size <= 1) {
                    it.toList()
                } else {
                    it.toMutableList().apply {
                        Collections.reverse(this)
                    }
                }

                breadCrumbs.forEach { directoryModel ->
                    val pathLayout = PathLayout(requireContext()).apply {
                        this.layoutParams = layoutParams
                        setDirectoryModel(directoryModel)
                    }

                    pathLayout.setOnDirectorySelectedListener {
                        // Safe to unwrap because setDirectoryModel was called just above, so the
                        // listener always gets that crumb's model.
                        viewModel.loadDirectory(it!!.path, requireContext())
                    }

                    binding.pathContainer.addView(
                        pathLayout
                    )

                }
            }
        })

        // The adapter reports a position, which is looked up in its current list to open that
        // child folder.
        adapter.onItemClick = {
            val directoryModel = adapter.directories[it]
            viewModel.loadDirectory(directoryModel.path, requireContext())
        }
    }

    /**
     * Only the default teardown runs here. The back callback and the observers are detached by the
     * view lifecycle owner instead.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
