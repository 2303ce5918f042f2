/*
 * View helpers that set visibility directly and render a view's current bounds into a new ARGB
 * bitmap.
 */
package com.valriza.pocketpay.utils.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.visible() { visibility = View.VISIBLE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.gone() { visibility = View.GONE }


/**
 * Returns a bitmap of a view
 */
fun View.toBitmap(): Bitmap?{
    // A view whose width or height is zero makes createBitmap throw, so call this only after
    // layout.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    layout(left, top, right, bottom)
    draw(canvas)
    return bitmap
}
