/*
 * Text helpers for input and display. One keeps only digits, one swaps acute-accented vowels for
 * plain ones, and two turn bracket-marked text into a SpannableString with the brackets removed
 * and the marked part styled. Both span helpers build a ColorStateList whose four states all hold
 * one color, so the styled text shows the same color in every state. They apply that color
 * together with bold through a TextAppearanceSpan.
 */
package com.valriza.pocketpay.utils.validator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R

object StringHelper {

    /**
     * Keeps the characters for which Character.isDigit is true, so "(55) 1234-5678" gives
     * "5512345678", and empty input gives an empty string.
     */
    @JvmStatic
    fun getDigitsOnlyString(numString: String): String {
        val digitsOnly = StringBuilder()

        for (char in numString.toCharArray()) {
            if (Character.isDigit(char)) {
                digitsOnly.append(char)
            }
        }
        return digitsOnly.toString()
    }

    /**
     * Only the five vowels with an acute accent, in lower and upper case, are replaced. Other
     * marks, such as ñ or ü, stay as they are.
     */
    fun getStringWithoutAccents(string: String): String {
        return string
            .replace('á', 'a')
            .replace('é', 'e')
            .replace('í', 'i')
            .replace('ó', 'o')
            .replace('ú', 'u')
            .replace('Á', 'A')
            .replace('É', 'E')
            .replace('Í', 'I')
            .replace('Ó', 'O')
            .replace('Ú', 'U')
    }

    /**
     * Styles only the part between the first "[" and the first "]". The text is expected to hold
     * that pair, in that order.
     */
    fun getStringWithBold(context: Context, text: String): SpannableString {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.body_text_color),
            ContextCompat.getColor(context, R.color.body_text_color),
            ContextCompat.getColor(context, R.color.body_text_color),
            ContextCompat.getColor(context, R.color.body_text_color)
        )

        val myList = ColorStateList(states, colors)
        val textStyle =
            TextAppearanceSpan(null, Typeface.BOLD, -1, myList, null)

        // For "Pay [now]", "[" sits at 4 and "]" at 8, giving a span from 4 to 7, which is "now"
        // once both brackets are gone.
        val indexSpamStart = text.indexOf("[")
        // The "[" before the closing bracket is removed, so the end shifts back by one
        val indexSpamEnd = text.indexOf("]") - 1
        val textWithoutSpam =
            text.replace("[","")
                .replace("]","")
        val spamText = SpannableString(textWithoutSpam)
        spamText.setSpan(textStyle, indexSpamStart, indexSpamEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spamText
    }

    /**
     * Unlike getStringWithBold, this styles every bracketed pair and uses the given color
     * resource.
     */
    fun getStringWithColor(context: Context, text: String, @ColorRes idColor: Int): SpannableString {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, idColor),
            ContextCompat.getColor(context, idColor),
            ContextCompat.getColor(context, idColor),
            ContextCompat.getColor(context, idColor)
        )

        val myList = ColorStateList(states, colors)
        var textISO = text
        val listOfindexOfSpamText: ArrayList<Pair<Int, Int>> = arrayListOf()
        var indexSpamStart: Int
        var indexSpamEnd: Int
        // Each pass records the range of the first pair and removes those two brackets, so later
        // indexes are read from the already shortened text. For "[a] and [bc]" the ranges are 0 to
        // 1 and then 6 to 8. The loop stops once no "[" is left.
        do {
            indexSpamStart = textISO.indexOf("[")
            indexSpamEnd = textISO.indexOf("]") - 1
            if (indexSpamStart > -1 && indexSpamEnd > -1) {
                listOfindexOfSpamText.add(Pair(indexSpamStart, indexSpamEnd))
                textISO = textISO.replaceFirst("[", "")
                textISO = textISO.replaceFirst("]", "")
            }
        } while (indexSpamStart > -1)
        val coloredText = SpannableString(textISO)
        for (indexPair in listOfindexOfSpamText) {
            // A span object can only be attached once, so each range gets its own
            val textStyle =
                TextAppearanceSpan(null, Typeface.BOLD, -1, myList, null)
            coloredText.setSpan(
                textStyle,
                indexPair.first, indexPair.second, Spannable.SPAN_INTERMEDIATE
            )
        }
        return coloredText
    }
}
