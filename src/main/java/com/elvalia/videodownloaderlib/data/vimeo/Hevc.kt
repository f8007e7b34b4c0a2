package com.elvalia.videodownloaderlib.data.vimeo

/**
 * The HEVC codec section of the config; the app reads none of it.
 */
class Hevc
