/*
 * Holds one optional untyped value, null unless one is given.
 */
package com.elvalia.videodownloaderlib.data.dailymotion

data class WestCustomUrls(val any: Any? = null)
