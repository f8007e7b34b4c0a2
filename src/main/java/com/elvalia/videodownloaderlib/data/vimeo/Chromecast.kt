/*
 * Gson model for the chromecast section; Boolean? keeps absent flags null rather than false.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Chromecast(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("track")
    val track: Boolean? = null,
    @SerializedName("group")
    val group: Boolean? = null
)
