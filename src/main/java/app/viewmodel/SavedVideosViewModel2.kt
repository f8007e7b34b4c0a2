/*
 * Backs a saved-videos screen: it reads saved files from SavedVideoRepository into LiveData,
 * tracks selection through screenStatus and deletes files. Nothing loads at construction, so the
 * owner must call loadSavedFiles before the list or emptyState move off their defaults. Repository
 * work subscribes on the io scheduler and observes on the main thread. A successful delete reloads
 * the list, a failed one posts FileUpdateResult.Error to fileUpdateResult, and every subscription
 * is held in compositeDisposable until onCleared.
 */
package app.viewmodel

import app.prefs.LiveSharedPreferences
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import com.elvalia.videodownloaderlib.data.livedata.SingleLiveEvent
import com.elvalia.videodownloaderlib.data.repository.SavedVideoRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SavedVideosViewModel2(@JvmField val repository: SavedVideoRepository, @JvmField val liveSharedPreferences: LiveSharedPreferences) : ViewModel(){
    @JvmField val compositeDisposable = CompositeDisposable()
    @JvmField val fileUpdateResult: SingleLiveEvent<FileUpdateResult> = SingleLiveEvent()
    val savedVideos = MutableLiveData<List<SavedVideoItem>>()
    @JvmField val screenStatus = MutableLiveData(SaveScreenStatus(0, false))
    @JvmField val emptyState = MutableLiveData(true)

    public fun loadSavedFiles(){
        // Success replaces savedVideos, while failure only sets emptyState; in both cases
        // screenStatus is left as it is.
        compositeDisposable.add(repository.getSavedFiles().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {mt->
            savedVideos.postValue(mt)
            // A null or empty list sets emptyState to true.
            emptyState.postValue((mt==null || mt.isEmpty()))
        }, Consumer {mt-> emptyState.postValue(true) }))
    }

    fun postScreenStatus(it: SaveScreenStatus) {
        screenStatus.postValue(it)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    // Applies the flags to the item at index, or to every item when index is -1
    fun updateVideos(index: Int = -1, selected: Boolean, selectionMode: Boolean = true, list: List<SavedVideoItem>) {
        // With index 1 on three items, only item 1 gets the new flags; with -1, every item does.
        val videos = list.mapIndexed { i, item ->
            var updated = item
            if (index != -1) {
                if (index == i) {
                    updated = item.copy(
                        isSelected = selected,
                        isInSelectionState = selectionMode
                    )
                }
            } else {
                updated = item.copy(
                    isSelected = selected,
                    isInSelectionState = selectionMode
                )
            }
            updated
        }
        // Items selected earlier stay counted because the count covers the whole new list.
        val selectedCount = videos.filter { it.isSelected }.size
        postScreenStatus(SaveScreenStatus(selectedCount, selectionMode))
        savedVideos.postValue(videos)
    }

    fun deleteFiles(
        fileUpdateRequest: FileUpdateRequest
    ) {
        // In the success Consumer, the parameter named fileUpdateResult hides the field and is not
        // used. In the error Consumer, fileUpdateResult is the field itself.
        compositeDisposable.add(
                repository.deleteFiles(fileUpdateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { fileUpdateResult ->
                        loadSavedFiles()
                    },
                    Consumer { error ->
                        fileUpdateResult.postValue(FileUpdateResult.Error(Exception(error)))
                    }
                )
        )
    }
}
