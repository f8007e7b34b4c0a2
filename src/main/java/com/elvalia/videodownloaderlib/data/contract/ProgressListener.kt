package com.elvalia.videodownloaderlib.data.contract

/**
 * Told of each read of a response body: the bytes read so far, the body's length (-1 when
 * unknown), whether the end was reached, and the header the body was tagged with.
 */
interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Boolean, header: String?)
}
