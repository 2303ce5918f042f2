/*
 * Loads a string resource and turns its annotation markers with key format and value bold into
 * bold spans. Annotation positions are read from the original text and applied to a
 * SpannableStringBuilder copy at the same offsets. Text without spans is returned unchanged.
 */
package com.valriza.pocketpay.utils.extension

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.annotation.StringRes
import androidx.core.text.set

private const val format = "format"
private const val bold = "bold"

/**
 * Shorthand for supporting styled SpannableStrings
 */
fun Context.getFormattedSpannable(@StringRes resourceId: Int): CharSequence {
    val spannedString = getText(resourceId);
    if (spannedString is SpannedString) {
        val sb = SpannableStringBuilder(spannedString);
        spannedString.getSpans(0, sb.length, Annotation::class.java)
            .filter { it.key == format }
            .forEach { spannedString.processFormatAnnotations(it, sb) }
        return sb;
    }
    return spannedString;
}

private fun SpannedString.processFormatAnnotations(
    annotation: Annotation,
    sb: SpannableStringBuilder
) {
    val spanStart = this.getSpanStart(annotation)
    val spanEnd = this.getSpanEnd(annotation)
    when (annotation.value) {
        // The androidx set operator treats the range end as exclusive, so the span covers exactly
        // the annotated characters; any value other than bold is ignored.
        bold -> sb[spanStart..spanEnd] = StyleSpan(Typeface.BOLD)
    }
}
