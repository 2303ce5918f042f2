/*
 * Extends TextInputLayout so that, each time the error is enabled, the error area spans the full
 * width and the error text is aligned to the end edge.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class TextInputLayourErrorRight(context: Context?, attrs: AttributeSet?) :
    TextInputLayout(context!!, attrs) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        if (!enabled) return
        // Stretch the error container and align the error text to the end
        try {
            // Assumes child 1 is a ViewGroup whose first child holds the error TextView. If the
            // structure differs, a cast throws and the catch leaves the default layout unchanged.
            val errorView = (getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
            val errorTextView = errorView.getChildAt(0) as TextView
            val errorParams = (getChildAt(1) as ViewGroup).layoutParams
            errorParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            ((getChildAt(1) as ViewGroup).getChildAt(0)).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            errorTextView.gravity = Gravity.END
        } catch (e: Exception) {
        }
    }

}
