/*
 * Holds one nullable flag that Gson reads from the "enable" key.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("enable")
    val enable: Boolean? = null
)
