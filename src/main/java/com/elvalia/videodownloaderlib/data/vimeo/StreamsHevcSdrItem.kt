/*
 * Gson model for a stream entry with the same four keys as the other stream items.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Here profile is read as an Int, not a String, so a text profile value will not map onto it.
 */
data class StreamsHevcSdrItem(

    @field:SerializedName("profile")
	val profile: Int? = null,

    @field:SerializedName("fps")
	val fps: Int? = null,

    @field:SerializedName("id")
	val id: String? = null,

    @field:SerializedName("quality")
	val quality: String? = null
)
