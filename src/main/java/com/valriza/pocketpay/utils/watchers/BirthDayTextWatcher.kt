/*
 * Formats a date typed into an EditText into a DD/MM/YYYY shape by inserting slashes and
 * zero-padding the first day and month digits, then tells the listener when a full 10-character
 * entry passes the validator. A key listener records whether the latest key press was a delete, so
 * the watcher does not add separators back while the user erases. afterTextChanged detaches the
 * watcher and empties the input filters around each rewrite, then restores both.
 */
package com.valriza.pocketpay.utils.watchers

import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText

import com.valriza.pocketpay.utils.validator.BirthdayValidator

class BirthDayTextWatcher(private val editText: EditText,
                          private val birthValidator: BirthdayValidator,
                          private val listener: BirthdayListenerEvents): TextWatcher {

    init {
        this.setupDeleteKey(this.editText)
    }

    interface BirthdayListenerEvents {
        fun onCompletedValidDate()
    }

    companion object {
        private fun Char.getNumericValue(): Int = Character.getNumericValue(this)
    }

    /**
     * Set on every key event, and true only while the delete key is going down.
     */
    private var isDeleting = false

    private fun setupDeleteKey(editText: EditText) {
        editText.setOnKeyListener { view, keyCode, event ->
            isDeleting = (keyCode == KeyEvent.KEYCODE_DEL
                    && view is EditText && event.action == KeyEvent.ACTION_DOWN)

            // Returning false leaves the key unconsumed, so the EditText still performs the
            // deletion.
            return@setOnKeyListener false
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // Without detaching, the edits made in sourceCheckBirthday would call afterTextChanged
        // again on this watcher.
        this.editText.removeTextChangedListener(this)
        val inputFilters: Array<InputFilter> = editable.filters

        // apply empty filters before changing the text
        editable.filters = arrayOf()
        this.sourceCheckBirthday(editable)

        // Restore the original filters after changing the text
        editable.filters = inputFilters

        this.editText.addTextChangedListener(this)
    }

    private fun setCursorAtPosition(index: Int) {
        // The cast relies on the EditText's text being a Spannable, which an Editable is.
        Selection.setSelection(this.editText.text as Spannable, index)
    }

    // Inserts the '/' separators while typing and notifies the listener
    // once a complete, valid date has been entered.
    fun sourceCheckBirthday(source: Editable) {
        // A first digit of 4 to 9 cannot start a two-digit day, so "5" becomes "05/". The text is
        // then 3 characters long, so none of the length branches below match in the same pass.
        if (source.length == 1 && !isDeleting) {
            val c: Char? = source.get(0)
            val numericValue = c?.getNumericValue()

            if (numericValue != null && (numericValue > 3 && numericValue < 10)) {
                source.clear()
                source.append("0" + "$c/")
            }
        }

        // Two leading digits such as "12" become "12/".
        if(source.length == 2) {
            if (source.get(0).isDigit() && source.get(1).isDigit() && !isDeleting) {
                source.append("/")
            }
        } else if (source.length == 4) {
            if (source.get(0).isDigit() && source.get(1).isDigit() && source.get(2) == '/' && source.get(3).isDigit() && !isDeleting) {
                val c: Char? = source.get(3)
                val numericValue = c?.getNumericValue()

                // A month digit of 2 to 9 cannot start a two-digit month, so "12/5" becomes
                // "12/05/". The cursor is then set to 6, the new end of the text.
                if (numericValue != null && (numericValue > 1 && numericValue < 10)) {
                    source.delete(source.indexOf('/') + 1, source.length)
                    source.insert(3, "0" + c + "/")
                    this.setCursorAtPosition(6)
                }
            }
        } else if (source.length == 5) {
            // Five characters such as "12/05" become "12/05/", ready for the year.
            if (source.get(0).isDigit() && source.get(1).isDigit() && source.get(2) == '/'
                && source.get(3).isDigit() && source.get(4).isDigit() && !isDeleting) {
                source.append("/")
            }
        } else if (source.length == 10) {
            // The validator runs only at exactly 10 characters, and the listener fires every time
            // the text reaches that length with a valid date.
            if(birthValidator.isValidDate(source.toString())) {
                listener.onCompletedValidDate()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }
}
