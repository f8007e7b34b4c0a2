/*
 * Gson model for one CDN entry's URLs and origin; fields bind by @SerializedName, so renaming
 * properties keeps parsing unchanged.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class AkfireInterconnectQuic(
    @SerializedName("avc_url")
    val avcUrl: String? = null,
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("hevc_sdr_url")
    val hevcSdrUrl: String? = null,
    @SerializedName("url")
    val url: String? = null
)
