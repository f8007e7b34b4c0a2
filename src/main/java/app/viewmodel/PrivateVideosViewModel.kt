/*
 * Holds the privately saved videos for a screen and the state derived from them: an empty flag, a
 * selection count with the selection mode, and delete or move errors. Repository calls run on the
 * io scheduler and deliver on the main thread. A successful delete or move calls loadSavedFiles
 * again, so the list is re-read from the repository after each change, while a failure only posts
 * a FileUpdateResult.Error. updateVideos applies selection changes locally without touching the
 * repository. All subscriptions go into one CompositeDisposable that onCleared disposes.
 */
package app.viewmodel

import android.content.Context
import app.prefs.LiveSharedPreferences
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import com.elvalia.videodownloaderlib.data.repository.PrivateVideoRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PrivateVideosViewModel(context: Context, private val repository: PrivateVideoRepository, val liveSharedPreferences: LiveSharedPreferences) : ViewModel() {
    private val disposables = CompositeDisposable()
    val emptyState = MutableLiveData(true)
    val fileUpdateResult = MutableLiveData<FileUpdateResult>()
    val savedVideos = MutableLiveData<List<SavedVideoItem>>()
    val screenStatus = MutableLiveData(SaveScreenStatus(0, false))

    /**
     * Loading starts at construction, so savedVideos and emptyState fill without any call from the
     * screen.
     */
    init {
        this.loadSavedFiles()
    }

     fun deleteFiles(fus: FileUpdateRequest) {
        // On success the emitted value is ignored and the list is reloaded. An error is wrapped in
        // an Exception and posted as FileUpdateResult.Error.
        val disposable = this.repository.deleteFiles(fus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ loadSavedFiles()
        }, { error -> fileUpdateResult.postValue(FileUpdateResult.Error(Exception(error)))
        })
        this.disposables.add(disposable)
    }

    fun loadSavedFiles() {
        val disposable = this.repository.getSavedFiles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
            run {
                // Both outcomes reset screenStatus to zero selected with selection mode off, so a
                // reload ends any selection in progress.
                this.updateScreenStatus(SaveScreenStatus(0, false))
                savedVideos.postValue(list)
                // A null or empty list sets emptyState to true. A failed load also sets it to true
                // but leaves savedVideos at its last value.
                emptyState.postValue((list == null || list.isEmpty()))
            }
        }, {
            this.updateScreenStatus(SaveScreenStatus(0, false))
            this.emptyState.postValue(true)
        })
        this.disposables.add(disposable)
    }

    /**
     * A successful move re-reads the list just as a delete does.
     */
    fun moveFilesToGallery(fus: FileUpdateRequest) {
        this.disposables.add(this.repository.moveFilesToGallery(fus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                     loadSavedFiles()
            }, { error -> fileUpdateResult.postValue(FileUpdateResult.Error(Exception(error)))
        }))
    }

    fun updateScreenStatus(state: SaveScreenStatus) {
        screenStatus.postValue(state)
    }

    // Applies the flags to the item at selectedIndex, or to every item when selectedIndex is -1
    fun updateVideos(selectedIndex: Int = -1, isSelected: Boolean, isSelectionState: Boolean = true, items: List<SavedVideoItem>) {
        // With selectedIndex 2 on five items, only item 2 gets the new flags; the others keep
        // theirs, including their own isInSelectionState. With -1, all five get them.
        val videos = items.mapIndexed { index, item ->
            var item2 = item
            if (selectedIndex != -1) {
                if (selectedIndex == index) {
                    item2 = item.copy(
                        isSelected = isSelected,
                        isInSelectionState = isSelectionState
                    )
                }
            } else {
                item2 = item.copy(
                    isSelected = isSelected,
                    isInSelectionState = isSelectionState
                )
            }
            item2
        }
        // The count comes from the whole new list, so earlier selections still count, e.g. item 0
        // already selected plus selecting item 2 gives 2.
        val selectedCount = videos.filter { it.isSelected }.size
        updateScreenStatus(SaveScreenStatus(selectedCount, isSelectionState))
        savedVideos.postValue(videos)
    }
    /**
     * Disposing cancels every subscription added above, so no repository callback posts to this
     * cleared ViewModel.
     */
    override fun onCleared() {
        this.disposables.dispose()
        super.onCleared()
    }
}
