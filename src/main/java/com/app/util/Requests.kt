package com.app.util

import okhttp3.Request

/**
 * A HEAD request for this URL: the response carries the content-length header and no body.
 */
fun String.toContentLengthRequest(): Request = Request.Builder().url(this).head().build()
