package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * One progressive (single-file) encoding: its URL and a quality such as "720p".
 */
data class ProgressiveItem(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("quality")
    val quality: String? = null
)
