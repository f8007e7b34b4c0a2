/*
 * Gson model for the ip key alone; null when absent.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Client(
    @SerializedName("ip")
    val ip: String? = null
)
