/*
 * Groups the ad URLs and placement id that Gson reads from JSON. The nested "ima" object is parsed
 * into Ima.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Advertising(
    @SerializedName("ad_error_url")
    val adErrorUrl: String? = null,
    @SerializedName("fb_placement_id")
    val fbPlacementId: String? = null,
    @SerializedName("ad_url")
    val adUrl: String? = null,
    @SerializedName("ima")
    val ima: Ima? = null
)
