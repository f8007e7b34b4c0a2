/*
 * Gson model for a JSON object of thumbnail strings, with absent keys left null.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Keys like "640" aren't valid Kotlin names, so SerializedName maps them to the jsonMember
 * properties.
 */
data class Thumbs(
	@SerializedName(value = "640")
	val jsonMember640: String? = null,
	@SerializedName(value = "960")
	val jsonMember960: String? = null,
	@SerializedName(value = "1280")
	val jsonMember1280: String? = null,
	@SerializedName(value = "base")
	val base: String? = null
)
