package com.elvalia.videodownloaderlib.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A home page shortcut tile: the site's icon above its name, both given as children in the layout.
 */
class BrandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
