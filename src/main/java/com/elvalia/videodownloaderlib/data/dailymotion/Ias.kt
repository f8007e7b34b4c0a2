/*
 * Holds two strings, partner and anid, read by Gson. Absent keys leave them null.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Ias(
    @SerializedName("partner")
    val partner: String? = null,
    @SerializedName("anid")
    val anid: String? = null
)
