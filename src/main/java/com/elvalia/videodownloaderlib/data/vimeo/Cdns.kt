/*
 * Groups the two CDN entries Gson may read; either is null if its key is missing.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Cdns(
    @SerializedName("fastly_skyfire")
    val fastlySkyfire: FastlySkyfire? = null,
    @SerializedName("akfire_interconnect_quic")
    val akfireInterconnectQuic: AkfireInterconnectQuic? = null
)
