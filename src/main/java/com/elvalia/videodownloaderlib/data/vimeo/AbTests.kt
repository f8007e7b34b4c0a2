/*
 * Gson model for three nested sections; each field stays null when its JSON key is absent.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class AbTests(
    @SerializedName("chromecast")
    val chromecast: Chromecast? = null,
    @SerializedName("stats_fresnel")
    val statsFresnel: StatsFresnel? = null,
    @SerializedName("webvr")
    val webvr: Webvr? = null
)
