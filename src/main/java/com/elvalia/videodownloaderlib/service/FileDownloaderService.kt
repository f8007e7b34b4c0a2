/*
 * Runs video downloads as an Android service: each start intent carries a DownloadRequest as JSON,
 * which onStartCommand parses and then either downloads or cancels. makeCall streams the response
 * body over OkHttp on an io thread into the request's first save path and emits Started,
 * Downloading, Completed, Cancelled or Error. Its subscriber turns those results into
 * notifications and forwards them to resultSubject. The requests, disposables and
 * cancellationFlags maps share one key, the request's downloadTime as a string, so a cancel intent
 * or a bound caller reaches a running download by setting its flag. httpClientBuilder must be set
 * before a download starts.
 */
package com.elvalia.videodownloaderlib.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.download.DownloadRequest
import com.elvalia.videodownloaderlib.data.file.FileSaveResult
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import app.notification.ChannelCreator
import app.res.drawable.emitNext as emit
import app.res.drawable.notifyGallery
import com.elvalia.videodownloaderlib.saveDownloadInfo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class FileDownloaderService : Service() {
    /**
     * Created in onCreate; its context is used for every notification, so nothing that posts or
     * cancels one may run before onCreate.
     */
    private lateinit var downloadNotificationManager: ChannelCreator

    private val gson = Gson()
    /**
     * Returned from onBind, so bound clients reach this instance through LocalBinder.service.
     */
    private val binder = LocalBinder()
    /**
     * A BehaviorSubject replays the latest result to each new subscriber.
     * Serialized, because each download reports from its own io thread at the same time.
     */
    var resultSubject = BehaviorSubject.create<FileSaveResult>().toSerialized()

    /**
     * Requests seen by onStartCommand, keyed by getRequestKey; the Downloading branch looks them
     * up here and onDestroy clears their notifications. Entries are never removed, and a later
     * intent with the same key replaces the earlier request.
     */
    private val requests = ConcurrentHashMap<String, DownloadRequest>()

    /**
     * Subscription of each download by key; a second start with the same key replaces the stored
     * entry, and only a Cancelled result disposes it.
     */
    private val disposables = ConcurrentHashMap<String, Disposable>()
    /**
     * True asks the download loop with that key to stop; makeCall sets it false on start and
     * cancelDownload sets it true.
     */
    private val cancellationFlags: MutableMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Cleared only by shutdown; after that, Downloading results are neither shown nor forwarded to
     * resultSubject.
     */
    private var shouldNotify = true

    /**
     * Raw extra of the latest start intent, or an empty string if it had none; the progress branch
     * posts a notification only while this is non-null.
     */
    private var requestJson: String? = null

    companion object {
        /**
         * Shared by all instances; when null, no call is made, the body stays null and the !! in
         * the read loop throws, so the download ends as Error.
         */
        var httpClientBuilder: OkHttpClient.Builder? = null
    }

    inner class LocalBinder : Binder() {
        val service: FileDownloaderService get() = this@FileDownloaderService
    }

    /**
     * The flag is only read after the loop writes its next chunk, so the Cancelled result arrives
     * later on the io thread, while the notification is removed and the service asked to stop
     * right away.
     */
    fun cancelDownload(videoInfo: VideoInfo) {
        cancellationFlags.put(videoInfo.downloadTime.toString(), true)
        stopForeground(true)
        cancelNotification(videoInfo)
        stopSelf()
    }

    /**
     * Uses downloadTime.toInt() as the notification id, the same id the progress notification is
     * posted under.
     */
    private fun cancelNotification(videoInfo: VideoInfo) {
        NotificationManagerCompat.from(downloadNotificationManager.context)
            .cancel(videoInfo.downloadTime.toInt())
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        downloadNotificationManager = ChannelCreator(applicationContext)
    }

    override fun onDestroy() {
        // Only the progress notifications of known requests are removed; completed and error
        // ones stay.
        requests.values.forEach { cancelNotification(it.videoInfo) }
        super.onDestroy()
    }

    /**
     * Downloads the video of the request on an io thread and reports its state through [resultSubject].
     */
    private fun makeCall(downloadRequest: DownloadRequest) {
        // Resetting the flag lets a key run again after an earlier cancel.
        cancellationFlags.put(getRequestKey(downloadRequest), false)
        val requestKey = getRequestKey(downloadRequest)
        val disposable = Observable.create<FileSaveResult> { emitter ->
            val okHttpClient: OkHttpClient? = httpClientBuilder?.build()
            // The header asks for bytes 0 through videoSize, so a videoSize of 5000 gives
            // bytes=0-5000; the call is tagged with the same key the maps use.
            val call = okHttpClient?.newCall(
                Request.Builder()
                    .addHeader(
                        "RANGE",
                        "bytes=".plus(0).plus("-").plus(downloadRequest.videoInfo.videoSize.toLong())
                    )
                    .tag(downloadRequest.videoInfo.downloadTime.toString())
                    .url(downloadRequest.videoInfo.downloadUrl!!)
                    .build()
            )

            var response: ResponseBody? = null
            var outputStream: FileOutputStream? = null
            try {
                emitter.emit(FileSaveResult.Started(downloadRequest.videoInfo))

                //download loop
                // An error status is reported as Error, before anything is written.
                response = call?.execute()?.also { if (!it.isSuccessful) { it.close(); throw IOException("HTTP " + it.code) } }?.body
                val body = response?.byteStream()
                // Chunk size of the read loop: each read returns up to 2048 bytes and each chunk
                // yields one Downloading result, so a 5000-byte body gives at least three.
                val successfulByteCount = 2048

                // Only the first save path is written; FileOutputStream truncates an existing file
                // there and writes from the start.
                val file = File(downloadRequest.savePaths.first())

                //video parent dir exists ?
                val isExist = file.parentFile?.exists() ?: false
                if (!isExist) {
                    file.parentFile?.mkdirs()
                }

                //write file stream
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(successfulByteCount)
                var length: Int
                var downloadLength = 0L
                while (body!!.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                    downloadLength += length
                    val progress = downloadLength / downloadRequest.videoInfo.videoSize * 100.0F

                    //check for cancel request
                    if (cancellationFlags[getRequestKey(downloadRequest)] == true) {
                        throw Exception("Stream Cancelled")
                    }

                    emitter.emit(
                        FileSaveResult.Downloading(
                            downloadRequest.videoInfo.copy(progress = progress)
                        )
                    )
                }
                outputStream.flush()

                emitter.emit(
                    FileSaveResult.Completed(
                        downloadRequest.videoInfo.copy(progress = 100f),
                        downloadRequest.savePaths.first()
                    )
                )

                emitter.onComplete()
            } catch (exception: Exception) {
                //report the cancellation or the error
                if (cancellationFlags[getRequestKey(downloadRequest)] == true) {
                    emitter.emit(FileSaveResult.Cancelled(downloadRequest.videoInfo))
                } else {
                    emitter.emit(FileSaveResult.Error(downloadRequest.videoInfo, exception))
                }

                emitter.onComplete()
            } finally {
                // Runs for every outcome, so the file and the response body are closed on success,
                // cancel and error.
                outputStream?.close()
                response?.close()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { notification ->
                when (notification) {
                    is FileSaveResult.Started -> {
                        // Results are handled on an io thread, not the main thread, which is why
                        // the maps are concurrent and resultSubject is serialized.
                        resultSubject.onNext(notification)
                    }
                    is FileSaveResult.Cancelled -> {
                        // Ends this key's subscription; the entry itself stays in disposables.
                        disposables[getRequestKey(downloadRequest)]?.dispose()
                        resultSubject.onNext(notification)
                        cancelNotification(downloadRequest.videoInfo)
                        stopSelf()
                    }
                    is FileSaveResult.Error -> {
                        resultSubject.onNext(notification)
                        cancelNotification(downloadRequest.videoInfo)
                        showErrorNotification()
                        stopSelf()
                    }
                    is FileSaveResult.Completed -> {
                        // If a follow-up step fails (a null name, gallery sync or saving the
                        // info), Error is forwarded instead of Completed, although the file is
                        // already fully written.
                        try {
                            val videoInfo = downloadRequest.videoInfo
                            cancelNotification(videoInfo)
                            showCompletedNotification(videoInfo.name!!)

                            //notify system that we downloaded a new video file
                            if (downloadRequest.isGallerySyncActive) {
                                applicationContext.notifyGallery(downloadRequest.savePaths.first())
                            }

                            //save the download info
                            downloadRequest.saveDownloadInfo(
                                downloadRequest.videoInfo.videoSize,
                                gson,
                                applicationContext
                            )

                            resultSubject.onNext(notification)
                        } catch (exception: Exception) {
                            resultSubject.onNext(FileSaveResult.Error(downloadRequest.videoInfo, exception))
                        }
                    }
                    is FileSaveResult.Downloading -> {
                        val progress = notification.videoInfo.progress
                        val downloadTime = notification.videoInfo.downloadTime.toString()

                        if (shouldNotify) {
                            // Looks the request up by the result's downloadTime, which equals
                            // getRequestKey; a result whose request is missing is dropped.
                            val request = requests.get(downloadTime)

                            if (request != null) {
                                // Results emitted before the flag was set are dropped here,
                                // without touching the notification or resultSubject.
                                if (cancellationFlags[getRequestKey(request)] == true) {
                                    return@subscribe
                                } else {
                                    // requestJson holds the last intent received; the cancel action
                                    // carries this download's own request instead.
                                    requestJson?.let {
                                        val context = downloadNotificationManager.context

                                        //tapping cancel restarts this service with the cancel action
                                        val cancelIntent = Intent(context, FileDownloaderService::class.java)
                                        cancelIntent.action = "action_cancel_progress"
                                        cancelIntent.putExtra("KEY_DOWNLOAD_REQUEST", gson.toJson(request))
                                        // Each progress notification uses its own request code, so
                                        // FLAG_UPDATE_CURRENT only replaces the extras of this
                                        // download's cancel action.
                                        val cancelPendingIntent = PendingIntent.getService(
                                            context,
                                            request.videoInfo.downloadTime.toInt(),
                                            cancelIntent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        )

                                        val views = RemoteViews(
                                            context.packageName,
                                            R.layout.video_download_notification_layout
                                        )
                                        // A progress of 42.7 gives 42 on the bar and a title
                                        // ending in " %42".
                                        val progressValue = progress.toInt()
                                        views.setProgressBar(R.id.progressBar, 100, progressValue, false)
                                        views.setTextViewText(
                                            R.id.title,
                                            context.getString(R.string.video_download_progress_pattern) + " : " +
                                                    request.videoInfo.name + " %" + progressValue
                                        )

                                        // Ongoing, so the user cannot swipe it away;
                                        // cancelNotification removes it on completion, error and
                                        // cancel.
                                        val progressNotification = NotificationCompat.Builder(
                                            context,
                                            "CHANNEL_ID_SAVE_VIDEO_SERVICE"
                                        )
                                            .setSmallIcon(R.drawable.ic_logo)
                                            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                                            .setCustomContentView(views)
                                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                            .setOngoing(true)
                                            .addAction(
                                                R.drawable.ic_clear,
                                                context.getString(R.string.cancel_title),
                                                cancelPendingIntent
                                            )
                                            .build()
                                        NotificationManagerCompat.from(context)
                                            .notify(request.videoInfo.downloadTime.toInt(), progressNotification)
                                    }
                                    // Forwards the stored request's info, taking only the progress
                                    // from the emitted result.
                                    resultSubject.onNext(
                                            FileSaveResult.Downloading(
                                                request.videoInfo.copy(progress = progress)
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            }

        // Keyed like the other maps, so a Cancelled result can find and dispose this subscription.
        disposables.put(requestKey, disposable)
    }

    private fun showCompletedNotification(videoName: String) {
        // Removes the foreground state and its notification before the completed one is posted.
        stopForeground(true)
        val context = downloadNotificationManager.context
        val notification = NotificationCompat.Builder(context, "CHANNEL_ID_SAVE_VIDEO_SERVICE")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(context.getString(R.string.video_downloaded_notification_title_pattern) + " : " + videoName)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        // Completed and error notifications share this fixed id, so a newer one replaces the
        // older.
        NotificationManagerCompat.from(context).notify(943, notification)
    }

    private fun showErrorNotification() {
        val title = applicationContext.getString(R.string.error_occurred)
        val content = applicationContext.getString(R.string.video_downloaded_error_notification_title)
        val context = downloadNotificationManager.context
        val notification = NotificationCompat.Builder(context, "CHANNEL_ID_SAVE_VIDEO_SERVICE")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        NotificationManagerCompat.from(context).notify(943, notification)
    }

    /**
     * Key shared by requests, disposables, cancellationFlags and the call tag: the request's
     * downloadTime as a string.
     */
    private fun getRequestKey(downloadRequest: DownloadRequest) =
        downloadRequest.videoInfo.downloadTime.toString()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Kept in requestJson for the progress branch of makeCall; a missing extra becomes an
        // empty string.
        requestJson = intent?.getStringExtra("KEY_DOWNLOAD_REQUEST") ?: ""

        val type = object : TypeToken<DownloadRequest>() {}.type
        var downloadRequest: DownloadRequest? = null
        try {
            // If parsing throws, downloadRequest is still null in the catch, so only the error
            // notification is shown and no Error result is sent.
            downloadRequest = gson.fromJson<DownloadRequest>(requestJson, type)

            // Stored before the action check, so a cancel intent also replaces the stored request
            // for its key.
            downloadRequest?.let { downloadRequest ->
                requests.put(
                        getRequestKey(downloadRequest), downloadRequest
                )

                // Cancel intents come from the progress notification's action and carry that
                // download's own request JSON.
                if (intent?.action == "action_cancel_progress") {
                    cancelDownload(downloadRequest.videoInfo)
                    return START_NOT_STICKY
                } else {
                    makeCall(downloadRequest)
                }
            }
        } catch (exception: Exception) {
            downloadRequest?.let { failedRequest ->
                resultSubject.onNext(
                        FileSaveResult.Error(
                                failedRequest.videoInfo, exception
                        )
                )
            }
            showErrorNotification()
            stopSelf()
        }

        // Starts that begin a download use the Service default for restart behaviour; only the
        // cancel path returns START_NOT_STICKY.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Clears every notification the app has posted and stops the service; running downloads are
     * not flagged, so their loops keep reading but no longer report progress.
     */
    fun shutdown() {
        shouldNotify = false

        val notificationManager = downloadNotificationManager.context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()
        stopSelf()
    }
}
