/*
 * Gson model for one stream entry, matched to its JSON keys through each field's SerializedName
 * annotation.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so entries that lack a key still parse.
 */
data class StreamsAvcItem(

    @field:SerializedName("profile")
	val profile: String? = null,

    @field:SerializedName("fps")
	val fps: Int? = null,

    @field:SerializedName("id")
	val id: String? = null,

    @field:SerializedName("quality")
	val quality: String? = null
)
