/*
 * Keeps one shared VideoDownloader, created from the first Context passed in.
 */
package com.elvalia.videodownloaderlib.data.file

import android.content.Context

import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader

class FileDownloaderInstanceCreator {
    companion object {
        @JvmField
        var INSTANCE: VideoDownloader? = null

        fun getFileDownloaderInstance(context: Context): VideoDownloader {
            // Later calls return the stored instance and ignore their Context; INSTANCE is public
            // and can be replaced or cleared from outside.
            val downloader = INSTANCE ?: VideoDownloader(context)
            INSTANCE = downloader
            return downloader
        }
    }
}
