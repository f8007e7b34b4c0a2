/*
 * Holds the two strings Gson reads from the JSON keys js and backend.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Build(
    @SerializedName("js")
    val js: String? = null,
    @SerializedName("backend")
    val backend: String? = null
)
