/*
 * Builds card visuals: a two-color gradient drawable for overlapping cards, and a choice of text
 * color from a background color's luminance.
 */
package com.valriza.pocketpay.view.card_list

import android.content.Context
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.valriza.pocketpay.R
import com.valriza.pocketpay.view.DrawableGradient

class CardUI {
    companion object {
        @JvmStatic
        fun createOverlapCardDrawable(context: Context): GradientDrawable {
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.white_10),
                ContextCompat.getColor(context, R.color.black_05)
            )

            val gradient = DrawableGradient(colors, 22).SetTransparency(20)

            // The cast throws a ClassCastException if the DrawableGradient chain does not yield a
            // GradientDrawable.
            return gradient as GradientDrawable
        }

        @JvmStatic
        fun getTextColor(color: Int): Int {
            // Returns a color resource ID, not a color int, so callers must resolve it. Luminance
            // runs from 0 to 1, so a white background (1.0) gets black text.
            return if(ColorUtils.calculateLuminance(color) >= 0.7) {
                android.R.color.black
            } else {
                android.R.color.white
            }
        }
    }
}
