/*
 * Holds four strings that Gson maps from the keys c2, c3, c4 and id. Any absent key stays null.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class ComScore(
    @SerializedName("c3")
    val c3: String? = null,
    @SerializedName("c4")
    val c4: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("c2")
    val c2: String? = null
)
