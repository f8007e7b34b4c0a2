/*
 * Gson model for the cookie section's player values; missing keys leave fields null.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Cookie(
    @SerializedName("volume")
    val volume: Double? = null,
    @SerializedName("scaling")
    val scaling: Int? = null,
    @SerializedName("hd")
    val hd: Int? = null,
    @SerializedName("captions")
    val captions: Any? = null,
    @SerializedName("quality")
    val quality: Any? = null
)
