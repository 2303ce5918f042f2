/*
 * Small colour helpers for views: a hex string for an int colour, a tint for a drawable from a
 * colour resource, and a black-or-white text colour picked by brightness.
 */
package com.valriza.pocketpay.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class ColorUtils {

    companion object {

        @JvmStatic
        fun getColor(color: Int): String {
            // The result has no "#" and no leading zeros. For example, 0xFF00FF00 gives
            // "ff00ff00", but 0x0000FF gives "ff".
            return Integer.toHexString(color)
        }

        @JvmStatic
        fun changeDrawableColorATOP(drawable: Drawable, color: Int, context: Context) {
            // Here color is a resource id, not a colour value. SRC_ATOP keeps the drawable's own
            // alpha and paints the colour over its opaque pixels.
            drawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
        }

        @JvmStatic
        fun getTextColorForCard(context: Context, color: Int): Int {
            // Here color is an ARGB value. Light colours at luminance 0.7 or above get black text;
            // white at 1.0 gets black, and dark colours get white.
            val textColor: Int = if (androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.7) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, android.R.color.white)
            }
            return textColor
        }
    }
}
