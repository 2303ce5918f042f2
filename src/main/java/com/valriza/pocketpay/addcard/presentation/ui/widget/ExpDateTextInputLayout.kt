/*
 * Reformats whatever is typed in the attached EditText into an MM/YY date. On each change,
 * afterTextChanged picks a handler by text length. The handler rewrites the shared ouput, month
 * and year fields, and the text is then replaced with ouput. Writing the text back triggers
 * afterTextChanged again, and that second call returns early because the text now equals ouput.
 */
package com.valriza.pocketpay.addcard.presentation.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.extension.clearError

class ExpDateTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs), TextWatcher, TextInputLayout.OnEditTextAttachedListener {

    private var listener: ExpDateListener? = null

    private var month: Int = 0
    private var year: Int = 0
    private var ouput: String = ""

    init {
        // Registering in init means that whenever an EditText is attached, it gets the numeric
        // input type, the five-character cap and this watcher.
        addOnEditTextAttachedListener(this)
    }

    /**
     * Checks length only, not whether the month or year is in range.
     */
    fun isValidInput() = ouput.length == 5

    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        editText?.inputType = InputType.TYPE_CLASS_NUMBER
        editText?.filters = arrayOf(InputFilter.LengthFilter(5))
        editText?.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {

        val sNew = s.toString()
        if (sNew == ouput) {
            return
        }

        when (sNew.length) {
            0 -> setEmptyState()
            1 -> handleMonthFirstChar(sNew)
            2 -> handleMonthSecondChar(sNew)
            3 -> handleMiddleState(sNew)
            4 -> addSeparatorInTheMiddle(sNew)
            5 -> completeInput(sNew)
        }

        checkForErrors()

        editText?.setText(ouput)
        // Moves the cursor to the end after the rewrite, since setText would otherwise leave it at
        // the start.
        editText?.setSelection(ouput.length)

    }

    private fun setEmptyState() {
        ouput = ""
        month = 0
        year = 0
    }

    private fun handleMonthFirstChar(sNew: String) {

        if (sNew.contains("/")) {
            setEmptyState()
        } else {

            month = sNew.toInt()

            // A first digit from 2 to 9 can only be a single-digit month, so 3 becomes 03/. A 0 or
            // 1 stays as typed because 10 to 12 may follow.
            ouput = if (month > 1) {
                "0%s/".format(month)
            } else {
                sNew
            }

        }

    }

    private fun handleMonthSecondChar(sNew: String) {

        // When the separator was just removed, keep only the first month digit
        val value = if (ouput.length == 3 && ouput.endsWith("/") && !sNew.contains("/")) {
            // This return leaves the whole function and skips the parsing below, so deleting the
            // slash from 03/ leaves 0.
            ouput = sNew.first().toString()
            month = ouput.toInt()
            return
        } else {
            sNew.replace("/", "")
        }

        month = value.toInt()

        // A month of 00 clears all state instead of keeping a zero month.
        if (month == 0) {
            setEmptyState()
        } else {

            ouput = if (month in 1..9) {
                "0%s/".format(month)
            } else if (month in 10..12) {
                "%s/".format(month)
            } else {
                // Values from 13 up are split into a month digit and a year digit, so 13 becomes
                // month 1, year 3 and the text 1/3.
                month = value.substring(0, 1).toInt()
                year = value.substring(1).toInt()
                "%s/%s".format(month, year)
            }

        }

    }

    private fun handleMiddleState(sNew: String) {
        ouput = sNew
    }

    /**
     * Finds month and year wherever the slash sits, then zero-pads a one-digit month. For example,
     * 1225 gives 12/25, 122/ gives 12/2 and 1/32 gives 01/32. Because the year goes through Int,
     * 1205 gives 12/5.
     */
    private fun addSeparatorInTheMiddle(sNew: String) {

        if (!sNew.contains("/")) {
            month = sNew.substring(0, 2).toInt()
            year = sNew.substring(2).toInt()
        } else if (sNew.startsWith("/")) {
            month = sNew.substring(1, 3).toInt()
            year = sNew.substring(3).toInt()
        } else if (sNew.endsWith("/")) {
            month = sNew.substring(0, 2).toInt()
            year = sNew.substring(2, 3).toInt()
        } else {
            val result = sNew.split("/")
            month = result.first().toInt()
            year = result[1].toInt()
        }

        ouput = if (month in 1..9) {
            "0%s/%s".format(month, year)
        } else {
            "%s/%s".format(month, year)
        }

    }

    private fun completeInput(sNew: String) {

        // A slash that is not at index 2 is moved there, so 123/4 becomes 12/34.
        ouput = if (sNew[2].toString() != "/") {
            balanceInput(sNew)
        } else {
            sNew
        }

        // Fires for every new five-character text, including edits to a date that was already
        // complete.
        listener?.onComplete(ouput)
    }

    // Rebuilds the text as MM/YY when the separator is not at index 2
    private fun balanceInput(sNew: String): String {
        val month = sNew.replace("/", "")

        val newMonth = month.substring(0, 2)
        val newYear = month.substring(2)

        return "$newMonth/$newYear"
    }

    private fun checkForErrors() {
        if (isValidInput()) {
            clearError()
        } else {
            // Also shown for an empty field and for every partial entry.
            error = context.getString(R.string.empty_expiration)
        }
    }

    fun setExpDateListener(listener: ExpDateListener) {
        this.listener = listener
    }

    interface ExpDateListener {
        fun onComplete(input: String)
    }
}
