/*
 * Gson model for a stream entry whose four fields match StreamsAvcItem key for key and type for
 * type.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property at the null default.
 */
data class StreamsItem(

    @field:SerializedName("profile")
	val profile: String? = null,

    @field:SerializedName("fps")
	val fps: Int? = null,

    @field:SerializedName("id")
	val id: String? = null,

    @field:SerializedName("quality")
	val quality: String? = null
)
