/*
 * Keeps one JSON metadata file per saved video in the saved-items folder and offers Rx operations
 * over each pair of video file and metadata file. Listing reads every metadata file and keeps the
 * public entries whose video still exists. Rename, delete and move-to-private each change the
 * video file first and then replace or remove its metadata file. Requests pair paths, cachePaths
 * and privateCachePaths by index. The write operations report failures as a FileUpdateResult.Error
 * value rather than as an Rx error.
 */
package com.elvalia.videodownloaderlib.data.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.res.drawable.getSavedItemsFolderPath
import app.res.drawable.notifyGallery
import app.res.drawable.toFileName
import com.google.gson.Gson
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.IOException

class SavedVideoRepository(private val context: Context) {

    private val gson = Gson()

    /**
     * Parses each metadata file on the subscribing thread and keeps entries that are not private
     * and whose video path still exists on disk. A missing folder makes listFiles return null, so
     * the result is then an empty list.
     */
    fun getSavedFiles(): Single<List<SavedVideoItem>> {
        return Single.create { emitter ->
            try {
                val savedVideosDirectory = context.getSavedItemsFolderPath()
                val savedVideos = File(savedVideosDirectory).listFiles()

                val finalFileList = mutableListOf<SavedVideoItem>()

                savedVideos?.filter {
                    // Matches "json" anywhere in the name, not only as an extension, so any
                    // matching file is parsed, and a body that is not valid JSON ends the whole
                    // listing in an error.
                    it.name.contains("json")
                }?.forEach {
                    val content = it.readText()
                    val savedVideoItem = gson.fromJson(content, SavedVideoItem::class.java)

                    if (savedVideoItem.isPrivate.not()) {
                        // A null path throws here and, like a parse failure, ends the whole
                        // listing in an error rather than skipping one entry.
                        val file = File(savedVideoItem.path!!)
                        if (file.exists()) {
                            finalFileList.add(savedVideoItem)
                        }
                    }
                }

                emitter.onSuccess(finalFileList)
            } catch (exception: Exception) {
                // tryOnError returns false once the subscriber has disposed, so the exception then
                // goes to the global RxJava error handler.
                if (!emitter.tryOnError(exception)) {
                    RxJavaPlugins.onError(exception)
                }
            }
        }
    }

    /**
     * Renames only the first video in the request, keeping it in its current directory. It then
     * replaces that video's first metadata file with one carrying the new path, name and cache
     * path. The Single always succeeds, with any exception wrapped in FileUpdateResult.Error.
     */
    fun updateFileName(fileUpdateRequest: FileUpdateRequest): Single<FileUpdateResult> {
        return Single.create { emitter ->
            try {
                val savedFile = File(fileUpdateRequest.paths.first())
                val index = savedFile.parentFile?.absolutePath.toString()
                val newFile = File("$index/${fileUpdateRequest.newName}")
                // renameTo signals failure only by returning false, so the false result becomes an
                // exception here and the metadata is left untouched.
                if (!savedFile.renameTo(newFile)) {
                    throw IOException("Could not rename ${savedFile.absolutePath} to ${newFile.absolutePath}")
                }

                val cacheFile = File(fileUpdateRequest.cachePaths.first())

                val content = cacheFile.readText()
                // From here until the new file is written below, the metadata exists only in
                // memory.
                cacheFile.delete()

                // Example: newName "clip" with a clock of 12345 gives the folder path, then
                // toFileName("clip"), then "_12345.json"; the timestamp varies the name on each
                // call.
                val newCachePath =
                    context.getSavedItemsFolderPath() + (
                        fileUpdateRequest.newName
                    ).toFileName() + "_" + System.currentTimeMillis() + ".json"

                val savedVideoItem = gson.fromJson(content, SavedVideoItem::class.java)

                val newSavedFile = savedVideoItem.copy(
                    path = newFile.absolutePath,
                    name = fileUpdateRequest.newName,
                    cachePath = newCachePath
                )

                File(newCachePath).bufferedWriter().use { out ->
                    out.write(gson.toJson(newSavedFile))
                }

                emitter.onSuccess(FileUpdateResult.Success(fileUpdateRequest))
            } catch (exception: Exception) {
                emitter.onSuccess(FileUpdateResult.Error(exception))
            }
        }
    }

    /**
     * Deletes each video with its metadata file, pairing them by index, and notifies the gallery
     * of each removed video. The delete results are ignored. An index past the end of paths stops
     * the loop with an Error after the earlier pairs are already removed.
     */
    fun deleteFiles(fileUpdateRequest: FileUpdateRequest): Single<FileUpdateResult> {
        return Single.create { emitter ->
            try {
                fileUpdateRequest.cachePaths.forEachIndexed { index, cachePath ->
                    val videoPath = fileUpdateRequest.paths[index]
                    File(videoPath).delete()
                    File(cachePath).delete()
                    context.notifyGallery(videoPath)
                }
                emitter.onSuccess(FileUpdateResult.Success(fileUpdateRequest))
            } catch (exception: Exception) {
                emitter.onSuccess(FileUpdateResult.Error(exception))
            }
        }
    }

    /**
     * Emits exactly one result and then completes. It copies each video to its private path,
     * removes the public copy, and rewrites the metadata with isPrivate set, so getSavedFiles no
     * longer lists that video.
     */
    fun moveFilesToPrivateFolder(fileUpdateRequest: FileUpdateRequest): Observable<FileUpdateResult> {
        return Observable.create {
            try {

                // Every destination file and its parent directories are created before any video
                // is copied.
                fileUpdateRequest.privateCachePaths.forEach { privateCachePath ->
                    val destinationFile = File(privateCachePath)

                    if (destinationFile.parentFile == null || !destinationFile.parentFile.exists()) {
                        destinationFile.parentFile?.mkdirs()
                    }

                    if (!destinationFile.exists()) {
                        destinationFile.createNewFile()
                    }
                }


                fileUpdateRequest.paths.forEachIndexed { index, videoPath ->
                    val sourceFile = File(videoPath)
                    val destinationFile = File(fileUpdateRequest.privateCachePaths[index])

                    // transferFrom copies from position 0 up to the source size; use closes both
                    // channels even if the copy throws.
                    sourceFile.inputStream().channel.use { source ->
                        destinationFile.outputStream().channel.use { destination ->
                            destination.transferFrom(source, 0, source.size())
                        }
                    }

                    val cacheSourceFile = File(fileUpdateRequest.cachePaths[index])
                    // newCachePath holds the metadata JSON text, and it is read before the source
                    // video is deleted.
                    val newCachePath = cacheSourceFile.readText()

                    sourceFile.delete()
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(sourceFile)
                    context.sendBroadcast(intent) // deletes from gallery

                    val dto = gson.fromJson(newCachePath, SavedVideoItem::class.java)

                    cacheSourceFile.delete()

                    // The name is built as in updateFileName, from the stored name; a null name
                    // throws and ends the loop with an Error, and the videos handled earlier stay
                    // moved.
                    val newFile =
                        context.getSavedItemsFolderPath() + dto.name!!.toFileName() + "_" + System.currentTimeMillis() + ".json"

                    File(newFile).bufferedWriter().use {
                        it.write(
                            gson.toJson(
                                dto.copy(
                                    path = destinationFile.absolutePath,
                                    cachePath = newFile,
                                    isPrivate = true
                                )
                            )
                        )
                    }


                }
                it.onNext(FileUpdateResult.Success(fileUpdateRequest))
            } catch (exception: Exception) {
                it.onNext(FileUpdateResult.Error(exception))
            } finally {
                // Runs on both the success and error paths, so the stream always completes after
                // its single result.
                it.onComplete()
            }
        }
    }

}
