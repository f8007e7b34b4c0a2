/*
 * Holds one untyped property; with no @SerializedName, Gson matches it to the key any.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

data class Ui(
    val any: Any? = null
)
