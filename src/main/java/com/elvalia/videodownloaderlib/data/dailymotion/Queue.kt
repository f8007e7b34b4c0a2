/*
 * Gson model with one nullable flag read from the enable key.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Queue(
    @SerializedName("enable")
    val enable: Boolean? = null
)
