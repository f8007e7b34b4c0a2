package com.elvalia.videodownloaderlib.data.file

/**
 * Outcome of a file update: the request that was applied, or the exception that stopped it.
 */
sealed class FileUpdateResult {
    /**
     * the file update operation is successful
     * @param fileUpdateRequest the request that was applied
     */
    data class Success(val fileUpdateRequest: FileUpdateRequest) : FileUpdateResult()

    /**
     * an error occurred in updating the file.
     * @param exception the file update error that occurred
     */
    data class Error(val exception: Exception) : FileUpdateResult()
}
