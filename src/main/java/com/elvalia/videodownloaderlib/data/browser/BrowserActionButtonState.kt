/*
 * Maps a browser action button type to its icon drawable. RELOAD gets the refresh icon, and every
 * other type, CLEAR and CANCEL alike, falls through to the clear icon.
 */
package com.elvalia.videodownloaderlib.data.browser

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.res.drawable.DrawableResources

data class BrowserActionButtonState (private val browserActionButtonType: BrowserActionButtonType) {

    /**
     * Passes no theme to ResourcesCompat.getDrawable, so theme attributes inside the drawable are
     * not resolved.
     */
    fun getImage(context: Context) : Drawable? {
        return when (browserActionButtonType) {
            BrowserActionButtonType.RELOAD -> ResourcesCompat.getDrawable(context.resources,
                DrawableResources.ic_refresh, null)
            else -> ResourcesCompat.getDrawable(context.resources,
                DrawableResources.ic_clear, null)
        }
    }

}
