/*
 * Reads the first item of the primary clipboard clip. It removes surrounding whitespace and inner
 * spaces, and returns the text only if it passes the CLABE check or the Luhn check; otherwise it
 * returns null.
 */
package com.valriza.pocketpay.utils

import android.content.ClipboardManager
import android.content.Context
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.valriza.pocketpay.utils.validator.ClabeValidator

class ClipboardUtils {

    companion object {
        fun getCardClabeFromClipboard(context: Context): String? {
            var cardOrClabe: String? = null
            try {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboard.primaryClip
                val item = clip?.getItemAt(0)

                // "1234 5678" becomes "12345678", so pasted numbers with grouping spaces still
                // validate.
                cardOrClabe = item?.let { data -> data.text.trim().toString().replace(" ", "") }
                if (cardOrClabe != null && !(ClabeValidator.isClabeInterbancaria(cardOrClabe) || CardNumberValidator.isLuhnValid(cardOrClabe))) {
                    cardOrClabe = null
                }
            } catch (ex: Exception) {

            }
            return cardOrClabe
        }
    }
}
