/*
 * Gson model with an enable flag and a list under data whose elements are untyped.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Subtitles(
    @SerializedName("data")
    val data: List<Any?>? = null,
    @SerializedName("enable")
    val enable: Boolean? = null
)
