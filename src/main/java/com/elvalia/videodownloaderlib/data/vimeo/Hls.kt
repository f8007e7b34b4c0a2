package com.elvalia.videodownloaderlib.data.vimeo

/**
 * The HLS section of the config; the app reads none of it.
 */
class Hls
