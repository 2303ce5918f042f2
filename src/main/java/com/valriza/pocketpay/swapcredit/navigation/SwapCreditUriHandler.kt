/*
 * Converts SwapCreditNavigationData to and from a URI under the swap-credit feature's start URI,
 * with four query parameters: minAmount, maxAmount, steps and fees. getUriFromData writes the
 * parameters as text, and getDataFromUri reads them back into a money range plus a float array.
 * getDataFromUri returns null unless all four parameters are present. A value that is present but
 * malformed throws NumberFormatException instead of returning null. Writing and then reading the
 * same data gives back equal fields, because BigDecimal and Float text parses back to the same
 * value.
 */
package com.valriza.pocketpay.swapcredit.navigation

import android.net.Uri
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.swapcredit.model.SwapCreditNavigationData
import com.valriza.pocketpay.view.ViewAmountSlider
import java.math.BigDecimal

class SwapCreditUriHandler {
    companion object {

        private const val PARAM_MIN_AMOUNT = "minAmount"
        private const val PARAM_MAX_AMOUNT = "maxAmount"
        private const val PARAM_STEPS = "steps"
        private const val PARAM_FEES = "fees"

        @JvmStatic
        fun getDataFromUri(uri: Uri): SwapCreditNavigationData? {

            // A missing parameter gives null here; a value such as "abc" makes toBigDecimal throw.
            val minAmount = if (uri.getQueryParameter(PARAM_MIN_AMOUNT) != null)
                uri.getQueryParameter(PARAM_MIN_AMOUNT)?.toBigDecimal()
            else null

            val maxAmount = if (uri.getQueryParameter(PARAM_MAX_AMOUNT) != null)
                uri.getQueryParameter(PARAM_MAX_AMOUNT)?.toBigDecimal()
            else null

            // steps must be integer text: "10" works, but "10.0" throws.
            val steps = if (uri.getQueryParameter(PARAM_STEPS) != null)
                uri.getQueryParameter(PARAM_STEPS)?.toInt()
            else null

            val fees = if (uri.getQueryParameter(PARAM_FEES) != null)
                uri.getQueryParameter(PARAM_FEES)?.split(",")
            else null
            // Every comma-separated item must parse as a float. An empty fees value splits to one
            // empty item, and that is read as no fees.
            val feesParsed = arrayListOf<Float>()
            fees?.takeIf { it != listOf("") }?.forEach {
                feesParsed.add(it.toFloat())
            }

            // fees only needs to be present, so "fees=" still builds data, with an empty array.
            // For example, minAmount=100, maxAmount=5000, steps=10, fees=1.5,2 gives a range of
            // 100 to 5000 in 10 steps and fees [1.5, 2.0].
            return if (minAmount != null && maxAmount != null && steps != null && fees != null)
                SwapCreditNavigationData(
                    ViewAmountSlider.MoneyRangeView(
                        minAmount, maxAmount, steps
                    ),
                    feesParsed.toFloatArray())
            else null
        }

        @JvmStatic
        fun getUriFromData(data: SwapCreditNavigationData): Uri {
            // Starts with "?" so the joined text becomes the query part once it is appended to the
            // start URI.
            var uriString: String = "?$PARAM_MIN_AMOUNT=${data.moneyRange.minAmount}"
            uriString += "&$PARAM_MAX_AMOUNT=${data.moneyRange.maxAmount}"
            uriString += "&$PARAM_STEPS=${data.moneyRange.steps}"
            // Float text uses "." as the decimal point, so the comma separator cannot collide with
            // the numbers; an empty array writes "fees=".
            uriString += "&$PARAM_FEES=${data.fees.joinToString(",")}"

            // withAppendedPath adds the text as an encoded path. Parsing the resulting string
            // again makes Uri read everything after "?" as the query, which getQueryParameter
            // needs.
            return Uri.parse(Uri.withAppendedPath(Features.SWAP_CREDIT.startUri, uriString).toString())
        }
    }
}
