/*
 * A text view that centres its text and shows the count it is given as plain decimal digits.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows how many tabs are open.
 */
class PageCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setPageCounter(pageCount: Int) {
        // Any Int is shown as given, zero and negative counts included.
        text = pageCount.toString()
    }
}
