/*
 * Gson model pairing nullable service and url strings for one sharing entry.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class SharingItem(
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("url")
    val url: String? = null
)
