/*
 * Manages videos held in a private cache together with JSON metadata files in the saved-items
 * folder. getSavedFiles parses each JSON file there and keeps private entries; moveFilesToGallery
 * copies each private file to its public path, requests a media scan and rewrites its metadata as
 * non-private; deleteFiles removes video and metadata files in pairs. FileUpdateRequest lists are
 * matched by index, so indexed lists must be at least as long as the iterated one.
 */
package com.elvalia.videodownloaderlib.data.repository

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.res.drawable.emitNext
import app.res.drawable.getSavedItemsFolderPath
import app.res.drawable.toFileName

import com.google.gson.Gson
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class PrivateVideoRepository(private val context: Context) {

    private val gson = Gson()

    fun getSavedFiles() = Single.create<List<SavedVideoItem>> {
        try {
            val folder = File(context.getSavedItemsFolderPath())
            // Any name containing json passes; a missing folder makes listFiles return null,
            // giving an empty list.
            val listOfFolderFiles = folder.listFiles()?.filter { file -> file.name.contains("json") }
            var listOfSavedFiles: ArrayList<SavedVideoItem> = ArrayList()
            listOfFolderFiles?.forEach { file ->
                val fileString = file.readText(Charsets.UTF_8)
                // One malformed file throws and fails the whole Single.
                val savedVideoItem = gson.fromJson(fileString, SavedVideoItem::class.java)
                if (savedVideoItem.isPrivate) {
                    listOfSavedFiles.add(savedVideoItem)
                }
            }
            it.onSuccess(listOfSavedFiles)
        } catch (exception: Exception) {
            // tryOnError is false once the subscriber is disposed; the exception then goes to the
            // global RxJava handler.
            if (!it.tryOnError(exception)) {
                RxJavaPlugins.onError(exception)
            }
        }
    }

    fun moveFilesToGallery(fileUpdateRequest: FileUpdateRequest) = Observable.create<FileUpdateResult> { emitter ->

        var outputStream: FileChannel? = null
        var inputStream: FileChannel? = null

        try {
            // Every destination file and parent folder is created before any copying starts.
            fileUpdateRequest.paths.forEach { path ->
                val file = File(path)

                file.parentFile?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }

                if (!file.exists()) {
                    file.createNewFile()
                }
            }

            fileUpdateRequest.privateCachePaths.forEachIndexed { index, privateCache ->
                val privateCacheFile = File(privateCache)
                val file = File(fileUpdateRequest.paths[index])

                // Outer vars let finally close the channels if a copy throws; closing a closed
                // channel returns immediately.
                val input = FileInputStream(privateCacheFile).channel.also { inputStream = it }
                val output = FileOutputStream(file).channel.also { outputStream = it }

                output.transferFrom(input, 0L, input.size())
                input.close()
                output.close()

                val appLibFile = File(fileUpdateRequest.cachePaths[index])
                val videoInfo = appLibFile.readText(Charsets.UTF_8)
                // The private copy is removed only after the transfer completed without throwing.
                privateCacheFile.delete()
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.data = Uri.fromFile(file)
                context.sendBroadcast(scanIntent)

                val savedVideoItem = gson.fromJson(videoInfo, SavedVideoItem::class.java)
                appLibFile.delete()
                // The millisecond suffix separates saved items whose names map to the same file
                // name.
                val savedFilePath = context.getSavedItemsFolderPath() + savedVideoItem.name!!.toFileName() + "_" + System.currentTimeMillis() + ".json"
                val savedFile = File(savedFilePath)
                val outputStreamAppFolder = FileOutputStream(savedFile)

                outputStreamAppFolder.bufferedWriter().use {
                    // Clearing isPrivate drops the item from getSavedFiles, and cachePath now
                    // points at this new JSON file.
                    val newSavedItem = savedVideoItem.copy(path = file.absolutePath, isPrivate = false, cachePath = savedFilePath)
                    val newSavedJson = gson.toJson(newSavedItem)
                    it.write(newSavedJson)
                }
            }

            emitter.emitNext(FileUpdateResult.Success(fileUpdateRequest))
        } catch (exception: Exception) {
            // Failures arrive as an Error value, not onError; files already moved stay moved.
            emitter.onNext(FileUpdateResult.Error(exception))
        } finally {
            inputStream?.close()
            outputStream?.close()
            // Runs after either result, so subscribers get one result item then completion.
            emitter.onComplete()
        }
    }

    fun deleteFiles(fileUpdateRequest: FileUpdateRequest) = Single.create<FileUpdateResult> {
        try {
            // File.delete returns false rather than throwing, so missing files are passed over.
            fileUpdateRequest.cachePaths.forEachIndexed { index, cachePath ->
                val videoPath = fileUpdateRequest.paths[index]
                val videoFile = File(videoPath)
                val cacheFile = File(cachePath)
                videoFile.delete()
                cacheFile.delete()
            }
            it.onSuccess(FileUpdateResult.Success(fileUpdateRequest))
        } catch (exception: Exception) {
            // Errors, such as paths being shorter than cachePaths, still complete as a successful
            // Error value.
            it.onSuccess(FileUpdateResult.Error(exception))
        }
    }
}
