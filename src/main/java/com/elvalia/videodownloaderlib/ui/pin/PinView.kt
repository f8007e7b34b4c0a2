package com.elvalia.videodownloaderlib.ui.pin

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.pin.PinItem

/**
 * Shows the digits typed on the keypad as a row of dots, filled for each entered digit. When the
 * last slot fills, the PIN is handed to the filled listener; while the PIN is checked (after
 * setCorrectPin) a different PIN goes to the wrong-PIN listener instead, shaking the row when the
 * animation is on. Either way the row empties for the next entry.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    companion object {
        const val PIN_LENGTH = 4
    }

    private val items = MutableList(PIN_LENGTH) { PinItem(0) }
    private var correctPin = 0
    private var isPinControlled = false
    private var isAnimationEnabled = false
    private var pinFilledListener: ((Int) -> Unit)? = null
    private var pinEnteredWrongListener: (() -> Unit)? = null

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.normal_blue)
        style = Paint.Style.FILL
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.most_dark_blue)
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    fun addDigit(digit: Int) {
        val index = items.indexOfFirst { !it.isEntered }
        if (index == -1) {
            return
        }
        items[index] = PinItem(digit, true)
        invalidate()
        if (index == PIN_LENGTH - 1) {
            // For example, the digits 1, 9, 6, 7 give the PIN 1967.
            val pin = items.fold(0) { pin, item -> pin * 10 + item.number }
            clear()
            if (isPinControlled && pin != correctPin) {
                if (isAnimationEnabled) {
                    ObjectAnimator.ofFloat(this, "translationX", 0f, 24f, -24f, 16f, -16f, 8f, 0f)
                        .setDuration(400)
                        .start()
                }
                pinEnteredWrongListener?.invoke()
            } else {
                pinFilledListener?.invoke(pin)
            }
        }
    }

    /**
     * Removes the last entered digit; with none entered, nothing changes.
     */
    fun deleteDigit() {
        val index = items.indexOfLast { it.isEntered }
        if (index != -1) {
            items[index] = PinItem(0)
            invalidate()
        }
    }

    /**
     * From now on a filled PIN must equal this one to reach the filled listener.
     */
    fun setCorrectPin(pin: Int) {
        correctPin = pin
        isPinControlled = true
    }

    fun setControlPinState(isControlled: Boolean) {
        isPinControlled = isControlled
    }

    fun setAnimationState(isEnabled: Boolean) {
        isAnimationEnabled = isEnabled
    }

    fun setOnPinFilledListener(listener: ((Int) -> Unit)?) {
        pinFilledListener = listener
    }

    fun setOnPinEnteredWrongListener(listener: (() -> Unit)?) {
        pinEnteredWrongListener = listener
    }

    private fun clear() {
        for (index in items.indices) {
            items[index] = PinItem(0)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slotWidth = width.toFloat() / PIN_LENGTH
        val radius = minOf(slotWidth, height.toFloat()) / 4
        items.forEachIndexed { index, item ->
            val paint = if (item.isEntered) filledPaint else emptyPaint
            canvas.drawCircle(slotWidth * index + slotWidth / 2, height / 2f, radius, paint)
        }
    }
}
