/*
 * Wraps a single optional bucket string that Gson reads from JSON.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

data class GcDebug(

	@field:SerializedName("bucket")
	val bucket: String? = null
)
