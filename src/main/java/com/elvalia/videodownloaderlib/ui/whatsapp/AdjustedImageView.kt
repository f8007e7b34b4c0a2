/*
 * Draws one bitmap scaled to fit inside the view and centred, with its aspect ratio kept.
 * onSizeChanged records the view bounds and setBitmap stores the image. Each of them calls
 * updateImageMatrix, which acts only once both a size and a bitmap are known. It rebuilds the
 * shared matrix and invalidates, and onDraw then paints the bitmap through that matrix.
 */
package com.elvalia.videodownloaderlib.ui.whatsapp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class AdjustedImageView : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 1)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Kotlin runs the property initializers before this body, so paint already exists here.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 5.0f
    }

    private var bitmap: Bitmap? = null
    private var viewRect: RectF = RectF()
    private var bitmapRect: RectF = RectF()
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    private var paint = Paint(1)
    private val matrix = Matrix()

    // Scales the bitmap to fit inside the view and centers it.
    fun updateImageMatrix() {
        // The rect stays empty until the first layout. A bitmap set before then gets its matrix
        // when onSizeChanged runs.
        if (!viewRect.isEmpty) {
            val bitmap2 = bitmap ?: return
            bitmapRect.set(0.0f, 0.0f, bitmap2.width.toFloat(), bitmap2.height.toFloat())
            // The smaller ratio makes the whole bitmap fit. For a 1000x500 view and a 200x200
            // bitmap, min(5, 2.5) = 2.5 gives a 500x500 image.
            val min = min(
                viewRect.width() / bitmapRect.width(),
                viewRect.height() / bitmapRect.height()
            )
            // Horizontal leftover space, halved at the translate step. In the example, 1000 - 500
            // = 500, so x becomes 250 while y stays 0.
            val width = viewRect.width() - bitmapRect.width() * min
            val f = 2.0f
            val height = (viewRect.height() - bitmapRect.height() * min) / f
            matrix.setScale(min, min)
            // postTranslate applies after the scale, so the offset is in view pixels, not bitmap
            // pixels.
            matrix.postTranslate(width / f, height)
            // Requests a redraw so onDraw uses the new matrix.
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        bitmap?.apply {
            canvas?.drawBitmap(this, matrix, paint);
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds start at the origin because the matrix maps into the view's own coordinates.
        viewRect.set(0.0f, 0.0f, w.toFloat(), h.toFloat())
        updateImageMatrix()
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        updateImageMatrix()
    }
}
