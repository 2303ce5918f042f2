/*
 * Gives each tip colour scheme three colour resources: main background, bubble background and
 * bubble text, taken from the 100, 300 and 700 shades of one auxiliary palette.
 */
package com.valriza.pocketpay.dashboard.model.enums

import androidx.annotation.ColorRes
import com.valriza.pocketpay.R

enum class ColorScheme(
        @ColorRes val backgroundMain: Int,
        @ColorRes val backgroundBubble: Int,
        @ColorRes val textBubble: Int) {
    GREEN(R.color.auxiliary_color_absent_100, R.color.auxiliary_color_absent_300, R.color.auxiliary_color_absent_700),
    GRAPE(R.color.auxiliary_color_grape_100, R.color.auxiliary_color_grape_300, R.color.auxiliary_color_grape_700),
    MALIBU(R.color.auxiliary_color_malibu_100, R.color.auxiliary_color_malibu_300, R.color.auxiliary_color_malibu_700)
}
