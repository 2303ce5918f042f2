/*
 * Helpers that build styled text. createLinkSpannable underlines, colors and makes clickable the
 * whole string, and createForegroundColor builds the color span it takes from a color resource.
 */
package com.valriza.pocketpay.utils

import android.content.Context
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat

class SpannableUtils {
    companion object {
        @JvmStatic
        fun createLinkSpannable( text: String, termsClickSpannable: ClickableSpan, foregroundColorSpan: ForegroundColorSpan ): SpannableString {
            val unl = UnderlineSpan()
            val sbTerms = SpannableString(text)
            // Each span covers index 0 to the full length, so the entire text reads as one link;
            // flag 0 is passed as the span flags.
            sbTerms.setSpan(unl, 0, sbTerms.length, 0)
            sbTerms.setSpan(termsClickSpannable, 0, sbTerms.length, 0)
            sbTerms.setSpan(foregroundColorSpan, 0, sbTerms.length, 0)
            return sbTerms
        }

        @JvmStatic
        fun createForegroundColor( context: Context, id: Int ): ForegroundColorSpan? {
            // ContextCompat.getColor turns the resource id into a color int before wrapping it in
            // the span.
            return ForegroundColorSpan(ContextCompat.getColor(context, id)) }
        }
}
