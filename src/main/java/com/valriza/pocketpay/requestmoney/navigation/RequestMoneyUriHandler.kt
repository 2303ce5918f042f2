/*
 * Converts RequestMoneyData to and from a Uri under the request-money feature's start Uri, holding
 * each field as a query parameter. `geteUriFromData` builds the link and `getDataFromUri` reads it
 * back with the same key constants. A field that is null when written comes back as null, and
 * `isPhone` comes back as false when its parameter is missing.
 */
package com.valriza.pocketpay.requestmoney.navigation

import android.net.Uri

import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.requestmoney.model.RequestMoneyData

import kotlin.jvm.JvmStatic

class RequestMoneyUriHandler {

    companion object {

        /**
         * Both methods use these keys, so the writing side and the reading side cannot drift
         * apart.
         */
        private const val PARAM_AMOUNT = "amount"

        private const val PARAM_PAYMENT_METHOD = "paymentMethod"

        private const val PARAM_IDENTIFIER = "identifier"

        private const val PARAM_IS_PHONE = "isPhone"

        private const val PARAM_DISPLAY_NAME = "displayName"

        private const val PARAM_IMAGE_LINK = "imageLink"

        @JvmStatic
        fun geteUriFromData(data: RequestMoneyData): Uri {
            // isPhone is always written. Other fields are added only when they are non-null, so
            // getDataFromUri reads missing ones back as null. Text values are encoded, e.g.
            // "?isPhone=true&displayName=Ana%20%26%20Luis".
            val uri = "?" +
                "$PARAM_IS_PHONE=${data.isPhone}" +
                (if(data.identifier == null) "" else "&$PARAM_IDENTIFIER=${Uri.encode(data.identifier)}") +
                (if(data.displayName == null) "" else "&$PARAM_DISPLAY_NAME=${Uri.encode(data.displayName)}") +
                (if(data.amount == null) "" else "&$PARAM_AMOUNT=${data.amount}") +
                (if(data.paymentMethod == null) "" else "&$PARAM_PAYMENT_METHOD=${data.paymentMethod}") +
                (if(data.imageLink == null) "" else "&$PARAM_IMAGE_LINK=${Uri.encode(data.imageLink)}")
            // `withAppendedPath` adds the string as already-encoded path text. Turning the result
            // into a string and parsing it again lets the "?" part be read as the query by
            // `getQueryParameter`.
            return Uri.parse(
                Uri.withAppendedPath(Features.REQUEST_MONEY.startUri, uri).toString()
            )
        }

        @JvmStatic
        fun getDataFromUri(uri: Uri): RequestMoneyData {
            // `getQueryParameter` decodes values and returns null for absent keys. `isPhone` uses
            // `toBoolean`, so only "true" in any case gives true: "TRUE" gives true, while "yes"
            // or a missing key gives false.
            return RequestMoneyData(
                identifier = uri.getQueryParameter(PARAM_IDENTIFIER),
                displayName = uri.getQueryParameter(PARAM_DISPLAY_NAME),
                amount = uri.getQueryParameter(PARAM_AMOUNT),
                paymentMethod = uri.getQueryParameter(PARAM_PAYMENT_METHOD),
                isPhone = (uri.getQueryParameter(PARAM_IS_PHONE))?.toBoolean() ?: false,
                imageLink = uri.getQueryParameter(PARAM_IMAGE_LINK)
            )
        }
    }

}
