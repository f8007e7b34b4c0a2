/*
 * Holds four owner strings (id, screenname, url and username) bound by Gson. Each stays null when
 * its key is absent.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("screenname")
    val screenname: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("username")
    val username: String? = null
)
