/*
 * Gson maps a JSON object onto this data class through the name given in each field's
 * SerializedName annotation. Each of the twenty snake_case keys lands on a camelCase Kotlin
 * property. Every value is a nullable Int rather than a Boolean, so whatever number the JSON gives
 * is kept as it is.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor. Gson can then build the object and leave any absent key as null.
 */
data class Settings(

    @field:SerializedName("watch_later")
	val watchLater: Int? = null,

    @field:SerializedName("scaling")
	val scaling: Int? = null,

    @field:SerializedName("spatial_compass")
	val spatialCompass: Int? = null,

    @field:SerializedName("color")
	val color: Int? = null,

    @field:SerializedName("like")
	val like: Int? = null,

    @field:SerializedName("playbar")
	val playbar: Int? = null,

    @field:SerializedName("title")
	val title: Int? = null,

    @field:SerializedName("portrait")
	val portrait: Int? = null,

    @field:SerializedName("speed")
	val speed: Int? = null,

    @field:SerializedName("volume")
	val volume: Int? = null,

    @field:SerializedName("badge")
	val badge: Int? = null,

    @field:SerializedName("fullscreen")
	val fullscreen: Int? = null,

    @field:SerializedName("info_on_pause")
	val infoOnPause: Int? = null,

    @field:SerializedName("collections")
	val collections: Int? = null,

    @field:SerializedName("logo")
	val logo: Int? = null,

    @field:SerializedName("share")
	val share: Int? = null,

    @field:SerializedName("spatial_label")
	val spatialLabel: Int? = null,

    @field:SerializedName("embed")
	val embed: Int? = null,

    @field:SerializedName("instant_sidedock")
	val instantSidedock: Int? = null,

    @field:SerializedName("byline")
	val byline: Int? = null
)
