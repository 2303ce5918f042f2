/*
 * Implements all three swap-credit contracts by sending named server functions through one
 * IServerConnection. Each method builds a parameter map from its arguments and passes it to
 * execute with a function name, a default error message and a lambda that turns the raw response
 * into a Result. The methods share no state besides the connection, so they can be called in any
 * order. Response handling differs per call: addCardImage wraps the response as is,
 * askCreditForCard expects a ParseObject or an error map, and getCredit requires a HashMap.
 */
package com.valriza.pocketpay.swapcredit.service

import com.parse.ParseObject
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.swapcredit.SwapCredit
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo

class SwapCreditService(private val serverConnection: IServerConnection): IGetCredit, IAskCreditForCard, IAddCardImage {

    override fun addCardImage(image: ByteArray, cardId: String, creditInfo: SwapCreditInfo, deviceID: String): Result<*> {
        // The image bytes go into the map unchanged, and amount keeps its own type here, whereas
        // askCreditForCard converts it to Float.
        val parameters: Map<String, Any> = mapOf(
            CARD_ID_PARAMETER_KEY_ACI to cardId,
            IMAGE_PARAMETER_KEY to image,
            AMOUNT_PARAMETER_KEY to creditInfo.amount,
            MONTHS_PARAMETER_KEY to creditInfo.months,
            DEVICE_ID_PARAMETER_ACI to deviceID
        )
        return serverConnection.execute(ADD_CARD_IMAGE_FUNCTION_NAME, parameters, DEFAULT_ERROR_ADD_CARD_IMAGEN) {
            // The response is wrapped into a Result without being inspected, which is why the
            // declared return type is Result<*>.
            Result(it)
        }
    }

    override fun askCreditForCard(card: Card, creditInfo: SwapCreditInfo, deviceID: String): Result<UserTransaction> {
        // The card is sent as card.id under the cardId key, and amount is converted to Float
        // before sending.
        val parameters: Map<String, Any> = mapOf(
            AMOUNT_PARAMETER_KEY_ACI to creditInfo.amount.toFloat(),
            MONTHS_PARAMETER_KEY_ACI to creditInfo.months,
            TOKEN_PARAMETER_KEY_SSC_2 to card.id,
            DEVICE_ID_PARAMETER_KEY to deviceID
        )
        return serverConnection.execute(ASK_CREDIT_FOR_CARD_FUNCTION_NAME, parameters, DEFAULT_ERROR_ASK_CREDIT_FOR_CARD) {
            // A ParseObject response counts as success and is mapped to a UserTransaction; any
            // other response is read as a map carrying an error entry.
            return@execute if (it is ParseObject) {
                val userTransaction = UserTransaction.fromParseObject(it)
                Result(success = userTransaction)
            } else {
                val data = it as Map<*, *>
                // For a response {error=Card rejected}, the failure message is "Card rejected"; if
                // the key is missing, toString on null gives the text "null".
                val error = data["error"].toString()
                Result(failure= Error.createInternalError(error, "swapCredit"))
            }
        }
    }

    override fun getCredit(token: String?): Result<SwapCredit> {
        // With a null token the call sends an empty map, so no token parameter is sent; otherwise
        // the token goes under the token key.
        val parameters = if (token != null) {
            mapOf(
                TOKEN_PARAMETER_KEY_SSC to token
            )
        } else {
            mapOf()
        }

        return serverConnection.execute(GET_CREDIT_FUNCTION_NAME, parameters, DEFAULT_ERROR_GET_CREDIT) {
            (it as? HashMap<String, Any?>)?.let { resultMap ->
                val credit = SwapCredit.createWith(resultMap, token)
                Result(credit)
            } ?: run {
                // Any response that is not a HashMap throws here instead of returning a failure
                // Result, so the exception reaches execute's handling.
                throw Exception(RESULT_NO_HASH_MAP)
            }
        }
    }

    companion object {
        /**
         * This is the only public constant, so code outside the class can refer to the getCredit
         * function name.
         */
        const val GET_CREDIT_FUNCTION_NAME = "getCredit"
        private const val ASK_CREDIT_FOR_CARD_FUNCTION_NAME = "swapCredit"
        private const val ADD_CARD_IMAGE_FUNCTION_NAME = "addCardImage"
        private const val AMOUNT_PARAMETER_KEY_ACI = "amount"
        private const val MONTHS_PARAMETER_KEY_ACI = "months"
        private const val TOKEN_PARAMETER_KEY_SSC_2 = "cardId"
        private const val CARD_ID_PARAMETER_KEY_ACI = "cardId"
        private const val IMAGE_PARAMETER_KEY = "image"
        private const val MONTHS_PARAMETER_KEY = "months"
        private const val AMOUNT_PARAMETER_KEY = "amount"
        private const val TOKEN_PARAMETER_KEY_SSC = "token"
        private const val TOKEN_PARAMETER_KEY = "token"
        private const val RESULT_NO_HASH_MAP = "Result is not a hashMap"
        private const val TARGET_ADD_CARD_IMAGEN = "addCardImage"
        private const val DEFAULT_ERROR_ASK_CREDIT_FOR_CARD = "Unable to ask credit for card"
        private const val DEFAULT_ERROR_GET_CREDIT = "Unable to get credit"
        private const val DEFAULT_ERROR_ADD_CARD_IMAGEN = "Unable to add card image"
        private const val DEVICE_ID_PARAMETER_ACI = "deviceId"
        private const val DEVICE_ID_PARAMETER_KEY = "deviceId"
    }
}
