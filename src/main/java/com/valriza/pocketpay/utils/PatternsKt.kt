/*
 * Holds the precompiled patterns used by the classifier and by Java callers.
 */
@file:JvmName("PatternsKt")

package com.valriza.pocketpay.utils

import android.util.Patterns
import java.util.regex.Pattern

@JvmField
val BankNumberPattern: Pattern = Pattern.compile("^(\\d{16})\$")
val phoneRegex = "^(((\\d){10})|([+](\\d){13}))\$".toRegex()
val clabeRegex = "^(\\d{18})\$".toRegex()
val bankNumberRegex = "^(\\d{16})\$".toRegex()
val emailRegex = Patterns.EMAIL_ADDRESS.toRegex()
val claveElectorPattern: Pattern = Pattern.compile("[A-Z]{6}[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|1[0-9]|2[0-9]|3[0-1])(0[1-9]|1[0-9]|2[0-9]|3[0-2]|87|88)[HM]{1}[0-9]{3}")
