/*
 * Gson model holding the list of AutoItem entries under the key auto.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Qualities(
    @SerializedName("auto")
    val auto: List<AutoItem>? = null
)
