/*
 * Gson model of poster images: each string value is stored under a numeric size key such as 1080
 * or 60, and stays null when the JSON omits that key.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Posters(
    @SerializedName("1080")
    val jsonMember1080: String? = null,
    @SerializedName("720")
    val jsonMember720: String? = null,
    @SerializedName("180")
    val jsonMember180: String? = null,
    @SerializedName("60")
    val jsonMember60: String? = null,
    @SerializedName("480")
    val jsonMember480: String? = null,
    @SerializedName("360")
    val jsonMember360: String? = null,
    @SerializedName("240")
    val jsonMember240: String? = null,
    @SerializedName("120")
    val jsonMember120: String? = null
)
