/*
 * Holds a parsed "dash" JSON object for Gson: stream lists split by codec, a CDN map, and a
 * default CDN name.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent JSON key stays null.
 */
data class Dash(

	@field:SerializedName("streams_avc")
	val streamsAvc: List<StreamsAvcItem>? = null,

	@field:SerializedName("default_cdn")
	val defaultCdn: String? = null,

	@field:SerializedName("streams")
	val streams: List<StreamsItem>? = null,

	@field:SerializedName("separate_av")
	val separateAv: Boolean? = null,

	@field:SerializedName("cdns")
	val cdns: Cdns? = null,

	@field:SerializedName("streams_hevc_sdr")
	val streamsHevcSdr: List<StreamsHevcSdrItem>? = null
)
