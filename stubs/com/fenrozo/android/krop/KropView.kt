// Replacement for the krop library's KropView (com.fenrozo.android.krop), part of that library the project lacks:
// shows the bitmap it is given under a crop window (krop_aspectX:krop_aspectY, inset by krop_offset, outside it
// krop_overlayColor, krop_shape oval or rect), lets a person move it by dragging and zoom it by pinching, and hands
// back the part of the bitmap that the window's Transformation describes.
package com.fenrozo.android.krop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.britenix.b4work.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class KropView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val aspectX: Int
    private val aspectY: Int
    private val offset: Float
    private val oval: Boolean
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val window = RectF()
    private val drawMatrix = Matrix()
    private val overlay = Path()
    private var source: Bitmap? = null
    private var zoomLevel = 1f
    // The bitmap point under the centre of the crop window.
    private var centerX = 0f
    private var centerY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setZoom(zoomLevel * detector.scaleFactor)
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.KropView)
        aspectX = max(1, a.getInteger(R.styleable.KropView_krop_aspectX, 1))
        aspectY = max(1, a.getInteger(R.styleable.KropView_krop_aspectY, 1))
        offset = a.getDimension(R.styleable.KropView_krop_offset, 0f)
        overlayPaint.color = a.getColor(R.styleable.KropView_krop_overlayColor, 0x99000000.toInt())
        oval = a.getInt(R.styleable.KropView_krop_shape, 1) == 0
        a.recycle()
    }

    fun setBitmap(bitmap: Bitmap) {
        source = bitmap
        centerX = bitmap.width / 2f
        centerY = bitmap.height / 2f
        setZoom(1f)
    }

    fun setZoom(zoom: Float) {
        zoomLevel = max(1f, zoom)
        update()
    }

    fun getCroppedBitmap(): Bitmap? {
        val bitmap = source ?: return null
        val crop = transformation()?.forSize(SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())) ?: return null
        val left = crop.left.roundToInt().coerceIn(0, bitmap.width - 1)
        val top = crop.top.roundToInt().coerceIn(0, bitmap.height - 1)
        val width = crop.width().roundToInt().coerceIn(1, bitmap.width - left)
        val height = crop.height().roundToInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    private fun transformation(): Transformation? {
        val bitmap = source ?: return null
        if (window.isEmpty) return null
        val s = scale(bitmap)
        val crop = RectF(centerX - window.width() / 2 / s, centerY - window.height() / 2 / s,
            centerX + window.width() / 2 / s, centerY + window.height() / 2 / s)
        return Transformation(SizeF(bitmap.width.toFloat(), bitmap.height.toFloat()), crop)
    }

    // At zoom 1 the bitmap just covers the crop window.
    private fun scale(bitmap: Bitmap): Float =
        max(window.width() / bitmap.width, window.height() / bitmap.height) * zoomLevel

    private fun update() {
        val bitmap = source
        if (bitmap != null && !window.isEmpty) {
            val s = scale(bitmap)
            val halfWidth = window.width() / 2 / s
            val halfHeight = window.height() / 2 / s
            centerX = min(max(centerX, halfWidth), bitmap.width - halfWidth)
            centerY = min(max(centerY, halfHeight), bitmap.height - halfHeight)
            drawMatrix.setScale(s, s)
            drawMatrix.postTranslate(window.centerX() - centerX * s, window.centerY() - centerY * s)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val width = max(0f, w - 2 * offset)
        val height = max(0f, h - 2 * offset)
        val ratio = aspectX.toFloat() / aspectY
        val cropWidth = min(width, height * ratio)
        val cropHeight = cropWidth / ratio
        window.set((w - cropWidth) / 2, (h - cropHeight) / 2, (w + cropWidth) / 2, (h + cropHeight) / 2)
        overlay.reset()
        overlay.fillType = Path.FillType.EVEN_ODD
        overlay.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        if (oval) overlay.addOval(window, Path.Direction.CCW) else overlay.addRect(window, Path.Direction.CCW)
        update()
    }

    override fun onDraw(canvas: Canvas) {
        source?.let { canvas.drawBitmap(it, drawMatrix, bitmapPaint) }
        canvas.drawPath(overlay, overlayPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = source ?: return false
        scaleDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress && event.pointerCount == 1) {
            val s = scale(bitmap)
            centerX -= (event.x - lastX) / s
            centerY -= (event.y - lastY) / s
            update()
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
