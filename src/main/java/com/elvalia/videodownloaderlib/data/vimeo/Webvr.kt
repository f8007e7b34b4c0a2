/*
 * Gson model pairing a nested Data object with track and group Boolean flags.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Webvr(
    @SerializedName("data") val data: Data? = null,
    @SerializedName("track") val track: Boolean? = null,
    @SerializedName("group") val group: Boolean? = null
)
