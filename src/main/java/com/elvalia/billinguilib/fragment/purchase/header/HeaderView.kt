/*
 * Draws one bitmap across the view and a second, filtered bitmap only in the right half, so the
 * two pan and zoom together as a side-by-side pair. onSizeChanged builds the view and half-view
 * rectangles and then fits both bitmaps, so a fit run before layout gets zero scales that layout
 * replaces. Scroll and pinch apply the same shifts to both matrices. imageBounds, the main image's
 * on-screen rectangle, is what every clamp reads, so it is remapped after each matrix change.
 */
package com.elvalia.billinguilib.fragment.purchase.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class HeaderView : View {

    /**
     * Scratch array for Matrix.getValues; index 0 is the horizontal scale compared with minScale.
     */
    private val matrixValues = FloatArray(9)
    private var imageBitmap: Bitmap? = null
    /**
     * Every gesture shifts this and filteredMatrix together so the two pictures stay aligned.
     */
    private val imageMatrix = Matrix()

    private var filteredBitmap: Bitmap? = null
    private val filteredMatrix = Matrix()

    /**
     * Right half of the view at full height; the filtered bitmap is clipped to it, and its left
     * edge and height bound panning.
     */
    private val clipRect = RectF()

    private val viewRect = RectF()
    /**
     * imageRect is the bitmap in its own pixels; imageBounds is that rect mapped through
     * imageMatrix into view coordinates.
     */
    private val imageRect = RectF()
    private val imageBounds = RectF()

    private val gestureDetector: GestureDetector
    private val scaleGestureDetector: ScaleGestureDetector
    private var onViewChangedListener: (() -> Unit)? = null
    /**
     * Set by fitImage to the cover scale; a pinch cannot leave the image below it.
     */
    internal var minScale: Float = 0.toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    /**
     * Set by a pinch and cleared on the next down, so scrolls arriving mid-pinch are ignored.
     */
    private var isScaling: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {

                if (isScaling) {
                    isScaling = false
                }

                return super.onDown(e)
            }

            override fun onScroll(
                firstEvent: MotionEvent,
                secondEvent: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {

                if (!isScaling) {

                    val bounds = imageBounds

                    // distanceX is old minus new finger position, so subtracting it moves content
                    // with the finger; the axis step is skipped whole if the right edge would pass
                    // left of the middle or the left edge right of 0.
                    if (bounds.right - distanceX > clipRect.left && bounds.left - distanceX < 0) {
                        imageMatrix.postTranslate(-distanceX, 0f)
                        filteredMatrix.postTranslate(-distanceX, 0f)
                    }

                    // Same rule vertically: bottom stays below the view height and top above 0.
                    if (imageBounds.bottom - distanceY > clipRect.height() && imageBounds.top - distanceY < 0) {
                        imageMatrix.postTranslate(0f, -distanceY)
                        filteredMatrix.postTranslate(0f, -distanceY)
                    }

                    imageMatrix.mapRect(imageBounds, imageRect)

                    onViewChangedListener?.invoke()
                    invalidate()
                } else {
                    return false
                }

                return true
            }
        })

        scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {

                isScaling = true
                scaleImage(
                    this@HeaderView,
                    detector.scaleFactor,
                    detector.focusX,
                    detector.focusY
                )

                imageMatrix.getValues(matrixValues)

                // Undo zooming out past the fit by the ratio back to it, e.g. minScale 2.5 at
                // current 2.0 applies 1.25.
                if (matrixValues[0] < minScale) {
                    scaleImage(
                        this@HeaderView, minScale / matrixValues[0],
                        detector.focusX,
                        detector.focusY
                    )

                }

                onViewChangedListener?.invoke()
                return true
            }
        })
    }

    fun setImageBitmap(imgBitmap: Bitmap?) {
        this.imageBitmap = imgBitmap
        fitImage()
        invalidate()
    }

    fun setFilteredBitmap(filteredBitmap: Bitmap?) {
        this.filteredBitmap = filteredBitmap
        fitFilteredBitmap()
        invalidate()
    }

    fun setOnViewChangedListener(onViewChangedListener: () -> Unit) {
        this.onViewChangedListener = onViewChangedListener
    }

    private fun fitFilteredBitmap() {
        val bitmap = this.filteredBitmap
        if (bitmap != null) {
            // Same cover fit as fitImage, then shifted a quarter width right so it centres in the
            // right half.
            val minScaleX = viewRect.width() / 2.0f / bitmap.width
            val minScaleY = viewRect.height() / bitmap.height
            val minScale = if (minScaleX < minScaleY) minScaleY else minScaleX
            filteredMatrix.setScale(minScale, minScale)
            val translateX = (viewRect.width() - bitmap.width * minScale) / 2f
            val translateY = (viewRect.height() - bitmap.height * minScale) / 2f

            filteredMatrix.postTranslate(
                translateX + viewRect.width() / 4f,
                translateY
            )
            invalidate()
        }
    }

    fun fitImage() {
        val bitmap = imageBitmap
        if (bitmap != null) {

            imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            imageBitmap?.let { imageBitmap ->

                val minScaleX = viewRect.width() / 2.0f / imageBitmap!!.width
                val minScaleY = viewRect.height() / imageBitmap!!.height
                minScale = if (minScaleX < minScaleY) minScaleY else minScaleX
            }

            // With a 1000x500 view and a 200x400 bitmap the ratios are 2.5 and 1.25, so 2.5 wins;
            // the 500x1000 result gets translateX 250 - 250 = 0 and translateY -250, filling the
            // left half centred vertically.
            imageMatrix.setScale(minScale, minScale)
            val translateX = (viewRect.width() - bitmap.width * minScale) / 2f
            val translateY = (viewRect.height() - bitmap.height * minScale) / 2f
            imageMatrix.postTranslate(translateX - viewRect.width() / 4f, translateY)
            imageMatrix.mapRect(imageBounds, imageRect)

            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        // The outer layer gets a rect over the whole view; the inner layer, saved with the SRC_IN
        // paint, is merged onto it on restore, keeping only pixels over that rect.
        canvas.saveLayer(viewRect, null, Canvas.ALL_SAVE_FLAG)

        // Clears the SRC_IN mode left from the previous frame so the rect draws normally.
        paint.xfermode = null
        canvas.drawRect(viewRect, paint)

        paint.xfermode = xfermode

        canvas.saveLayer(viewRect, paint, Canvas.ALL_SAVE_FLAG)
        if (imageBitmap != null && !imageBitmap!!.isRecycled) {
            canvas.drawBitmap(imageBitmap!!, imageMatrix, null)
        }
        // The clip affects only the filtered bitmap drawn after it and is dropped by the restores.
        canvas.clipRect(clipRect)
        if (filteredBitmap != null && !filteredBitmap!!.isRecycled) {
            canvas.drawBitmap(filteredBitmap!!, filteredMatrix, null)
        }

        canvas.restore()
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        viewRect.left = 0f
        viewRect.right = measuredWidth.toFloat()
        viewRect.top = 0f
        viewRect.bottom = measuredHeight.toFloat()

        // The clip width equals the half-view offset between the two pictures, which scaleImage
        // relies on.
        clipRect.left = viewRect.right / 2.0f
        clipRect.right = viewRect.right
        clipRect.top = viewRect.top
        clipRect.bottom = viewRect.bottom

        // Fitting reads both rectangles, so it must follow their update.
        fitImage()
        fitFilteredBitmap()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event == null) {
            return super.onTouchEvent(event)
        }

        if (!viewRect.contains(event.x, event.y)) {
            return super.onTouchEvent(event)
        }

        // The gesture detector sees only events the scale detector accepted; a false result from
        // either still consumes the event.
        if (!scaleGestureDetector.onTouchEvent(event)) {
            return true
        }

        if (!gestureDetector.onTouchEvent(event)) {
            return true
        }

        return super.onTouchEvent(event)
    }

    fun setAppProStatus(isAppPro: Boolean) {
    }

    companion object {

        // Scales both matrices around the focus point, then pulls the image back inside the view bounds.
        private fun scaleImage(imageView: HeaderView, factor: Float, focusX: Float, focusY: Float) {

            var curveOffset = 0f
            var imageOffset = 0f

            // Each picture pivots at its own copy of the focus point: in a 1000-wide view, a focus
            // at x 200 pivots the filtered image at 700, and one at 700 pivots the main image at
            // 200.
            if (!imageView.clipRect.contains(focusX, focusY)) {
                curveOffset = -imageView.clipRect.width()
            } else {
                imageOffset = imageView.clipRect.width()
            }

            imageView.filteredMatrix.postScale(factor, factor, focusX - curveOffset, focusY)
            imageView.imageMatrix.postScale(factor, factor, focusX - imageOffset, focusY)

            imageView.imageMatrix.mapRect(imageView.imageBounds, imageView.imageRect)

            val imageBounds = imageView.imageBounds
            // Clamp: right edge not left of the middle, else left edge not right of 0, shifting
            // both matrices.
            if (imageBounds.right < imageView.clipRect.left) {
                val translateX = -(imageBounds.right - imageView.clipRect.left)
                imageView.imageMatrix.postTranslate(translateX, 0f)
                imageView.filteredMatrix.postTranslate(translateX, 0f)
            } else if (imageBounds.left > 0) {
                val translateX = -imageBounds.left
                imageView.imageMatrix.postTranslate(translateX, 0f)
                imageView.filteredMatrix.postTranslate(translateX, 0f)
            }

            // Same clamp vertically against the full height, then imageBounds is remapped.
            if (imageView.imageBounds.bottom < imageView.clipRect.height()) {
                val translateY =
                    -(imageView.imageBounds.bottom - imageView.clipRect.height())
                imageView.imageMatrix.postTranslate(0f, translateY)
                imageView.filteredMatrix.postTranslate(0f, translateY)
            } else if (imageView.imageBounds.top > 0) {
                val translateY = -imageView.imageBounds.top
                imageView.imageMatrix.postTranslate(0f, translateY)
                imageView.filteredMatrix.postTranslate(0f, translateY)
            }

            imageView.imageMatrix.mapRect(imageView.imageBounds, imageView.imageRect)
            imageView.invalidate()
        }


    }

}
