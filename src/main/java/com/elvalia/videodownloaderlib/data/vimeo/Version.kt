/*
 * Gson-mapped holder for untyped "current" and "available" JSON values, null when absent.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("current") val current: Any? = null,
    @SerializedName("available") val available: List<Any>? = null
)
