/*
 * Gson target for a flags object: plays, dnt, autohide_controls and partials are read as Int,
 * preload_video as a String, all nullable.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class Flags(

	@field:SerializedName("plays")
	val plays: Int? = null,

	@field:SerializedName("dnt")
	val dnt: Int? = null,

	@field:SerializedName("preload_video")
	val preloadVideo: String? = null,

	@field:SerializedName("autohide_controls")
	val autohideControls: Int? = null,

	@field:SerializedName("partials")
	val partials: Int? = null
)
