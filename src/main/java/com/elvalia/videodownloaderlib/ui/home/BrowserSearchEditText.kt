package com.elvalia.videodownloaderlib.ui.home

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.browser.tabs.BrowserSearchTouchListener
import com.elvalia.videodownloaderlib.R

/**
 * The home page's search field. Lifting a finger on its end drawable hands the current text to
 * searchListener; without an end drawable from the layout, a "go" arrow is put there.
 */
class BrowserSearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @JvmField
    var searchListener: ((String) -> Unit)? = null

    init {
        val drawables = compoundDrawablesRelative
        if (drawables[2] == null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawables[0], drawables[1], ContextCompat.getDrawable(context, R.drawable.ic_next), drawables[3]
            )
        }
        setOnTouchListener(BrowserSearchTouchListener(this))
    }

    fun setOnUserStartSearchListener(onUserStartSearchListener: (String) -> Unit) {
        searchListener = onUserStartSearchListener
    }

    companion object {
        /**
         * In a left-to-right layout, touches right of this x land on the end drawable.
         */
        @JvmStatic
        fun startTouchBound(editText: BrowserSearchEditText): Int =
            editText.width - editText.paddingEnd - editText.compoundDrawablesRelative[2].bounds.width()

        /**
         * In a right-to-left layout, touches left of this x land on the end drawable.
         */
        @JvmStatic
        fun endTouchBound(editText: BrowserSearchEditText): Int =
            editText.paddingEnd + editText.compoundDrawablesRelative[2].bounds.width()
    }
}
