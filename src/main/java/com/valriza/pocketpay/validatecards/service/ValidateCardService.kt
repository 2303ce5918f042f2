/*
 * Sends card-validation requests to the server through IServerConnection and turns the replies
 * into response objects. Each method builds a parameter map keyed by the companion constants. It
 * then calls execute with a server function name, that map, a default error message and a lambda
 * that maps the raw reply. Three methods parse the reply directly as a ValidateCardFlowResponse;
 * validateWithSupport first wraps it with ApiResponse and builds its own Result. All four send the
 * card id under the key "cardId".
 */
package com.valriza.pocketpay.validatecards.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.ValidateWithSupportResponse

class ValidateCardService(
    private val serverConnection: IServerConnection
): IValidRandomCharge, IGetValidateCardFlow, IUploadPhoto, IValidateWithSupport {

    /**
     * needReversePhoto goes into the map as a Boolean, not a string, unlike the amount in
     * validRandomCharge.
     */
    override fun uploadPhoto(cardId: String, imageId: String, type: String, needReversePhoto: Boolean): Result<ValidateCardFlowResponse> {
        val data = mapOf(
            UPLOAD_PHOTO_CARD_ID_PARAM to cardId,
            UPLOAD_PHOTO_IMAGE_PARAM to imageId,
            UPLOAD_PHOTO_TYPE_PARAM to type,
            UPLOAD_NEED_REVERSE_PHOTO_PARAM to needReversePhoto
        )
        return serverConnection.execute(UPLOAD_PHOTO_FUNCTION_NAME, data, UPLOAD_PHOTO_DEFAULT_ERROR) { apiRes ->
            ValidateCardFlowResponse.fromMap(apiRes as Map<String, Any?>)
        }
    }

    /**
     * The first argument is named cardId here and token in the interface; either way it is sent
     * under "cardId".
     */
    override fun getValidateCardFlow(cardId: String, newCharge: Boolean): Result<ValidateCardFlowResponse> {
        val data = mapOf(
            GET_FLOW_CARD_ID_PARAM to cardId,
            GET_FLOW_NEW_CHARGE to newCharge
        )
        return serverConnection.execute(GET_FLOW_FUNCTION_NAME, data, GET_FLOW_DEFAULT_ERROR) { apiRes ->
            ValidateCardFlowResponse.fromMap(apiRes as Map<String, Any?>)
        }
    }

    override fun validRandomCharge(cardId: String, amount: Float): Result<ValidateCardFlowResponse> {
        val data = mapOf(
            VALID_RANDOM_CHARGE_CARD_ID_PARAM to cardId,
            VALID_RANDOM_CHARGE_AMOUNT_PARAM to amount.toString()
        )
        return serverConnection.execute(VALID_RANDOM_CHARGE_FUNCTION_NAME, data, VALID_RANDOM_CHARGE_DEFAULT_ERROR) { apiRes ->
            ValidateCardFlowResponse.fromMap(apiRes as Map<String, Any?>)
        }
    }

    override fun validateWithSupport(cardId: String): Result<ValidateWithSupportResponse> {
        val data = mapOf(
            VALIDATE_WITH_SUPPORT_CARD_ID_PARAM to cardId
        )
        return serverConnection.execute(VALIDATE_WITH_SUPPORT_FUNCTION_NAME, data, VALIDATE_WITH_SUPPORT_DEFAULT_ERROR) { apiRes ->
            val response = ApiResponse.getResponse(apiRes)
            // On failure the lambda returns a Result carrying ApiResponse's error instead of a
            // parsed value; on success the result is read as a map.
            if (response.isSuccess)
                Result(ValidateWithSupportResponse.fromMap(response.result as Map<String, Any>))
            else
                Result(error = response.error)
        }
    }

    /**
     * Function names, default error texts and parameter keys for the four server calls; each error
     * text is passed to execute together with its call.
     */
    companion object {
        private const val UPLOAD_PHOTO_FUNCTION_NAME = "sendCardImageToSupport"
        private const val UPLOAD_PHOTO_DEFAULT_ERROR = "No se ha podido subir la photo. Por favor intenta más tarde."
        private const val UPLOAD_PHOTO_CARD_ID_PARAM = "cardId"
        private const val UPLOAD_PHOTO_IMAGE_PARAM = "imageId"
        private const val UPLOAD_PHOTO_TYPE_PARAM = "type"
        private const val UPLOAD_NEED_REVERSE_PHOTO_PARAM = "needReversePhoto"

        private const val GET_FLOW_FUNCTION_NAME = "validationCardFlow"
        private const val GET_FLOW_DEFAULT_ERROR = "No se ha podido iniciar el proceso de validación. Por favor intenta más tarde."
        private const val GET_FLOW_CARD_ID_PARAM = "cardId"
        private const val GET_FLOW_NEW_CHARGE = "newCharge"

        private const val VALID_RANDOM_CHARGE_FUNCTION_NAME = "validateCharge"
        private const val VALID_RANDOM_CHARGE_DEFAULT_ERROR = "No se ha podido verificar el monto. Por favor intenta más tarde."
        private const val VALID_RANDOM_CHARGE_CARD_ID_PARAM = "cardId"
        private const val VALID_RANDOM_CHARGE_AMOUNT_PARAM = "amount"

        private const val VALIDATE_WITH_SUPPORT_FUNCTION_NAME = "validateCardBySupport"
        private const val VALIDATE_WITH_SUPPORT_DEFAULT_ERROR = "No se ha podido completar tu solicitud. Por favor intenta más tarde."
        private const val VALIDATE_WITH_SUPPORT_CARD_ID_PARAM = "cardId"
    }
}
