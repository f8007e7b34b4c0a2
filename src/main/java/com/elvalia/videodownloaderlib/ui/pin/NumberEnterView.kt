/*
 * A number-pad view that inflates a key layout and turns key taps into callbacks. Each digit key
 * and the delete key get their own PinKeyClickListener carrying a code. On a tap, the listener
 * reads the view's current entered or deleted callback and invokes it. A callback set or replaced
 * after construction therefore still takes effect, and a null callback makes the tap do nothing.
 */
package com.elvalia.videodownloaderlib.ui.pin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.elvalia.videodownloaderlib.R

class NumberEnterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    /**
     * Receives the digit 0 to 9 for a digit key. It is read at tap time, not captured when the
     * keys are wired.
     */
    private var pinEnteredListener: ((Int) -> Unit)? = null
    /**
     * Called with no argument for the delete key. While it is null, delete taps are ignored.
     */
    private var pinDeletedListener: (() -> Unit)? = null

    /**
     * The inflated layout must hold the ids zero to nine as TextViews and delete_pin as an
     * AppCompatImageView. A missing id makes findViewById return null and this constructor throws.
     */
    init {
        inflate(context, R.layout.phone_layout, this)
        findViewById<TextView>(R.id.zero).setOnClickListener(PinKeyClickListener(2, this))
        findViewById<TextView>(R.id.one).setOnClickListener(PinKeyClickListener(3, this))
        findViewById<TextView>(R.id.two).setOnClickListener(PinKeyClickListener(4, this))
        findViewById<TextView>(R.id.three).setOnClickListener(PinKeyClickListener(5, this))
        findViewById<TextView>(R.id.four).setOnClickListener(PinKeyClickListener(6, this))
        findViewById<TextView>(R.id.five).setOnClickListener(PinKeyClickListener(7, this))
        findViewById<TextView>(R.id.six).setOnClickListener(PinKeyClickListener(8, this))
        findViewById<TextView>(R.id.seven).setOnClickListener(PinKeyClickListener(9, this))
        findViewById<TextView>(R.id.eight).setOnClickListener(PinKeyClickListener(10, this))
        findViewById<TextView>(R.id.nine).setOnClickListener(PinKeyClickListener(0, this))
        findViewById<AppCompatImageView>(R.id.delete_pin).setOnClickListener(
            PinKeyClickListener(
                1,
                this
            )
        );
    }

    fun setOnPinEnteredListener(listener: ((Int) -> Unit)?) {
        pinEnteredListener = listener
    }

    /**
     * Because of the default argument, a call with no argument clears the delete callback.
     */
    fun setOnPinDeletedListener(listener: (() -> Unit)? = null) {
        pinDeletedListener = listener
    }

    // Code 0 enters nine, 1 deletes, 2 to 10 enter zero to eight.
    internal class PinKeyClickListener(
        private val code: Int,
        private val numberEnterView: NumberEnterView
    ) : View.OnClickListener {
        /**
         * A code outside 0 to 10 matches no branch, so the tap is dropped. For example, the key
         * built with code 5 sends 3.
         */
        override fun onClick(v: View?) {
            when (code) {
                0 -> numberEnterView.pinEnteredListener?.invoke(9)
                1 -> numberEnterView.pinDeletedListener?.invoke()
                2 -> numberEnterView.pinEnteredListener?.invoke(0)
                3 -> numberEnterView.pinEnteredListener?.invoke(1)
                4 -> numberEnterView.pinEnteredListener?.invoke(2)
                5 -> numberEnterView.pinEnteredListener?.invoke(3)
                6 -> numberEnterView.pinEnteredListener?.invoke(4)
                7 -> numberEnterView.pinEnteredListener?.invoke(5)
                8 -> numberEnterView.pinEnteredListener?.invoke(6)
                9 -> numberEnterView.pinEnteredListener?.invoke(7)
                10 -> numberEnterView.pinEnteredListener?.invoke(8)
            }
        }
    }
}
