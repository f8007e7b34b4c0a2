/*
 * Wraps one untyped value, which Gson matches by the field name any.
 */
package com.elvalia.videodownloaderlib.data.vimeo

data class Data(

	val any: Any? = null
)
