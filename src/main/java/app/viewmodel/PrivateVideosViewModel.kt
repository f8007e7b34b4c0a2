package app.viewmodel

import android.content.Context
import app.prefs.LiveSharedPreferences
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import com.elvalia.videodownloaderlib.data.repository.PrivateVideoRepository
import i.p.p_2
import i.p.x

/**
 * This model loads on construction, while SavedVideosViewModel2 waits for loadSavedFiles to be
 * called.
 */
class PrivateVideosViewModel(context: Context, private val repository: PrivateVideoRepository, private val liveSharedPreferences: LiveSharedPreferences) : x() {
    private val disposables: j.c.b0.a = j.c.b0.a()
    val emptyState: p_2<Boolean> = p_2(true)
    val fileUpdateResult: p_2<FileUpdateResult> = p_2()
    val savedVideos: p_2<List<SavedVideoItem>> = p_2()
    val screenStatus: p_2<SaveScreenStatus> = p_2(SaveScreenStatus(0, false))

    init {
        // Because loading starts here, observers can get the list before the screen asks for it.
        this.loadSavedFiles()
    }

     fun deleteFiles(fus: FileUpdateRequest) {
        // A successful delete reloads the whole list rather than removing items locally. A failure
        // only posts an Error wrapping the cause, and savedVideos keeps its previous value.
        val disposable = this.repository.deleteFiles(fus).o(j.c.h0.a.c).k(j.c.a0.a.a.a()).m(j.c.d0.d {loadSavedFiles()
        }, j.c.d0.d {error -> fileUpdateResult.postValue(FileUpdateResult.Error(Exception(error)))
        })
        this.disposables.b(disposable)
    }

    fun loadSavedFiles() {
        val disposable = this.repository.getSavedFiles().o(j.c.h0.a.c).k(j.c.a0.a.a.a()).m(j.c.d0.d { list ->
            run {
                this.postScreenStatus(SaveScreenStatus(0, false))
                savedVideos.postValue(list)
                // A null list and an empty list both count as empty.
                emptyState.postValue((list == null || list.isEmpty()))
            }
        }, j.c.d0.d {
            // On a load failure savedVideos keeps its old value, but emptyState becomes true and
            // the selection count resets to zero.
            this.postScreenStatus(SaveScreenStatus(0, false))
            this.emptyState.postValue(true)
        })
        this.disposables.b(disposable)
    }

    fun moveFilesToGallery(fus: FileUpdateRequest) {
        this.disposables.b(this.repository.moveFilesToGallery(fus).u(j.c.h0.a.c).p(j.c.a0.a.a.a()).s(j.c.d0.d {
                     loadSavedFiles()
            }, j.c.d0.d {error -> fileUpdateResult.postValue(FileUpdateResult.Error(Exception(error)))
        }, j.c.e0.b.a.c_4, j.c.e0.b.a.d))
    }

    fun postScreenStatus(state: SaveScreenStatus) {
        screenStatus.postValue(state)
    }

    // Applies the flags to the item at selectedIndex, or to every item when selectedIndex is -1
    fun updateVideos(selectedIndex: Int = -1, forceDisableSelectionMode: Boolean, enableSelectionMode: Boolean = true, list: List<SavedVideoItem>) {
        val videos = list.mapIndexed { index, item ->
            var item2 = item
            // An index outside the list matches no item, so only the status and an unchanged copy
            // of the list are posted.
            if (selectedIndex != -1) {
                if (selectedIndex == index) {
                    item2 = item.copy(
                        isSelected = forceDisableSelectionMode,
                        isSelectionModeSelected = enableSelectionMode
                    )
                }
            } else {
                item2 = item.copy(
                    isSelected = forceDisableSelectionMode,
                    isSelectionModeSelected = enableSelectionMode
                )
            }
            item2
        }
        // The count covers the whole list, so earlier selections still count. For example, with
        // items 0 and 2 already selected, selecting item 1 gives 3.
        val selectedCount = videos.filter { it.isSelected }.size
        postScreenStatus(SaveScreenStatus(selectedCount, enableSelectionMode))
        savedVideos.postValue(videos)
    }
    override fun onCleared() {
        this.disposables.d()
        super.onCleared()
    }
}
