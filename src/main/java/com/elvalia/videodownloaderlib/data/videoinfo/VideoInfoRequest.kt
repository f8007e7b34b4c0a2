/*
 * Holds a social media type and its URLs, and iconUrl defaults to empty.
 */
package com.elvalia.videodownloaderlib.data.videoinfo

import com.elvalia.videodownloaderlib.data.app.SocialMediaType

data class VideoInfoRequest(
    val socialMediaType: SocialMediaType,
    val url: String,
    val baseURL: String,
    val iconUrl: String = ""
)
