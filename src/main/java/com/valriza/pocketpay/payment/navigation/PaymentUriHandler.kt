/*
 * Turns a PaymentData into a link and back, and picks the navigation screen a payment flow starts
 * on. getUriFromData writes each non-null field as a query parameter after the pay-to-contact
 * start link. getDataFromUri reads those parameters back and also accepts idUser and desc, which
 * the writer never produces. getStartDestination only reads the data, so it works the same on a
 * built or a parsed PaymentData.
 */
package com.valriza.pocketpay.payment.navigation

import android.net.Uri
import com.valriza.pocketpay.R
import com.valriza.pocketpay.dashboard.model.Features
import kotlin.jvm.JvmStatic

class PaymentUriHandler {
    companion object {
        const val PARAM_TYPE = "type"
        const val PARAM_IDENTIFIER = "identifier"
        const val PARAM_ID_USER = "idUser"
        const val PARAM_DISPLAY_NAME = "displayName"
        const val PARAM_TRANSACTION_ID = "transactionId"
        const val PARAM_AMOUNT = "amount"
        const val PARAM_PAYMENT_METHOD = "paymentMethod"
        const val PARAM_IMAGE_IDENTIFIER = "imageIdentifier"
        const val PARAM_DESCRIPTION = "imageDescription"
        const val PARAM_DESCRIPTION_SEND_MONEY = "desc"
        const val PARAM_IS_CASH_IN = "isCashIn"
        const val PARAM_SOURCE_TYPE = "sourceType"

        @JvmStatic
        fun getStartDestination(data: PaymentData): Int {
            // The branches are tried in order, so a group payment always opens paymentFragment2.
            // For example, PAY_TO_ACCOUNT with an identifier and no displayName opens
            // createEditReceiverFragment. The same with a displayName falls to the else branch and
            // opens paymentFragment2, and no identifier with no transactionId opens
            // pickContactsFragment2.
            return when {
                data.type == PaymentType.PAY_TO_GROUP.name -> R.id.paymentFragment2
                data.identifier != null && (data.type == PaymentType.CASH_IN.name || data.type == PaymentType.PAY_TO_CONTACT.name) -> R.id.paymentFragment2
                data.identifier != null && data.displayName == null -> R.id.createEditReceiverFragment
                else -> if(data.identifier == null && data.transactionId == null) R.id.pickContactsFragment2 else R.id.paymentFragment2
            }
        }

        @JvmStatic
        fun getUriFromData(data: PaymentData): Uri {
            // Each later value goes through Uri.encode, so characters such as & or = inside it
            // cannot split the parameter list, while type is appended as it stands.
            var uriParams = "?$PARAM_TYPE=${data.type}"
            uriParams += if (data.identifier == null) "" else "&$PARAM_IDENTIFIER=${Uri.encode(data.identifier.toString())}"
            uriParams += if (data.displayName == null) "" else "&$PARAM_DISPLAY_NAME=${Uri.encode(data.displayName.toString())}"
            uriParams += if (data.transactionId == null) "" else "&$PARAM_TRANSACTION_ID=${Uri.encode(data.transactionId.toString())}"
            uriParams += if (data.amount == null) "" else "&$PARAM_AMOUNT=${Uri.encode(data.amount.toString())}"
            uriParams += if (data.paymentMethod == null) "" else "&$PARAM_PAYMENT_METHOD=${Uri.encode(data.paymentMethod.toString())}"
            uriParams += if (data.imageIdentifier == null) "" else "&$PARAM_IMAGE_IDENTIFIER=${Uri.encode(data.imageIdentifier.toString())}"
            uriParams += if (data.description == null) "" else "&$PARAM_DESCRIPTION=${Uri.encode(data.description.toString())}"
            uriParams += if (data.sourceType == null) "" else "&$PARAM_SOURCE_TYPE=${Uri.encode(data.sourceType.toString())}"
            // isCashIn is always written, so the reader finds it even when false.
            uriParams += "&$PARAM_IS_CASH_IN=${data.isCashIn}"
            // The query text is appended to the start link and the result is re-parsed from its
            // string, so the part after ? can be read back as a query.
            return Uri.parse(Uri.withAppendedPath(Features.PAY_TO_CONTACT.startUri, uriParams).toString())
        }

        @JvmStatic
        fun getDataFromUri(uri: Uri): PaymentData {
            var type = uri.getQueryParameter(PARAM_TYPE)
            val sourceType = uri.getQueryParameter(PARAM_SOURCE_TYPE)
            var identifier = uri.getQueryParameter(PARAM_IDENTIFIER)

            // A link without identifier falls back to idUser. A link without type gets type
            // PAY_TO_CONTACT, with or without identifier.
            if(identifier == null) {
                identifier = uri.getQueryParameter(PARAM_ID_USER)
                if(type == null) {
                    type = PaymentType.PAY_TO_CONTACT.name
                }
            }

            val displayName = uri.getQueryParameter(PARAM_DISPLAY_NAME)
            val transactionId = uri.getQueryParameter(PARAM_TRANSACTION_ID)
            val amount = uri.getQueryParameter(PARAM_AMOUNT)
            val paymentMethod = uri.getQueryParameter(PARAM_PAYMENT_METHOD)
            val imageIdentifier = uri.getQueryParameter(PARAM_IMAGE_IDENTIFIER)
            var description = uri.getQueryParameter(PARAM_DESCRIPTION)
            if (description == null) { // fall back to the send-money description parameter
                description = uri.getQueryParameter(PARAM_DESCRIPTION_SEND_MONEY)
            }
            // A missing parameter, or any text other than true in any letter case, gives false.
            val isCashIn = uri.getQueryParameter(PARAM_IS_CASH_IN)?.toBoolean() ?: false

            // For example, ?idUser=42 yields identifier 42 and type PAY_TO_CONTACT, which
            // getStartDestination sends to paymentFragment2.
            return PaymentData(identifier, displayName, transactionId, amount, paymentMethod, imageIdentifier, description, isCashIn, type ?: PaymentType.PAY_TO_CONTACT.name, sourceType)
        }
    }
}
