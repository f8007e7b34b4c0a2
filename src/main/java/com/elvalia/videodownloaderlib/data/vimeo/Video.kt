/*
 * Describes one video in the parsed JSON by mapping snake_case keys to camelCase properties, with
 * Owner, Rating, Version and Thumbs nested inside. Flags such as allow_hd, hd and spatial are read
 * as Int rather than Boolean, so callers compare them to numbers.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor for Gson and any
 * missing key leaves its property null; Any? fields get Gson's generic maps, lists, strings or
 * Doubles.
 */
data class Video(
    @SerializedName("owner") val owner: Owner? = null,
    @SerializedName("embed_code") val embedCode: String? = null,
    @SerializedName("allow_hd") val allowHd: Int? = null,
    @SerializedName("default_to_hd") val defaultToHd: Int? = null,
    @SerializedName("rating") val rating: Rating? = null,
    @SerializedName("fps") val fps: Double? = null,
    @SerializedName("privacy") val privacy: String? = null,
    @SerializedName("unlisted_hash") val unlistedHash: Any? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("version") val version: Version? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("embed_permission") val embedPermission: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("bypass_token") val bypassToken: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("live_event") val liveEvent: Any? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("spatial") val spatial: Int? = null,
    @SerializedName("hd") val hd: Int? = null,
    @SerializedName("lang") val lang: Any? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("thumbs") val thumbs: Thumbs? = null
)
