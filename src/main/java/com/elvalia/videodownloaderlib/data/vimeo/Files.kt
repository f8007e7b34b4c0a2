/*
 * Groups three optional delivery formats parsed by Gson: a progressive item list, a Dash and an
 * Hls.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Files(

	@field:SerializedName("progressive")
	val progressive: List<ProgressiveItem>? = null,

	@field:SerializedName("dash")
	val dash: Dash? = null,

	@field:SerializedName("hls")
	val hls: Hls? = null
)
