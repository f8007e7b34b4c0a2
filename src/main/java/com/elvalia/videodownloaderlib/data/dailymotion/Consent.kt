/*
 * Wraps one untyped value, which Gson binds to the key "any" by field name.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

data class Consent(
    val any: Any? = null
)
