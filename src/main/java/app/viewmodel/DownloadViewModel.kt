/*
 * Holds the list of videos shown on the download screen and the LiveData the UI observes. Download
 * results from the downloader's subject arrive on the main thread through FileSaveResultConsumer,
 * which reads and mutates videoList through this class's helpers and then posts it. startDownload
 * only works after setLastVideoInfo has stored a video. It turns that video into a JSON
 * DownloadRequest and starts FileDownloaderService. Selection changes rebuild the list from the
 * caller's copy and post both the list and a selected-count status.
 */
package app.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.res.drawable.defaultSavePath
import app.prefs.LiveSharedPreferences
import app.whatsapp.SaveScreenStatus
import com.elvalia.videodownloaderlib.data.download.DownloadRequest
import com.elvalia.videodownloaderlib.data.download.DownloadState
import com.elvalia.videodownloaderlib.data.progress.VideoProgressUpdate
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader
import com.elvalia.videodownloaderlib.service.FileDownloaderService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DownloadViewModel(
    private val liveSharedPreferences: LiveSharedPreferences,
    private val videoDownloader: VideoDownloader
) : ViewModel() {

    /**
     * Holds the result subscription so onCleared can stop it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays null until setLastVideoInfo is called, and startDownload returns early while it is
     * null.
     */
    private var lastVideoInfo: VideoInfo? = null

    /**
     * Exposed as a plain field because FileSaveResultConsumer appends to it directly.
     */
    @JvmField
    var videoList: MutableList<VideoInfo> = mutableListOf()

    val videoListLiveData = MutableLiveData<List<VideoInfo>>()
    val progressLiveData = MutableLiveData<VideoProgressUpdate>()
    /**
     * Starts with zero selected items and selection mode off.
     */
    val screenStatusLiveData = MutableLiveData<SaveScreenStatus>(SaveScreenStatus(0, false))
    val isEmptyLiveData = MutableLiveData<Boolean>(true)

    init {

        val disposable = videoDownloader.fileSaveResultSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FileSaveResultConsumer<Any>(this))

        disposables.add(disposable)
    }

    /**
     * An index of -1 applies the flags to every item. Any other index changes only that position.
     * For three items with index 1 and selected true, only item 1 is changed. Items already
     * selected elsewhere still count toward the total.
     */
    fun updateSelectionState(
        index: Int = -1,
        selected: Boolean,
        inSelectionState: Boolean = true,
        savedVideos: List<VideoInfo>
    ) {

        val updateTheList: MutableList<VideoInfo> = savedVideos.mapIndexed { i, item ->
            if (index != -1) {
                if (index == i) item.copy(isSelected = selected, isInSelectionState = inSelectionState) else item
            } else item.copy(isSelected = selected, isInSelectionState = inSelectionState)
        }.toMutableList()

        val selectedVideoList =
            updateTheList.filter { videoInfo -> videoInfo.isSelected }

        val selectedVideoSizeInt = selectedVideoList.size
        val screenStatus = SaveScreenStatus(selectedVideoSizeInt, inSelectionState)

        postScreenStatus(screenStatus)

        // The stored list is replaced by one built from savedVideos, not from the current
        // videoList.
        this.videoList = updateTheList

        postVideoList()
    }

    fun cancelAllDownloads() {
        // The safe call makes this do nothing while the downloader has no service bound.
        videoList.forEach { item ->
            videoDownloader.downloaderService?.cancelDownload(item)
        }

    }

    fun cancelDownload(videoInfo: VideoInfo) {
        videoDownloader.downloaderService?.cancelDownload(videoInfo)
    }

    /**
     * itemIndex must point into videoList. An index of -1 from indexOfVideo would throw, which is
     * why the callers check containsVideo first. Selection flags survive from the old entry, and
     * everything else comes from item.
     */
    fun updateVideoState(item: VideoInfo, itemIndex: Int, state: DownloadState) {
        val oldItem = videoList[itemIndex]
        videoList[itemIndex] = item.copy(
            isSelected = oldItem.isSelected,
            downloadState = state,
            isInSelectionState = oldItem.isInSelectionState
        )

    }

    fun startDownload() {

        val videoInfoLastVideo = lastVideoInfo ?: return
        // A missing URL is sent as an empty string rather than stopping the request.
        val downloadUrlNotNull = videoInfoLastVideo.downloadUrl ?: ""

        val urls = listOf(downloadUrlNotNull)
        // The target path is the configured save directory plus "/" plus the video's name plus
        // ".mp4".
        val filePathName = defaultSavePath(liveSharedPreferences
            .preferences) + "/" + videoInfoLastVideo.name + ".mp4"
        val listFiles = listOf(filePathName)
        val videoInfoResetSelected = videoInfoLastVideo.copy(isSelected = false)

        // Gallery sync is on unless the preference has been set to false.
        val shouldSync = liveSharedPreferences.preferences
            .getBoolean(
                "key_sync_gallery_preference", true)

        val requestDownload =
            DownloadRequest(listFiles, urls, videoInfoResetSelected, shouldSync)
        val builder = videoDownloader.clientBuilder.value
        // The builder is stored statically on the service class before the service starts, so it
        // is in place when the service runs.
        FileDownloaderService.httpClientBuilder = builder

        // The request travels to the service as a JSON string extra.
        val data = videoDownloader.gson
            .toJson(requestDownload)

        Intent(videoDownloader.context,
            FileDownloaderService::class.java).also {

            it.putExtra("KEY_DOWNLOAD_REQUEST", data)

            videoDownloader.context.startService(it)
        }
    }

    /**
     * Videos are matched by downloadTime. When nothing matches, the result is -1.
     */
    fun indexOfVideo(videoInfo: VideoInfo) =
        videoList.indexOfFirst { videoItem ->
            videoItem.downloadTime == videoInfo.downloadTime
        }

    fun containsVideo(videoInfo: VideoInfo): Boolean {

        // Membership is also decided by downloadTime alone.
        val containsViaDownloadUrl = videoList.any { it.downloadTime == videoInfo.downloadTime }

        return containsViaDownloadUrl
    }

    fun runIfContains(videoInfo: VideoInfo, action: () -> Unit) {
        if (containsVideo(videoInfo)) {
            action()
        }
    }

    fun setLastVideoInfo(lastVideoInfo: VideoInfo) {
        this.lastVideoInfo = lastVideoInfo
    }

    fun postScreenStatus(screenStatus: SaveScreenStatus) {
        screenStatusLiveData.postValue(screenStatus)
    }

    fun postVideoList() {

        // Observers receive this same mutable list object, which later results keep changing.
        videoListLiveData.postValue(videoList)

        val isEmpty = videoList.isEmpty()

        isEmptyLiveData.postValue(isEmpty)
    }

    override fun onCleared() {

        disposables.dispose()
        super.onCleared()
    }
}
