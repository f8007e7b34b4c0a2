package com.elvalia.videodownloaderlib.data.vimeo

/**
 * The video's owner; the app reads none of it.
 */
class Owner
