/*
 * Invoked as a function, this deletes the selected saved videos with one DELETE request to the
 * fragment's view model, then resets the screen status to (0, false).
 */
package com.elvalia.videodownloaderlib.ui.download.saved

import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import app.whatsapp.SaveScreenStatus

class DeleteSelectedVideosAction(
    private val fragment: SavedFilesFragment,
    private val selectedItems: List<SavedVideoItem>
) : () -> Unit {

    override fun invoke() {

        // Keyed by cache path, so items that share one keep only the last path; the map keeps
        // insertion order, so the keys and values below stay paired by index.
        val pathMap = mutableMapOf<String, String>()

        selectedItems.forEach {
            pathMap[it.cachePath!!] = it.path!!
        }

        val paths = pathMap.values.toList()
        val cachedPaths = pathMap.keys.toList()

        val fileUpdateRequest = FileUpdateRequest(
            cachedPaths,
            paths,
            actionType = FileUpdateActionType.DELETE
        )

        fragment.viewModel.deleteFiles(fileUpdateRequest)

        fragment.viewModel.postScreenStatus(
            SaveScreenStatus(0, false)
        )

    }

}
