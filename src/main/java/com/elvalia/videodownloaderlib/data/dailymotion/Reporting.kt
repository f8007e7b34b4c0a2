/*
 * Gson model grouping an enable flag with nested ComScore, Ias, WestCustomUrls and Tracking
 * objects, each null when its key is missing.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

/**
 * The snake-case key west_custom_urls is mapped onto westCustomUrls.
 */
data class Reporting(
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("comScore")
    val comScore: ComScore? = null,
    @SerializedName("ias")
    val ias: Ias? = null,
    @SerializedName("west_custom_urls")
    val westCustomUrls: WestCustomUrls? = null,
    @SerializedName("tracking")
    val tracking: Tracking? = null
)
