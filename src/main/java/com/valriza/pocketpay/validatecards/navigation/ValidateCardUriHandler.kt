/*
 * Turns card-validation data into deep-link URIs under the VALIDATE_CARD feature's start URI,
 * reads them back, and picks the first screen of the validation graph. The builders write values
 * as query parameters, getDataFromUri rebuilds a ValidateCardInfo from them, and
 * getStartDestination maps the decoded state to a fragment id or a negative finish code. The
 * parameter-name constants serve both directions, so renaming one changes the link format on both
 * sides.
 */
package com.valriza.pocketpay.validatecards.navigation

import android.net.Uri
import com.valriza.pocketpay.R
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.ValidateCardInfo
import com.valriza.pocketpay.validatecards.ValidateCardState
import kotlin.jvm.JvmStatic

class ValidateCardUriHandler {

    companion object {
        /**
         * Returned by getStartDestination instead of a fragment id, meaning the flow finishes and
         * shows the matching dialog.
         */
        const val FINISH_AND_SHOW_IN_REVIEW_DIALOG = -10
        const val FINISH_AND_SHOW_INVALID_CARD_DIALOG = -11
        const val FINISH_AND_SHOW_VERIFIED_DIALOG = -12
        private const val PARAM_CARD_ID = "cardId"
        private const val PARAM_CARD_NUMBER = "cardNumber"
        private const val PARAM_COMES_FROM_ADD_CARD = "comesFromAddCard"
        private const val PARAM_FIRST_CHARGE = "firstCharge"
        private const val PARAM_CAN_RECHARGE = "canRecharge"
        private const val PARAM_STATE = "state"
        private const val PARAM_COMES_FROM_SERVER_RESPONSE = "comesFromServerResponse"

        @JvmStatic
        fun getUriFromId(
            cardId: String,
            cardNumber: String,
            comesFromAddCard: Boolean,
            comesFromServerResponse: Boolean = false
        ): Uri {
            // For cardId "12", cardNumber "4111" and comesFromAddCard true, the text becomes
            // ?cardId=12&cardNumber=4111&comesFromAddCard=true&comesFromServerResponse=false.
            var deepLinkUri = "?$PARAM_CARD_ID=$cardId"
            deepLinkUri += "&$PARAM_CARD_NUMBER=$cardNumber"
            deepLinkUri += "&$PARAM_COMES_FROM_ADD_CARD=$comesFromAddCard"
            deepLinkUri += "&$PARAM_COMES_FROM_SERVER_RESPONSE=$comesFromServerResponse"

            // The query text is appended as a path segment, so the result is re-parsed from its
            // string to have the part after "?" read as the query.
            return Uri.parse(
                Uri.withAppendedPath(Features.VALIDATE_CARD.startUri, deepLinkUri).toString()
            )
        }

        /**
         * Requires a non-null flowResponse, or the !! calls below throw; unlike getUriFromId, it
         * writes the three flow fields and always sets comesFromServerResponse to true.
         */
        @JvmStatic
        fun getUriFromData(data: ValidateCardInfo): Uri {
            var deepLinkUri = "?$PARAM_CARD_ID=${data.cardId}"
            deepLinkUri += "&$PARAM_CARD_NUMBER=${data.cardNumber}"
            deepLinkUri += "&$PARAM_CAN_RECHARGE=${data.flowResponse!!.canRecharge}"
            // The state's string form, which getDataFromUri turns back with getStateFromString.
            deepLinkUri += "&$PARAM_STATE=${data.flowResponse!!.state.state}"
            deepLinkUri += "&$PARAM_FIRST_CHARGE=${data.flowResponse!!.firstCharge}"
            deepLinkUri += "&$PARAM_COMES_FROM_ADD_CARD=${data.comesFromAddCard}"
            deepLinkUri += "&$PARAM_COMES_FROM_SERVER_RESPONSE=true"

            return Uri.parse(
                Uri.withAppendedPath(Features.VALIDATE_CARD.startUri, deepLinkUri).toString()
            )
        }

        @JvmStatic
        fun getDataFromUri(uri: Uri): ValidateCardInfo? {
            // Only cardId, cardNumber and comesFromAddCard are required; without any one of them
            // the URI is not treated as validation data.
            if (!uri.queryParameterNames.contains(PARAM_CARD_ID) || !uri.queryParameterNames.contains(
                    PARAM_CARD_NUMBER
                ) || !uri.queryParameterNames.contains(PARAM_COMES_FROM_ADD_CARD)
            ) {
                return null
            }
            val cardId = uri.getQueryParameter(PARAM_CARD_ID)
            val cardNumber = uri.getQueryParameter(PARAM_CARD_NUMBER)
            // toBoolean yields true only for "true" in any letter case; a missing parameter gives
            // null.
            val canRecharge = uri.getQueryParameter(PARAM_CAN_RECHARGE)?.toBoolean()
            val state = uri.getQueryParameter(PARAM_STATE)
            val firstCharge = uri.getQueryParameter(PARAM_FIRST_CHARGE)?.toBoolean()
            val comesFromAddCard = uri.getQueryParameter(PARAM_COMES_FROM_ADD_CARD)!!.toBoolean()
            val comesFromServerResponse =
                uri.getQueryParameter(PARAM_COMES_FROM_SERVER_RESPONSE)!!.toBoolean()

            var deserializedFlowResponse: ValidateCardFlowResponse? = null
            // The flow response is rebuilt only when all three flow fields are present, so a URI
            // from getUriFromId decodes with a null flowResponse.
            if (firstCharge != null && state != null && canRecharge != null) {
                deserializedFlowResponse = ValidateCardFlowResponse(
                    canRecharge,
                    ValidateCardState.getStateFromString(state),
                    firstCharge
                )
            }

            return ValidateCardInfo(
                cardId!!,
                cardNumber!!,
                deserializedFlowResponse,
                comesFromAddCard,
                comesFromServerResponse
            )
        }

        @JvmStatic
        fun getStartDestination(data: ValidateCardInfo): Int {
            // A null flowResponse makes the state null, which falls to the else branch.
            return when (data.flowResponse?.state) {
                ValidateCardState.RANDOM_CHARGE -> {
                    // With state RANDOM_CHARGE and firstCharge true the explanation fragment opens
                    // first; with false it goes straight to the random-charge fragment.
                    if (data.flowResponse?.firstCharge!!) R.id.validCardExplanationFragment
                    else R.id.validateCardRandomChargeFragment
                }

                ValidateCardState.VERIFIED -> FINISH_AND_SHOW_VERIFIED_DIALOG
                ValidateCardState.IN_REVIEW -> FINISH_AND_SHOW_IN_REVIEW_DIALOG
                ValidateCardState.INVALID_CARD -> FINISH_AND_SHOW_INVALID_CARD_DIALOG
                else -> R.id.validCardExplanationFragment
            }
        }
    }
}
