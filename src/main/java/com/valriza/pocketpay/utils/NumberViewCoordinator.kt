package com.valriza.pocketpay.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.valriza.pocketpay.R

/**
 * Takes digits typed into one [editText] and shows them one per view in [numberViews]: a TextView shows its
 * digit, an ImageView shows an entered/not-entered mark (PIN cells). The input is limited to one digit per view;
 * the listener hears every change and the complete value once all views are filled.
 */
class NumberViewCoordinator(
    private val context: Context,
    private val listener: ViewCoordinatorListener,
    private val editText: EditText,
    private val numberViews: Array<out View>
) {

    interface ViewCoordinatorListener {
        fun onTextChange(size: Int)
        fun onCompletedText(value: String)
    }

    constructor(context: Context, listener: ViewCoordinatorListener, editText: EditText, v1: View, v2: View, v3: View, v4: View) :
            this(context, listener, editText, arrayOf(v1, v2, v3, v4))

    /** The digits entered so far. */
    val text: String
        get() = editText.text?.toString() ?: ""

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(numberViews.size))
        numberViews.forEach { view ->
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            view.setOnClickListener { setFocus() }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                showDigits(value)
                listener.onTextChange(value.length)
                if (value.length == numberViews.size) listener.onCompletedText(value)
            }
        })
        showDigits(text)
    }

    private fun showDigits(value: String) {
        numberViews.forEachIndexed { index, view ->
            val digit = value.getOrNull(index)
            when (view) {
                is TextView -> view.text = digit?.toString() ?: ""
                is ImageView -> view.setImageResource(
                    if (digit != null) R.drawable.nip_number_entered else R.drawable.nip_number_not_entered
                )
            }
        }
    }

    /** Moves the focus to the input, with the cursor at its end, and shows the keyboard. */
    fun setFocus() {
        editText.requestFocus()
        editText.setSelection(text.length)
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Removes all entered digits. */
    fun clear() {
        editText.setText("")
    }
}
