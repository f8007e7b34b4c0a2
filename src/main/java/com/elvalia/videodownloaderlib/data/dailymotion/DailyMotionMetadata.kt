/*
 * Holds the video metadata that Gson reads from a Dailymotion response, one property per JSON key
 * named in its @SerializedName annotation. Nested JSON objects and arrays bind to their own
 * classes and lists. All properties are read-only vals, so the parsed tree is only read after
 * parsing.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin also emits a no-argument constructor
 * that Gson can use; any key missing from the JSON stays null, and callers must null-check each
 * field. Keys such as owner.id, owner.country and owner.username match a top-level JSON key that
 * contains a literal dot, not a path into the owner object, which binds separately to owner.
 * Elements of customClassification have no declared type, so Gson fills that list by its default
 * mapping, with numbers as Double and objects as maps.
 */
data class DailyMotionMetadata(
	@SerializedName("country") val country: String? = null,
	@SerializedName("private") val jsonMemberPrivate: Boolean? = null,
	@SerializedName("channel") val channel: String? = null,
	@SerializedName("language") val language: String? = null,
	@SerializedName("advertising") val advertising: Advertising? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("custom_classification") val customClassification: List<Any>? = null,
	@SerializedName("duration") val duration: Int? = null,
	@SerializedName("mode") val mode: String? = null,
	@SerializedName("live_show_viewers") val liveShowViewers: Boolean? = null,
	@SerializedName("ui") val ui: Ui? = null,
	@SerializedName("media_type") val mediaType: String? = null,
	@SerializedName("detected_language") val detectedLanguage: String? = null,
	@SerializedName("protected_delivery") val protectedDelivery: Boolean? = null,
	@SerializedName("owner.id") val ownerId: String? = null,
	@SerializedName("stream_type") val streamType: String? = null,
	@SerializedName("id") val id: String? = null,
	@SerializedName("reporting") val reporting: Reporting? = null,
	@SerializedName("info") val info: Info? = null,
	@SerializedName("owner") val owner: Owner? = null,
	@SerializedName("created_time") val createdTime: Int? = null,
	@SerializedName("subtitles") val subtitles: Subtitles? = null,
	@SerializedName("has_shop_offer") val hasShopOffer: Boolean? = null,
	@SerializedName("is_shoppable") val isShoppable: Boolean? = null,
	@SerializedName("filmstrip_url") val filmstripUrl: String? = null,
	@SerializedName("view_id") val viewId: String? = null,
	@SerializedName("verified") val verified: Boolean? = null,
	@SerializedName("posters") val posters: Posters? = null,
	@SerializedName("sharing") val sharing: List<SharingItem>? = null,
	@SerializedName("consent") val consent: Consent? = null,
	@SerializedName("url") val url: String? = null,
	@SerializedName("tags") val tags: List<String>? = null,
	@SerializedName("explicit") val explicit: Boolean? = null,
	@SerializedName("owner.country") val ownerCountry: String? = null,
	@SerializedName("partner") val partner: Boolean? = null,
	@SerializedName("owner.created_time") val ownerCreatedTime: Int? = null,
	@SerializedName("ad_director_publisher") val adDirectorPublisher: AdDirectorPublisher? = null,
	@SerializedName("is_password_protected") val isPasswordProtected: Boolean? = null,
	@SerializedName("access_id") val accessId: String? = null,
	@SerializedName("qualities") val qualities: Qualities? = null,
	@SerializedName("owner.username") val ownerUsername: String? = null,
	@SerializedName("queue") val queue: Queue? = null
)
