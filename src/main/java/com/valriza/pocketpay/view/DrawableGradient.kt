package com.valriza.pocketpay.view

import android.graphics.drawable.GradientDrawable

/**
 * Top-to-bottom linear gradient of [colors] with corners of [cornerRadius] pixels.
 */
class DrawableGradient(colors: IntArray, cornerRadius: Int) :
    GradientDrawable(Orientation.TOP_BOTTOM, colors) {

    init {
        this.cornerRadius = cornerRadius.toFloat()
    }

    /**
     * Makes the drawable [transparencyPercent] % transparent (0 opaque, 100 invisible).
     */
    fun SetTransparency(transparencyPercent: Int): DrawableGradient {
        alpha = 255 * (100 - transparencyPercent.coerceIn(0, 100)) / 100
        return this
    }
}
