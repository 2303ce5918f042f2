/*
 * Every finger stroke goes into one shared Path. onDraw paints that Path on screen, and toBitmap
 * redraws it onto a white bitmap the size of the view. hasStrokes tells an empty pad from one with
 * ink, and resetView clears the path and the flag together.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Signature pad: the finger draws strokes; [toBitmap] gives the signature on white, [resetView] erases it.
 */
class ESignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val path = Path()
    private var hasStrokes = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // Three dp, so the line keeps the same visual thickness at any screen density.
        strokeWidth = 3 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Other actions, cancel included, are declined and leave hasStrokes and the path
        // unchanged.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling or paging parent from taking over the gesture once a stroke
                // has begun.
                parent?.requestDisallowInterceptTouchEvent(true)
                path.moveTo(event.x, event.y)
                // A zero-length segment is added, so a touch that never moves still puts something
                // into the path.
                path.lineTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> performClick()
            else -> return false
        }
        // Any handled action, a lone UP included, marks the pad as signed.
        hasStrokes = true
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** The signature drawn on white, or null while nothing is drawn or the view has no size. */
    fun toBitmap(): Bitmap? {
        // An empty pad or an unmeasured view gives null. Bitmap.createBitmap would throw on a zero
        // width or height.
        if (!hasStrokes || width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        return bitmap
    }

    /** Erases the signature. */
    fun resetView() {
        path.reset()
        hasStrokes = false
        invalidate()
    }
}
