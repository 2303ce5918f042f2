/*
 * The keyboard's InputConnection is wrapped so the soft-key listener sees key events first and can
 * consume them. A one-character backspace that the keyboard sends as deleteSurroundingText becomes
 * a KEYCODE_DEL down/up pair for the same listener.
 */
package com.valriza.pocketpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that also tells a key listener about the keys of the soft keyboard: the key events it sends and the
 * single-character deletes it makes (as KEYCODE_DEL), which a plain OnKeyListener does not hear.
 */
class NotifyingEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var softKeyListener: OnKeyListener? = null

    fun setOnSoftKeyListener(listener: OnKeyListener?) {
        softKeyListener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Without a connection from the base EditText there is nothing to wrap, so the keyboard
        // gets none.
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            /**
             * If the listener returns true, the key is swallowed; otherwise it reaches the text as
             * usual.
             */
            override fun sendKeyEvent(event: KeyEvent): Boolean =
                notifyKey(event) || super.sendKeyEvent(event)

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Only exactly one character before the cursor counts, as in (1, 0). A (2, 0) or
                // (0, 1) delete goes straight through, and the UP is sent only if the listener
                // consumed the DOWN.
                if (beforeLength == 1 && afterLength == 0 &&
                    notifyKey(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                ) {
                    notifyKey(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }

    /**
     * A null listener and a false answer both count as not consumed.
     */
    private fun notifyKey(event: KeyEvent): Boolean =
        softKeyListener?.onKey(this, event.keyCode, event) == true
}
