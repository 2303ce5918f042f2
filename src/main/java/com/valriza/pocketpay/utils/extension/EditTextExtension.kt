/*
 * Helpers for text fields: emptiness checks, clearing a TextInputLayout error, and tinting
 * compound drawables.
 */
package com.valriza.pocketpay.utils.extension

import android.graphics.PorterDuff
import android.text.TextUtils
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

fun EditText.isEmpty(): Boolean {
    // Whitespace-only text counts as not empty, since only null or zero-length text is treated as
    // empty.
    return TextUtils.isEmpty(this.text)
}

fun EditText.isNotEmpty(): Boolean {
    return !isEmpty()
}

fun TextInputLayout.clearError() {
    this.error = null
}

/**
 * Tints the EditText's compound drawables with the given color resource.
 */
fun EditText.changeColorDrawable(color: Int) {
    // The argument is a color resource id, resolved on each call; null drawable slots are skipped.
    compoundDrawables.filterNotNull().forEach {
        it.setColorFilter(
            ContextCompat.getColor(
                context,
                color
            ), PorterDuff.Mode.SRC_IN
        )
    }
}
