/*
 * Binds to FileDownloaderService when constructed and, once the service connects, relays each of
 * its results into fileSaveResultSubject on the main thread. A single lazily built OkHttp builder,
 * with a persistent cookie jar and a 30-second connect timeout, backs both fetch helpers and is
 * also stored on the service class at connection time. fetchContentLength blocks the subscribing
 * thread on a synchronous call, while fetchVimeoConfig enqueues an asynchronous call and parses
 * the body with Gson.
 */
package com.elvalia.videodownloaderlib.network.downloader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import app.res.drawable.emitNext
import com.app.util.toContentLengthRequest
import app.res.drawable.buildRequest as toVimeoConfigRequest

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.elvalia.videodownloaderlib.data.file.FileSaveResult
import com.elvalia.videodownloaderlib.data.vimeo.VimeoVideoConfig
import com.elvalia.videodownloaderlib.service.FileDownloaderService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

class VideoDownloader(
    val context: Context
) {

    /**
     * BehaviorSubject replays the latest result to each new subscriber; it receives nothing until
     * the service has connected.
     */
    var fileSaveResultSubject: BehaviorSubject<FileSaveResult> =
        BehaviorSubject.create<FileSaveResult>()

    /**
     * Null until onServiceConnected runs and again after a disconnect, so check it before use.
     */
    var downloaderService: FileDownloaderService? = null
    /**
     * Set from bindService's return value and cleared on disconnect.
     */
    private var isServiceBound = false

    /**
     * SharedPrefsCookiePersistor keeps cookies in SharedPreferences, so they outlive the process;
     * it is created only when the builder is first needed.
     */
    private val cookieJar: Lazy<PersistentCookieJar> = lazy {
        PersistentCookieJar(
            SetCookieCache(), SharedPrefsCookiePersistor(context)
        )
    }

    /**
     * Each request builds a new OkHttpClient from this one mutable builder, so any change made
     * through it affects every later build.
     */
    val clientBuilder: Lazy<OkHttpClient.Builder> = lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            cookieJar(this@VideoDownloader.cookieJar.value)
        }
    }

    /**
     * One Gson instance is reused for every Vimeo config parse.
     */
    @JvmField
    val gson: Gson = Gson()

    /**
     * Finds content length of the given url.
     *
     * @return float content length, 0 when it can't be read.
     */
    fun fetchContentLength(url: String): Observable<Float> {
        // Observable.create runs this body on the subscribing thread and execute blocks it, so
        // subscribe on a background scheduler.
        return Observable.create(
            { emitter ->

                val request: Call

                // If building the request throws, the stream emits 0 and completes instead of
                // erroring.
                try {
                    request = clientBuilder.value.build().newCall(url.toContentLengthRequest())
                } catch (exception: Exception) {
                    emitter.emitNext(0f)
                    emitter.onComplete()
                    return@create
                }

                try {
                    val response = request.execute()

                    val contentLength = response.header("content-length")
                    response.close()
                    // For example, "1048576" becomes 1048576f, while a missing or non-numeric
                    // header becomes 0f.
                    val value = contentLength?.toFloatOrNull()

                    emitter.emitNext(value ?: 0f)
                } catch (exception: Exception) {
                    emitter.emitNext(0f)
                    emitter.onComplete()
                    return@create
                }

                try {
                    emitter.onComplete()
                } catch (exception: Exception) {
                    emitter.emitNext(0f)
                    emitter.onComplete()
                }
            }
        )
    }

    /**
     * Fetches vimeo config from given url.
     *
     * @param url url of the vimeo video id.
     *
     * @return vimeo config of the given video.
     */
    fun fetchVimeoConfig(url: String): Observable<VimeoVideoConfig> {
        // The call is enqueued, so parsing and emissions happen on an OkHttp dispatcher thread,
        // not the subscriber's.
        return Observable.create(
            { emitter ->
                val request: Call

                val callback = object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        emitter.onError(e)
                        emitter.onComplete()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // The TypeToken subclass keeps the generic type Gson needs to build
                            // VimeoVideoConfig.
                            val vimeoVideoConfigTypeToken = VimeoConfigTypeToken()
                            val type = vimeoVideoConfigTypeToken.type
                            val vimeoVideoConfig: VimeoVideoConfig =
                                gson.fromJson(response.body?.string(), type)
                            emitter.emitNext(vimeoVideoConfig)
                        } catch (exception: Exception) {
                            emitter.onError(exception)
                            emitter.onComplete()
                            return
                        }

                        try {
                            emitter.onComplete()
                        } catch (exception: Exception) {
                            emitter.onError(exception)
                            emitter.onComplete()
                        }
                    }
                }

                try {
                    request = clientBuilder.value.build().newCall(url.toVimeoConfigRequest())
                } catch (exception: Exception) {
                    emitter.onError(exception)
                    emitter.onComplete()
                    return@create
                }

                try {
                    // enqueue returns at once; the result arrives through the callback above.
                    request.enqueue(callback)
                } catch (exception: Exception) {
                    emitter.onError(exception)
                    emitter.onComplete()
                }
            }
        )
    }

    /**
     * File downloader connection service. Provides downloading service.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast succeeds only if the service binds with a
            // FileDownloaderService.LocalBinder; otherwise it throws.
            val localBinder = service as FileDownloaderService.LocalBinder

            downloaderService = localBinder.service
            // Stored on the service class itself, so a later connection from another
            // VideoDownloader replaces it.
            FileDownloaderService.httpClientBuilder = clientBuilder.value

            downloaderService?.let {
                // observeOn moves delivery to the main thread, so fileSaveResultSubject
                // subscribers receive results there.
                it.resultSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result -> fileSaveResultSubject.onNext(result) }
            }
        }

        // Android calls this when the service's process dies, not after unbindService; a later
        // reconnect runs onServiceConnected again.
        override fun onServiceDisconnected(arg0: ComponentName) {
            isServiceBound = false
            downloaderService = null
        }
    }

    init {
        // Binding keeps the service alive between downloads and hands its results to this object.
        isServiceBound = context.applicationContext.bindService(
            Intent(context, FileDownloaderService::class.java), serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    companion object {
        /**
         * Gives Java callers the shared builder, creating it and the cookie jar on first call.
         */
        @JvmStatic
        fun getClientBuilder(downloader: VideoDownloader): OkHttpClient.Builder = downloader.clientBuilder.value
    }
}
