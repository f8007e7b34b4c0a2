/*
 * Maps a nested sentry JSON object through Gson, binding each nullable property to its key.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Null defaults keep absent keys null.
 */
data class Sentry(

    @SerializedName("debug_intent")
    val debugIntent: Int? = null,

    @SerializedName("debug_enabled")
    val debugEnabled: Boolean? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("enabled")
    val enabled: Boolean? = null
)
