/*
 * Gson target for an object with text, allow_skip and timecode; custom_logo and position are typed
 * Any and accept any JSON shape.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Email(

	@field:SerializedName("custom_logo")
	val customLogo: Any? = null,

	@field:SerializedName("allow_skip")
	val allowSkip: Int? = null,

	@field:SerializedName("position")
	val position: Any? = null,

	@field:SerializedName("text")
	val text: String? = null,

	@field:SerializedName("timecode")
	val timecode: Int? = null
)
