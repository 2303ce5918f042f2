/*
 * Tip kinds, each with a lookup code, a colour scheme and a bubble label string; codes must stay
 * unique for getTipTypeFromInt.
 */
package com.valriza.pocketpay.dashboard.model.enums

import androidx.annotation.StringRes
import com.valriza.pocketpay.R

enum class TipTypes(val code: Int, val colorSheme: ColorScheme, @StringRes val bubbleStr: Int){
    NEW(1, ColorScheme.GREEN, R.string.new_tip),
    PROMO(2, ColorScheme.GRAPE, R.string.promo_tip),
    ADVISE(3, ColorScheme.MALIBU, R.string.advise_tip)
}
