/*
 * Gson model for a JSON object of account fields, read into nullable properties that stay null
 * when a key is absent.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Fields like logged_in and liked are Int, so JSON numbers bind but true or false there fails
 * parsing; the Any field receives Gson's generic maps, lists, doubles, strings or booleans.
 */
data class User(
	@SerializedName(value = "owner")
	val owner: Int? = null,

	@SerializedName(value = "watch_later")
	val watchLater: Int? = null,

	@SerializedName(value = "account_type")
	val accountType: String? = null,

	@SerializedName(value = "mod")
	val mod: Int? = null,

	@SerializedName(value = "team_origin_user_id")
	val teamOriginUserId: Int? = null,

	@SerializedName(value = "logged_in")
	val loggedIn: Int? = null,

	@SerializedName(value = "vimeo_api_interaction_tokens")
	val vimeoApiInteractionTokens: Any? = null,

	@SerializedName(value = "team_id")
	val teamId: Int? = null,

	@SerializedName(value = "id")
	val id: Int? = null,

	@SerializedName(value = "liked")
	val liked: Int? = null,

	@SerializedName(value = "vimeo_api_client_token")
	val vimeoApiClientToken: String? = null
)
