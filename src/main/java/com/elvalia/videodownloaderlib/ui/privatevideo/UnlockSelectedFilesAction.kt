/*
 * Moves every selected private video back to the configured save folder with a single
 * MOVE_PRIVATE_FOLDER request. Because it implements Function0<Unit>, an instance can be passed
 * wherever a () -> Unit callback is expected. It relies on the fragment's viewModel already being
 * initialised.
 */
package com.elvalia.videodownloaderlib.ui.privatevideo

import app.res.drawable.defaultSavePath
import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem

/**
 * Moves the selected private videos back to the configured save folder.
 */
internal class UnlockSelectedFilesAction(private val fragment: PrivateVideoFragment,
                                         private val selectedItems: MutableList<SavedVideoItem>) : Function0<Unit> {

    /**
     * Builds three lists with one entry per selected item, in selection order. An empty selection
     * still sends a request with empty lists.
     */
    override operator fun invoke() {
        val paths = mutableListOf<String>()
        val latestPaths = mutableListOf<String>()
        val cachePaths = mutableListOf<String>()
        for (item in selectedItems) {
            // Read inside the loop, so each target path uses the preference value current at that
            // moment.
            val defaultSavePath = fragment.viewModel.liveSharedPreferences.preferences.getString("key_save_path_preference", defaultSavePath(fragment.viewModel.liveSharedPreferences.preferences))!!
            paths.add("$defaultSavePath/${item.name}")
            cachePaths.add(item.cachePath!!)
            // A null cache path or path throws and aborts the whole request, including items
            // already added.
            latestPaths.add(item.path!!)
        }
        val fileUpdateRequest = FileUpdateRequest(
            paths = paths,
            cachePaths = cachePaths,
            privateCachePaths = latestPaths,
            actionType = FileUpdateActionType.MOVE_PRIVATE_FOLDER
        )
        fragment.viewModel.moveFilesToGallery(fileUpdateRequest)
    }
}
