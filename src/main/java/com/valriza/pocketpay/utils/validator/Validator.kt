/*
 * Text watcher and input filter that also reports value, validity and full length.
 */
package com.valriza.pocketpay.utils.validator

import android.text.InputFilter
import android.text.TextWatcher

interface Validator: TextWatcher, InputFilter {
    fun getValue(): String?
    fun isValid(): Boolean
    fun hasFullLength(): Boolean
}
