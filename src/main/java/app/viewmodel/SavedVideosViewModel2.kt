package app.viewmodel

import app.prefs.LiveSharedPreferences
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import com.elvalia.videodownloaderlib.data.livedata.SingleLiveEvent
import com.elvalia.videodownloaderlib.data.repository.SavedVideoRepository
import i.p.p_2
import i.p.x

/**
 * Nothing loads on construction here; callers must call loadSavedFiles first.
 */
class SavedVideosViewModel2(private val repository: SavedVideoRepository,private val liveSharedPreferences: LiveSharedPreferences) :x(){
    private val compositeDisposable: j.c.b0.a = j.c.b0.a()
    val fileUpdateResult: SingleLiveEvent<FileUpdateResult> = SingleLiveEvent()
    val savedVideos: p_2<List<SavedVideoItem>> = p_2()
    val screenStatus: p_2<SaveScreenStatus> = p_2(SaveScreenStatus(0, false))
    val emptyState: p_2<Boolean> = p_2(true)

    public fun loadSavedFiles(){
        compositeDisposable.b(repository.getSavedFiles().o(j.c.h0.a.c).k(j.c.a0.a.a.a()).m(j.c.d0.d {mt->
            savedVideos.postValue(mt)
            emptyState.postValue((mt==null || mt.isEmpty()))
        }, j.c.d0.d {mt-> emptyState.postValue(true) }))
    }

    fun postScreenStatus(it: SaveScreenStatus) {
        screenStatus.postValue(it)
    }

    override fun onCleared() {
        compositeDisposable.d()
        super.onCleared()
    }

    // Applies the flags to the item at index, or to every item when index is -1
    fun updateVideos(index: Int = -1, selected: Boolean, selectionMode: Boolean = true, list: List<SavedVideoItem>) {
        // This follows the same rule as PrivateVideosViewModel.updateVideos. Index 1 of a
        // three-item list copies only item 1, and -1 copies all three.
        val videos = list.mapIndexed { i, item ->
            var updated = item
            if (index != -1) {
                if (index == i) {
                    updated = item.copy(
                        isSelected = selected,
                        isSelectionModeSelected = selectionMode
                    )
                }
            } else {
                updated = item.copy(
                    isSelected = selected,
                    isSelectionModeSelected = selectionMode
                )
            }
            updated
        }
        // Items selected before this call are counted too, not only the one just changed.
        val selectedCount = videos.filter { it.isSelected }.size
        postScreenStatus(SaveScreenStatus(selectedCount, selectionMode))
        savedVideos.postValue(videos)
    }

    fun deleteFiles(
        fileUpdateRequest: FileUpdateRequest
    ) {
        // The success value is ignored and a full reload follows. Only failures reach
        // fileUpdateResult.
        compositeDisposable.b(
                repository.deleteFiles(fileUpdateRequest)
                .o(j.c.h0.a.c)
                .k(j.c.a0.a.a.a())
                .m(
                    j.c.d0.d { fileUpdateResult ->
                        loadSavedFiles()
                    },
                    j.c.d0.d { error ->
                        fileUpdateResult.postValue(FileUpdateResult.Error(Exception(error)))
                    }
                )
        )
    }
}
