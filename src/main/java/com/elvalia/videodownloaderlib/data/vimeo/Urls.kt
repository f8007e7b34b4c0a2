/*
 * Gson model for a JSON object of string values, each under a snake_case key that SerializedName
 * maps to a camelCase property.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves null
 * instead of failing, and since all parameters have defaults Kotlin also emits a no-argument
 * constructor that Gson can call before filling fields.
 */
data class Urls(

	@SerializedName(value = "css")
	val css: String? = null,

	@SerializedName(value = "barebone_js")
	val bareboneJs: String? = null,

	@SerializedName(value = "js")
	val js: String? = null,

	@SerializedName(value = "chromeless_css")
	val chromelessCss: String? = null,

	@SerializedName(value = "fresnel_manifest_url")
	val fresnelManifestUrl: String? = null,

	@SerializedName(value = "player_telemetry_url")
	val playerTelemetryUrl: String? = null,

	@SerializedName(value = "chromeless_js")
	val chromelessJs: String? = null,

	@SerializedName(value = "proxy")
	val proxy: String? = null,

	@SerializedName(value = "fresnel")
	val fresnel: String? = null,

	@SerializedName(value = "vuid_js")
	val vuidJs: String? = null,

	@SerializedName(value = "test_imp")
	val testImp: String? = null,

	@SerializedName(value = "mux_url")
	val muxUrl: String? = null,

	@SerializedName(value = "fresnel_chunk_url")
	val fresnelChunkUrl: String? = null,

	@SerializedName(value = "js_base")
	val jsBase: String? = null,

	@SerializedName(value = "three_js")
	val threeJs: String? = null,

	@SerializedName(value = "fresnel_mimir_inputs_url")
	val fresnelMimirInputsUrl: String? = null
)
