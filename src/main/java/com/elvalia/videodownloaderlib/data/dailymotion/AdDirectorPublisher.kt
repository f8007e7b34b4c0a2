/*
 * Holds one publisher record that Gson reads from JSON. Each field is nullable and defaults to
 * null, so a missing key leaves it null.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

import com.google.gson.annotations.SerializedName

/**
 * Gson matches "parent.name" and "parent.id" as literal dotted keys, not as a nested parent
 * object.
 */
data class AdDirectorPublisher(
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("revshare")
    val revshare: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("parent.name")
    val parentName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("verified")
    val verified: Boolean? = null,
    @SerializedName("parent.id")
    val parentId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null
)
