/*
 * Holds display data for one app entry: an optional icon, title, explanation and googlePlayURL.
 */
package com.elvalia.videodownloaderlib.data.app

import android.graphics.Bitmap

data class AppItem(val icon: Bitmap?, val title: String, val explanation: String, val googlePlayURL: String)
