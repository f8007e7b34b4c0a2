/*
 * Gson model for a JSON object that holds a nested Data object and two optional Boolean flags.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * A missing key keeps its null default, so callers must null-check all three properties.
 */
data class StatsFresnel(

    @field:SerializedName("data")
	val data: Data? = null,

    @field:SerializedName("track")
	val track: Boolean? = null,

    @field:SerializedName("group")
	val group: Boolean? = null
)
