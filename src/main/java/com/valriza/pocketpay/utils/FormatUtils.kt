/*
 * Formats dates, currency, money and phone numbers for display. Two approaches are used.
 * String.format with the es-MX locale serves the formatCurrency family. Shared DecimalFormat
 * instances, with separators pinned to '.' and ',', serve the formatMoney family. The superscript
 * variant uses the fixed two-decimal patterns so that it can style the last three characters as
 * cents.
 */
package com.valriza.pocketpay.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import timber.log.Timber
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtils {

    private val localMX = Locale("es", "MX")
    private val decimalFormatSymbols = DecimalFormatSymbols()
    private val decimalFormat: DecimalFormat
    private val decimalFormatWithCents: DecimalFormat
    private val decimalFormatWOSymbol: DecimalFormat
    private val decimalFormatWOSymbol2: DecimalFormat

    /**
     * Pins the separators so DecimalFormat output does not depend on the device locale.
     */
    init {
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ','
        // The '#' decimals drop trailing zeros, so 1234.5 becomes "$1,234.5" and 1234 becomes
        // "$1,234". The "0.00" patterns always print two decimals, so 1234.5 becomes "$1,234.50".
        decimalFormat = DecimalFormat("$###,###.##", decimalFormatSymbols)
        decimalFormatWithCents = DecimalFormat("$###,##0.00", decimalFormatSymbols)
        decimalFormatWOSymbol = DecimalFormat("###,##0.00", decimalFormatSymbols)
        decimalFormatWOSymbol2 = DecimalFormat("###,###.##", decimalFormatSymbols)
    }

    fun formatDate(date: Date, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(date)

    /**
     * Adds grouping and two decimals under es-MX, so 1234.5 becomes "$1,234.50".
     */
    fun formatCurrency(input: Double) = String.format(localMX, "$%,.2f", input)

    fun formatCurrency(input: String) = try {
        // Has no grouping flag, so "1234.5" becomes "$1234.50". Non-numeric input gives "$0".
        String.format(localMX, "$%.2f", input.toDouble())
    } catch (nfe: NumberFormatException) {
        Timber.e(nfe)
        "$0"
    }

    fun formatCurrencyWOCents(input: String) = try {
        // Rounds to whole units, so "1234.5" becomes "$1,235".
        String.format(localMX, "$%,.0f", input.toDouble())
    } catch (nfe: NumberFormatException) {
        Timber.e(nfe)
        "$0"
    }

    fun formatMoney(amount: Float): String {
        return decimalFormat.format(amount)
    }

    fun formatMoney(amount: Double): String {
        return decimalFormat.format(amount)
    }

    fun formatMoney(bigDecimal: BigDecimal): String {
        return decimalFormat.format(bigDecimal)
    }

    fun formatMoneyWOSign(bigDecimal: BigDecimal): String {
        return decimalFormatWOSymbol.format(bigDecimal)
    }

    fun formatMoneyWOSign2(bigDecimal: BigDecimal): String {
        return decimalFormatWOSymbol2.format(bigDecimal)
    }

    /**
     * Keeps only the last ten characters and splits them 2-4-4. For example, "+525512345678"
     * becomes "55 1234 5678". Input shorter than ten characters makes substring throw, and the
     * input is returned as is.
     */
    fun formatPhone(phone: String): String = try {
        String.format(
            "%s %s %s", phone.substring(phone.length - 10, phone.length - 8),
            phone.substring(phone.length - 8, phone.length - 4),
            phone.substring(phone.length - 4, phone.length)
        )
    } catch (e: Exception) {
        phone
    }

    fun formatMoneyWithCentsSuperscript(bigDecimalAmount: BigDecimal) =
        formatMoneyWithCentsSuperscriptOption(bigDecimalAmount = bigDecimalAmount, withSymbol = true)

    fun formatMoneyWithCentsSuperscriptOption(bigDecimalAmount: BigDecimal, withSymbol: Boolean): SpannableStringBuilder {
        // Both patterns force two decimals. This guarantees that the last three characters are the
        // separator plus cents.
        val formattedAmount = if (withSymbol) decimalFormatWithCents.format(bigDecimalAmount) else decimalFormatWOSymbol.format(bigDecimalAmount)
        val spannableAmountString = SpannableStringBuilder(formattedAmount)
        // For "$1,234.50", the span covers ".50", which is shown superscripted, at 40% size, and
        // bold.
        val start = formattedAmount.length - 3
        val end = formattedAmount.length
        spannableAmountString.setSpan(
            SuperscriptSpan(),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableAmountString.setSpan(
            RelativeSizeSpan(0.4f),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableAmountString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableAmountString
    }

}
