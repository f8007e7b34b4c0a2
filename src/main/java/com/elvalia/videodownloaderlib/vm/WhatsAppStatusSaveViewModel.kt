/*
 * Finds image and video status files in two folders on external storage and publishes them as a
 * list of statuses, and copies selected ones into the save folder. loadStatuses fills
 * statusesLiveData; the companion updateSelection rewrites that list with changed selection flags
 * and posts the selected count to screenStatusLiveData. saveStatuses builds a DownloadRequest from
 * target and source paths, runs FileCopySubscriber on the IO scheduler, and reports through
 * fileSaveResultLiveData. Copy subscriptions are kept in a CompositeDisposable that onCleared
 * disposes.
 */
package com.elvalia.videodownloaderlib.vm

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.LiveSharedPreferences
import app.download.source.ContextHolder
import app.download.source.FileCopySubscriber
import app.res.drawable.isImageFile
import app.res.drawable.isVideoFile
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.download.DownloadRequest
import com.elvalia.videodownloaderlib.data.file.FileSaveResult
import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus
import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStoryType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class WhatsAppStatusSaveViewModel(
    private val liveSharedPreferences: LiveSharedPreferences,
    private val whatsappStatusSaver: ContextHolder
) : ViewModel() {

    /**
     * Disposed in onCleared, so a copy still running when the view model is cleared no longer
     * delivers its result here.
     */
    private val disposables = CompositeDisposable()
    val statusesLiveData = MutableLiveData<List<WhatsAppStatus>>()
    /**
     * Starts with zero selected and selection mode hidden.
     */
    val screenStatusLiveData = MutableLiveData(SaveScreenStatus(0, false))

    /**
     * Lazy, so the path is built from the external storage root only when loadStatuses first needs
     * it.
     */
    private val whatsAppMainStatusPath by lazy {
        Environment.getExternalStorageDirectory()
            .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
    }

    private val whatsAppOtherStatusPath by lazy {
        Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/"
    }

    val fileSaveResultLiveData = MutableLiveData<FileSaveResult>()

    fun saveStatuses(statuses: List<WhatsAppStatus>) {
        // An empty list posts nothing and starts no copy.
        if (statuses.isEmpty()) {
            return
        }

        val savePathsList = statuses.map {
            // The save folder comes from preferences, read once per status, with the public
            // Downloads folder as default.
            val savePath = liveSharedPreferences.preferences.getString(
                "key_save_path_preference",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()
            )!!
            "$savePath/${it.name}"
        }

        // Sources are mapped from the same list in the same order, so index i pairs a target path
        // with its source path.
        val statusPathList = statuses.map { status ->
            status.path
        }

        val downloadRequest = DownloadRequest(savePathsList, statusPathList)
        // The copy reports only its end, so the progress dialog is shown as it starts.
        fileSaveResultLiveData.value = FileSaveResult.Downloading(downloadRequest.videoInfo)
        // FileCopySubscriber does the copy when subscribed; it runs on an IO thread and its
        // results are delivered on the main thread.
        val disposable = Observable.create<FileSaveResult>(
            FileCopySubscriber<FileSaveResult>(
                whatsappStatusSaver,
                downloadRequest
            )
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            // Each emitted result replaces the previous value seen by observers.
            fileSaveResultLiveData.postValue(it)
        }
        disposables.add(disposable)
    }

    fun loadStatuses() {

        val mainStatusFile = File(whatsAppMainStatusPath)
        val otherStatusFile = File(whatsAppOtherStatusPath)
        val statuses = arrayListOf<WhatsAppStatus>()

        // listFiles returns null when the folder is missing or unreadable, so that folder is
        // skipped; files that are neither image nor video are ignored.
        mainStatusFile.listFiles()?.forEach {


            when {
                it.isImageFile() -> {
                    statuses.add(
                        WhatsAppStatus(
                            name = it.name,
                            path = it.absolutePath,
                            type = WhatsAppStoryType.IMAGE
                        )
                    )
                }
                it.isVideoFile() -> {

                    statuses.add(
                        WhatsAppStatus(
                            name = it.name,
                            path = it.absolutePath,
                            type = WhatsAppStoryType.VIDEO
                        )
                    )
                }
            }
        }

        // The second folder is classified the same way and its statuses are appended after those
        // of the first.
        otherStatusFile.listFiles()?.forEach {
            when {
                it.isImageFile() -> {
                    statuses.add(
                        WhatsAppStatus(
                            name = it.name,
                            path = it.absolutePath,
                            type = WhatsAppStoryType.IMAGE
                        )
                    )
                }

                it.isVideoFile() -> {
                    statuses.add(
                        WhatsAppStatus(
                            name = it.name,
                            path = it.absolutePath,
                            type = WhatsAppStoryType.VIDEO
                        )
                    )
                }
            }
        }

        // distinct drops only statuses equal in every property; a file with the same name in both
        // folders has two paths, so it stays twice.
        statusesLiveData.postValue(statuses.distinct())
    }

    fun setScreenStatus(screenStatus: SaveScreenStatus) {
        // postValue, so callers may be on any thread.
        screenStatusLiveData.postValue(screenStatus)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        /**
         * Updates the selection of the status at [position], or of every status when [position] is -1.
         */
        fun updateSelection(
            model: WhatsAppStatusSaveViewModel,
            position: Int = -1,
            isSelected: Boolean,
            isSelectionVisible: Boolean = true,
            statuses: List<WhatsAppStatus>
        ) {

            // Example: position 2 copies only the status at index 2 with the new flags; position
            // -1 copies every status.
            val items = statuses.mapIndexed { index, whatsAppStatus ->
                if (position != -1) {
                    if (position == index) {
                        whatsAppStatus.copy(
                            isSelected = isSelected,
                            isInSelectionState = isSelectionVisible
                        )
                    } else {
                        // Other statuses keep their own selection, so earlier selections add up.
                        whatsAppStatus
                    }

                } else {
                    whatsAppStatus.copy(
                        isSelected = isSelected,
                        isInSelectionState = isSelectionVisible
                    )
                }

            }.apply {
                // Counts selected statuses in the whole new list: two already selected plus one
                // newly selected gives 3.
                model.setScreenStatus(
                    SaveScreenStatus(
                        this.count { whatsAppStatus ->
                            whatsAppStatus.isSelected
                        },
                        isSelectionVisible
                    )
                )
            }
            // The screen status is posted before the new list, and the list passed in is not
            // changed.
            model.statusesLiveData.postValue(items)
        }
    }
}
