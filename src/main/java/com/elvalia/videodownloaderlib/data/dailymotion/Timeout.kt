/*
 * Gson model holding two nullable integers read from the vast and video keys.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

data class Timeout(
    @SerializedName("vast")
    val vast: Int? = null,
    @SerializedName("video")
    val video: Int? = null
)
