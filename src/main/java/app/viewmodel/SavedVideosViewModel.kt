/*
 * Loads the saved-video list from the repository when constructed and exposes it, an emptiness
 * flag and a selection status through LiveData. The repository query runs on the IO scheduler and
 * delivers on the main thread. Its subscription is kept so onCleared can dispose it. Selection
 * changes post a rebuilt copy of the caller's list without touching the repository.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import com.elvalia.videodownloaderlib.data.repository.SavedVideoRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SavedVideosViewModel(val repository: SavedVideoRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    @JvmField val savedVideosLiveData = MutableLiveData<List<SavedVideoItem>>()
    @JvmField val isEmptyLiveData = MutableLiveData<Boolean>(true)

    @JvmField val fileUpdateResultLiveData = MutableLiveData<FileUpdateResult>()

    /**
     * Starts with zero selected items and selection mode off.
     */
    @JvmField val screenStatusLiveData = MutableLiveData<SaveScreenStatus>(SaveScreenStatus(0, false))

    init {
        // The first load begins at construction, so observers may see the initial values before
        // data arrives.
        loadSavedVideos()
    }

    /**
     * Follows the same index rule as the download screen: -1 applies the flags to every item, and
     * any other index changes one position. The caller must pass the current list, since nothing
     * here is kept between calls.
     */
    fun updateSelectionState(
        index: Int = -1,
        selected: Boolean,
        inSelectionState: Boolean = true,
        savedVideos: List<SavedVideoItem>
    ) {

        val updateTheList: List<SavedVideoItem> = savedVideos.mapIndexed { i, item ->
            if (index != -1) {
                if (index == i) item.copy(isSelected = selected, isInSelectionState =
                    inSelectionState) else item
            } else item.copy(isSelected = selected, isInSelectionState = inSelectionState)
        }
        val selectedVideoList =
            updateTheList.filter { it.isSelected }

        val selectedVideoSizeInt = selectedVideoList.size
        val screenStatus = SaveScreenStatus(selectedVideoSizeInt, inSelectionState)

        screenStatusLiveData.postValue(screenStatus)

        val oldList = savedVideosLiveData

        // Only the list is posted, so isEmptyLiveData keeps its value from the last load.
        oldList.postValue(updateTheList)
    }

    fun loadSavedVideos() {
        val disposable = repository
            .getSavedFiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                savedVideosLiveData.postValue(it)
                // A null or empty result marks the screen empty.
                isEmptyLiveData.postValue(it.isNullOrEmpty())
            }, {
                // On an error the screen shows as empty, but savedVideosLiveData keeps whatever it
                // held before.
                isEmptyLiveData.postValue(true)
            })

        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
