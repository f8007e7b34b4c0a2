/*
 * Holds four optional strings read by Gson: a url, separate AVC and HEVC SDR urls, and an origin.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class FastlySkyfire(

	@field:SerializedName("avc_url")
	val avcUrl: String? = null,

	@field:SerializedName("origin")
	val origin: String? = null,

	@field:SerializedName("hevc_sdr_url")
	val hevcSdrUrl: String? = null,

	@field:SerializedName("url")
	val url: String? = null
)
