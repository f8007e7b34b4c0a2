/*
 * Gson-mapped flags for which social platforms are shown. Every parameter has a default, so Kotlin
 * emits a no-argument constructor and any absent key stays true.
 */
package com.elvalia.videodownloaderlib.data.social

import com.google.gson.annotations.SerializedName as b

data class SocialVisibility(
    @b("whatsapp")
    val whatsapp: Boolean = true,
    @b("twitter")
    val twitter: Boolean = true,
    @b("vimeo")
    val vimeo: Boolean = true,
    @b("tiktok")
    val tiktok: Boolean = true,
    @b("facebook")
    val facebook: Boolean = true,
    @b("instagram")
    val instagram: Boolean = true,
    @b("dailymotion")
    val dailymotion: Boolean = true,
)
