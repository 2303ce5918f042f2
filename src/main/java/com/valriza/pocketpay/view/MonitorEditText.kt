/*
 * Extends the app-compat edit text so the owner can learn when a paste from the text context menu
 * has gone through. The owner registers one OnCutPasteListener with setListener, and
 * onTextContextMenuItem calls onPaste after the base class handles the action.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class MonitorEditText : AppCompatEditText {
    private var listener: OnCutPasteListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr)

    fun setListener(listener: OnCutPasteListener) {
        this.listener = listener
    }

    /**
     * Only a paste that the base class reports as handled notifies the listener. Other menu items
     * pass through unchanged.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        if (consumed && id == android.R.id.paste) {
            listener?.onPaste()
        }
        return consumed
    }

    interface OnCutPasteListener {
        fun onPaste()
    }
}
