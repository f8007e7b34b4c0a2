package com.elvalia.videodownloaderlib

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import app.res.drawable.getSavedItemsFolderPath
import app.res.drawable.toFileName
import com.elvalia.videodownloaderlib.data.download.DownloadRequest
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import com.google.gson.Gson
import java.io.File

/**
 * Dims the screen behind the shown dialog by amount, from 0 (none) to 1 (black).
 */
fun Dialog.applyDim(amount: Float) {
    window?.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setDimAmount(amount)
    }
}

/**
 * Makes the shown dialog widthRatio of the screen width wide, e.g. 0.8f for 80%.
 */
fun Dialog.resizeDialog(widthRatio: Float) {
    val width = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
    window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun File.fileExists(): Boolean = exists()

/**
 * Writes the record of the downloaded video, the first save path, as
 * "<saved items folder><safe file name>_<millis>.json". The record's cachePath is that file, so the
 * saved-videos screen can rename, move or delete it later.
 */
fun DownloadRequest.saveDownloadInfo(size: Float, gson: Gson, context: Context) {
    val videoFile = File(savePaths.first())
    val folder = context.getSavedItemsFolderPath()
    File(folder).mkdirs()
    val cachePath = folder + videoFile.name.toFileName() + "_" + System.currentTimeMillis() + ".json"
    val savedVideoItem = SavedVideoItem(
        path = videoFile.absolutePath,
        size = size,
        name = videoFile.name,
        url = videoInfo.downloadUrl,
        iconUrl = videoInfo.iconUrl,
        cachePath = cachePath,
        baseUrl = videoInfo.baseURL,
        isPrivate = false
    )
    File(cachePath).writeText(gson.toJson(savedVideoItem))
}
