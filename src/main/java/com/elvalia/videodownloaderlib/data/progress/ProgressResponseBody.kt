/*
 * Passes an OkHttp response body through unchanged while reporting cumulative read progress to a
 * listener. The first source() call wraps the underlying source in a counting ForwardingSource and
 * buffers it, so every read by the consumer goes through read(), which adds the chunk to a running
 * total and reports it with the body's length and the optional header tag.
 */
package com.elvalia.videodownloaderlib.data.progress

import com.elvalia.videodownloaderlib.data.contract.ProgressListener

import java.io.IOException

import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * Wraps a [ResponseBody] to intercept the returned bytes
 * and inform a [ProgressListener] about the progress
 * of the read operation.
 */
class ProgressResponseBody internal constructor(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener,
    val header: String? = null
) : ResponseBody() {

    /**
     * Cached so repeated source() calls share one counter rather than restarting at zero.
     */
    private var bufferedSource: BufferedSource? = null

    /**
     * Intercepts buffered source references to track progress.
     */
    private fun source(source: Source): Source {

        return object : ForwardingSource(source) {
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream returns -1, which must not be added; e.g. reads of 8192 then -1
                // report 8192 twice, the second with done true.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                // Called on every read, and contentLength is -1 when the size is unknown.
                progressListener.update(
                    bytesRead = totalBytesRead,
                    contentLength = responseBody.contentLength(),
                    done = (bytesRead == -1L),
                    header = header
                )

                return bytesRead
            }
        }
    }

    override fun contentLength() = responseBody.contentLength()

    override fun contentType() = responseBody.contentType()

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = source(responseBody.source()).buffer()
        }
        return bufferedSource as BufferedSource
    }
}
