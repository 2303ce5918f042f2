package com.valriza.pocketpay.utils.validator

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase

import io.card.payment.CardType

/**
 * Handles formatting of credit card numbers for simultaneous user input
 * while validating the card number does not exceed the valid card length.
 */
class CardNumberValidator(
        private val platformConfigUseCase: IGetPlatformConfigUseCase,
        private val withClabes: Boolean,
        private val viewErrors: TextInputLayout? = null
) : Validator{

    /**
     * Digits-only copy of the field, refreshed on each edit while active, and the input to every
     * validity check.
     */
    private var value: String? = null

    /**
     * Tells us if the text should be formatted for simultaneous input
     * rather than just updated afterwards to a particular card number.
     */
    var active = true
    /**
     * filter sets this to a spacer index when a deletion starts on a space. afterTextChanged then
     * also removes the digit before it, and 0 means nothing is pending.
     */
    private var spacerToDelete = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun getValue(): String? {
        return this.value
    }

    /**
     *
     * When using afterTextChanged, a TextWatcher.beforeTextChange() behaves like InputFilter
     * TextWatcher.beforeTextChanged() is only for tracking ( no responding )
     * and TextWatcher.AfterTextChanged already contains the result.
     *
     * @param source
     */
    override fun afterTextChanged(source: Editable) {

        if (active) {
            // Digits are captured before spacing is rewritten, so the value never contains spaces.
            value = StringHelper.getDigitsOnlyString(source.toString())

            val type = CardType.fromCardNumber(getValue())

            // A backspace on a spacer is pending, so the digit just before the removed space is
            // deleted too.
            if (spacerToDelete > 1) {
                val delFrom = spacerToDelete - 1
                val delTo = spacerToDelete
                spacerToDelete = 0
                if (delTo > delFrom) source.delete(delFrom, delTo)
            }

            var i = 0

            // Inserts a space at each group boundary and deletes spaces anywhere else. After a
            // deletion, i-- rechecks the character that shifted into place.
            while (i < source.length) {
                val c = source[i]
                // With CLABEs enabled, positions 4, 9, 14 and 19 are always spacer slots, whatever
                // card type is detected.
                if (type.numberLength() == 15 && (i == 4 || i == 11)
                        || (type.numberLength() == 16 || type.numberLength() == 14) && (i == 4 || i == 9 || i == 14)
                        || (withClabes && (i == 4 || i == 9 || i == 14 || i == 19))) {
                    if (c != ' ') source.insert(i, " ")
                } else if (c == ' ') {
                    source.delete(i, i + 1)
                    i--
                }
                i++
            }

            if (isValid()) {
                viewErrors?.error = null
            } else {
                viewErrors?.error = "No es un número válido"
            }
        }
    }

    /**
     * Checks that the card number matches the card type's full length.
     *
     * @return True if the card number is the correct length, false otherwise.
     */
    override fun hasFullLength(): Boolean {
        if (TextUtils.isEmpty(getValue())) {
            return false
        }
        val type = CardType.fromCardNumber(getValue())
        // With CLABEs enabled, 18 digits count as full regardless of the detected card type.
        if (withClabes) {
            if (getValue()!!.length == 18) {
                return true
            }
        }
        return getValue()!!.length == type.numberLength()
    }

    /**
     * Checks that the credit card number is valid using the Luhn check.
     *
     * @return `true` if the card number is valid, false otherwise.
     */
    override fun isValid(): Boolean {
        if (!hasFullLength()) {
            return false
        }
        // 18 digits are checked as a CLABE and any other length with Luhn.
        if (withClabes) {
            if (getValue() != null && getValue()!!.length == 18) {
                if (!ClabeValidator.isClabeInterbancaria(getValue())) {
                    return false
                }
            } else if (!isLuhnValid(getValue())) {
                return false
            }
        } else {
            if (!isLuhnValid(getValue())) {
                return false
            }
        }
        // A number starting with a configured swap BIN fails even when its checksum passes.
        return if (isSwapCard(getValue())) {
            false
        } else true
    }

    fun isAmex(cardNumber: String?): Boolean {
        return CardType.fromCardNumber(cardNumber) == CardType.AMEX
    }

    /**
     * Checks that the first digits of the card number do not match any known
     * invalid prefixes.
     *
     * @param cardNumber The card number to validate.
     * @return `true` if the card number is an invalid type, false otherwise.
     */
    fun isSwapCard(cardNumber: String?): Boolean {
        if (cardNumber == null) {
            return false
        }
        // swapBines is a comma-separated list of prefixes compared exactly, with no trimming, so
        // "4111,5200" gives two prefixes.
        val bins = platformConfigUseCase.getPlatformConfig().swapBines.split(Regex(",")).toTypedArray()
        for (bin in bins) {
            if (bin.isNotEmpty() && cardNumber.length >= bin.length) {
                val swapCardSubString = cardNumber.substring(0, bin.length)
                if (swapCardSubString == bin) {
                    return true
                }
            }
        }
        return false
    }


    /**
     *
     * When using InputFilter which changes the character length,
     * it tends to mess with the cursor position because the text was already changed,
     * you will have to keep track what modifications you've made to the new character
     * and re-modify the cursor position yourself.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {

        var end = end

        if (active) {

            // Builds the text as it would look after this edit, so the length is measured on the
            // result.
            val sourcetmp = SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString()

            val tmp = StringHelper.getDigitsOnlyString(sourcetmp)

            val type = CardType.fromCardNumber(tmp)

            // Returning "" rejects the edit outright when the digits would exceed the type's
            // length, or 18 when CLABEs are enabled.
            if (!withClabes && tmp.length > type.numberLength()) {
                return ""
            }

            if (withClabes && tmp.length > 18) {
                return ""
            }

            val sourceAsSpannableBuilder = SpannableStringBuilder(source)

            // The spacer set is chosen from the text before the edit, so CLABE spacing starts only
            // once more than 16 digits are already present.
            val spacers: IntArray =

                if (type.numberLength() == 15) AMEX_SPACER
                else if (StringHelper.getDigitsOnlyString(dest.toString()).length > 16) CLABE_SPACER
                else NORMAL_SPACER

            var x = 0
            val diff = dend - dstart

            while (x < spacers.size) {

                // A pure deletion starting on a space is recorded for afterTextChanged.
                if (source.isEmpty() && dstart == spacers[x] && dest[dstart] == ' ') {
                    spacerToDelete = spacers[x]
                }

                // When a spacer index falls inside the inserted range, a space is added there
                // unless one is present, and end grows to match.
                if (dstart - diff <= spacers[x] && dstart + end - diff >= spacers[x]) {
                    val pos = spacers[x] - dstart
                    if (pos == end || pos >= 0 && pos < end && sourceAsSpannableBuilder[pos] != ' ') {
                        sourceAsSpannableBuilder.insert(pos, " ")
                        end++
                    }
                }
                x++
            }

            return sourceAsSpannableBuilder
        }

        return source
    }

    companion object {

        /**
         * These are indexes in the spaced text. 4 and 11 give 4-6-5 groups, 4, 9 and 14 give
         * 4-4-4-4, and adding 19 fits 18 CLABE digits.
         */
        private val AMEX_SPACER = intArrayOf(4, 11)

        private val NORMAL_SPACER = intArrayOf(4, 9, 14)

        private val CLABE_SPACER = intArrayOf(4, 9, 14, 19)

        /**
         * Luhn check of the given card number.
         */
        fun isLuhnValid(input: String?): Boolean {
            return LuhnNumberValidator.isValidCard(input)
        }
    }
}
