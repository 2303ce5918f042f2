/*
 * Money input that treats typed digits as cents. A TextWatcher, added in every constructor, sorts
 * each edit into adding, deleting or no change by comparing text lengths. AmountFormatter then
 * turns the raw text into a BigDecimal. setInitialAmount writes the formatted value back, stores
 * it for getAmount and notifies the registered listener. Rewriting the field re-enters the
 * watcher, which is why oldText holds the last written text.
 */
package com.valriza.pocketpay.ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.valriza.pocketpay.utils.FormatUtils
import java.math.BigDecimal

/**
 * Custom Edit Text para importes: los dígitos introducidos se interpretan como céntimos
 * y el texto se vuelve a formatear en cada cambio.
 */
class EditTextMoneyWithCents : AppCompatEditText {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * Runs in each constructor body, after the property initializers, so the watcher and
     * setInitialAmount find listener, amountInControl and amountAccumulator already set.
     */
    private fun setup() {
        this.setInputType(InputType.TYPE_CLASS_NUMBER)
        addWatcher()
    }

    private fun addWatcher() {
        var oldText = ""
        var tempDecimal = BigDecimal.ZERO

        this.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // isNotEmpty() != false is true when the current text is non-empty or null;
                    // clearing with setText(null) re-enters this callback with an empty field,
                    // which then fails this test and continues below.
                    if (s.isNullOrBlank() && this@EditTextMoneyWithCents.text?.isNotEmpty() != false) {
                        this@EditTextMoneyWithCents.setText(null)
                        amountInControl = BigDecimal.ZERO
                        return
                    }
                    val newText = s!!.trim().toString()
                    // Only the length difference matters, so a same-length replacement counts as
                    // StaySame and is not reformatted.
                    val actionOnNewWord = AmountActionChooser.getActionOnNewWord(oldText, newText)

                    when (actionOnNewWord) {

                        AmountActionChooser.Action.StaySame -> {
                            // no changes
                        }

                        AmountActionChooser.Action.Adding -> {
                            // E.g. typing 3 after "0.05" gives "0.053"; its dot is not second
                            // last, so the stripped "0053" divided by 100 yields 0.53.
                            tempDecimal = amountAccumulator.getFromAmount(newText)
                            oldText = FormatUtils.formatMoneyWOSign(tempDecimal)
                            setInitialAmount(tempDecimal, oldText)
                        }

                        AmountActionChooser.Action.Deleting -> {
                            // E.g. deleting from "0.53" gives "0.5", which is stripped to "05" and
                            // divided by 100 into 0.05.
                            tempDecimal = amountAccumulator.getFromAmountDeleting(newText)
                            oldText = FormatUtils.formatMoneyWOSign(tempDecimal)
                            setInitialAmount(tempDecimal, oldText)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
    }

    /**
     * When called from the watcher, oldText already equals the text written here, so the nested
     * onTextChanged sees equal lengths and stops at StaySame, provided the formatted text has no
     * surrounding spaces. The cursor is then moved to the end so the next digit is appended.
     */
    fun setInitialAmount(amount: BigDecimal, amountAsText: String = FormatUtils.formatMoneyWOSign(amount)) {
        amountInControl = amount
        setText(amountAsText, TextView.BufferType.EDITABLE)
        listener?.onEnterAmount(amount)
        text?.let { setSelection(it.length) }
    }

    private var listener: EditTextMoneyListener? = null

    private var amountInControl = BigDecimal.ZERO

    private var amountAccumulator = AmountFormatter()

    interface EditTextMoneyListener {
        fun onEnterAmount(amount: BigDecimal)
    }

    fun registerListener(listener: EditTextMoneyListener) {
        this.listener = listener
    }

    fun getAmount(): BigDecimal = amountInControl

    /**
     * Elige qué acción deberíamos realizar basándonos en los parámetros anterior y nuevo
     */
    class AmountActionChooser {

        companion object {

            @JvmStatic
            fun getActionOnNewWord(
                oldWord: String,
                newWord: String
            ): Action {
                return when {
                    // The three branches cover every integer difference, so the else branch is
                    // never reached.
                    newWord.length - oldWord.length >= 1 -> Action.Adding
                    newWord.length - oldWord.length == 0 -> Action.StaySame
                    newWord.length - oldWord.length < 0 -> Action.Deleting
                    else -> throw NotImplementedError()
                }
            }
        }

        enum class Action {
            Adding,
            Deleting,
            StaySame
        }
    }

    class AmountFormatter {

        /**
         * E.g. "12.3" has its dot second last, so a zero is appended: "1230" / 100 = 12.30. Commas
         * are stripped along with the dot.
         */
        fun getFromAmount(string: String?): BigDecimal {

            if (!isValidNumber(string)) return BigDecimal.ZERO

            val beforeDot = string!!.lastIndexOf('.')

            var valueToDivide = removeExpectedChars(string)

            if (needToAddLastZero(beforeDot, string)) {
                valueToDivide += "0"
            }

            // Dividing by 100 or 1000 always terminates, so divide without a MathContext cannot
            // throw here.
            return BigDecimal(valueToDivide).divide(CENTS)
        }

        fun getFromAmountDeleting(string: String?): BigDecimal {

            if (!isValidNumber(string)) return BigDecimal.ZERO

            val beforeDot = string!!.lastIndexOf('.')

            var valueToDivide = removeExpectedChars(string)

            val divider =
                if (beforeDot > -1 && string.endsWith(".00"))
                    CENTS * BigDecimal.TEN
                else
                    CENTS

            return BigDecimal(valueToDivide).divide(divider)
        }

        private fun needToAddLastZero(beforeDot: Int, string: String): Boolean =
            foundPoint(beforeDot) && pointIsInSecondLastPosition(beforeDot, string) &&
                    stringIsBiggerThanTwo(string)

        private fun stringIsBiggerThanTwo(string: String) =
            string.length >= 2

        private fun pointIsInSecondLastPosition(beforeDot: Int, string: String): Boolean =
            beforeDot == string.length - 2

        private fun foundPoint(beforeDot: Int): Boolean =
            beforeDot > -1

        fun isValidNumber(string: String?): Boolean {
            // Rejects null, blank, more than one dot, nothing left after removing dots and commas,
            // or any remaining non-digit; the return inside apply exits this method.
            if (string.isNullOrEmpty() || string.isBlank()) return false

            var countDots = 0
            for (i in string.indices) if (string[i] == '.') countDots++
            if (countDots > 1) return false

            return removeExpectedChars(string).apply {
                if (this.isEmpty()) return false
            }.all { it.isDigit() }
        }

        private fun removeExpectedChars(string: String): String {
            return string.replace(".", "").replace(",", "").trim()
        }
    }

    companion object {
        private val CENTS = BigDecimal(100)
    }
}
