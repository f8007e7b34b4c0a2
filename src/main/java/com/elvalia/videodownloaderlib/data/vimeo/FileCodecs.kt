/*
 * Lists codecs by family: avc as strings, hevc as a nested object, av1 untyped.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class FileCodecs(

	@field:SerializedName("hevc")
	val hevc: Hevc? = null,

	@field:SerializedName("av1")
	val av1: List<Any>? = null,

	@field:SerializedName("avc")
	val avc: List<String>? = null
)
