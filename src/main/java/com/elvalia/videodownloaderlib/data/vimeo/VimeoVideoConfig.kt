/*
 * Root Gson model of the player config JSON, linking the request, video and user sections with
 * several URL strings; any key missing from the input stays null.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoVideoConfig(
    @SerializedName("player_url") val playerUrl: String? = null,
    @SerializedName("request") val request: Request? = null,
    @SerializedName("view") val view: Int? = null,
    @SerializedName("vimeo_url") val vimeoUrl: String? = null,
    @SerializedName("cdn_url") val cdnUrl: String? = null,
    @SerializedName("vimeo_api_url") val vimeoApiUrl: String? = null,
    @SerializedName("video") val video: Video? = null,
    @SerializedName("user") val user: User? = null
)
