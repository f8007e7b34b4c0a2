/*
 * Holds a JSON object that Gson reads into nested types such as Files, Urls and Client; each
 * property binds to its snake_case key through @SerializedName, so renaming a Kotlin property
 * leaves parsing unchanged.
 */
package com.elvalia.videodownloaderlib.data.vimeo

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin adds a no-argument constructor that Gson uses, leaving
 * absent keys null; referrer, typed Any?, takes whatever JSON shape arrives, and an expires or
 * timestamp beyond Int range fails parsing.
 */
data class Request(

    @SerializedName("ab_tests")
    val abTests: AbTests? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("expires")
    val expires: Int? = null,

    @SerializedName("cookie")
    val cookie: Cookie? = null,

    @SerializedName("cookie_domain")
    val cookieDomain: String? = null,

    @SerializedName("signature")
    val signature: String? = null,

    @SerializedName("session")
    val session: String? = null,

    @SerializedName("flags")
    val flags: Flags? = null,

    @SerializedName("referrer")
    val referrer: Any? = null,

    @SerializedName("urls")
    val urls: Urls? = null,

    @SerializedName("build")
    val build: Build? = null,

    @SerializedName("files")
    val files: Files? = null,

    @SerializedName("client")
    val client: Client? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("lang")
    val lang: String? = null,

    @SerializedName("gc_debug")
    val gcDebug: GcDebug? = null,

    @SerializedName("sentry")
    val sentry: Sentry? = null,

    @SerializedName("timestamp")
    val timestamp: Int? = null,

    @SerializedName("file_codecs")
    val fileCodecs: FileCodecs? = null
)
