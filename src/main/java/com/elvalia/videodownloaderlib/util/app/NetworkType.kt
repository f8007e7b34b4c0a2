package com.elvalia.videodownloaderlib.util.app

/**
 * Network type related with user's internet connection
 */
enum class NetworkType {
    /**
     * These are the only two connection kinds; no value means offline.
     */
    WIFI, MOBILE
}
