/*
 * Pairs a title and URL with an integer icon resource id.
 */
package com.elvalia.videodownloaderlib.data.favorite

data class FavoriteItem(val title: String, val url : String, val iconResourceId : Int)
