package com.elvalia.videodownloaderlib.data.vimeo

/**
 * The video's rating; the app reads none of it.
 */
class Rating
