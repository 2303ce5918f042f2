/*
 * Sends the swap-card operations to the server, each as a named remote function with a parameter
 * map, through the injected IServerConnection. Every method gives a default error message and a
 * closure that turns the raw payload into a Result. The PIN check casts the payload to a String;
 * the other calls cast it to a Map and parse it with fromMap. Only the address save unwraps an
 * ApiResponse envelope itself. No state is held besides the connection, so calls need no set
 * order.
 */
package com.valriza.pocketpay.activateswapcard.service

import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.activateswapcard.AddToWaitingListResponse
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.activateswapcard.SaveAddressResponse
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.model.UserAddress

/**
 * Implements all five service interfaces, so callers can depend on just the one operation they
 * need while sharing one connection.
 */
class ActivateSwapCardService(private val serverConnection: IServerConnection): IActivateSwapCard, IGetCardFlow, IAddToWaitingList, IValidPin,
    ISaveSwapCardAddress {

    override fun validPin(pin: String): Result<String> {
        // Sends the PIN under the key "pin" and expects the payload to be a String, which becomes
        // the result unchanged.
        return serverConnection.execute(
            FUNCTION_VALID_PIN,
            mapOf(PARAM_PIN to pin),
            defaultErrorMessage = DEFAULT_ERROR_VALID_PIN) { response ->
            return@execute Result(response as String)
        }
    }

    override fun addToWaitingList(state: String): Result<AddToWaitingListResponse> {
        val parameters = mapOf(
            PARAM_STATE to state
        )
        // The state string goes out as-is, and the response map is parsed by
        // AddToWaitingListResponse.fromMap without checking a success envelope here.
        return serverConnection.execute(
            FUNCTION_NAME_ADD_TO_WAITING_LIST,
            parameters,
            defaultErrorMessage = DEFAULT_ERROR_ADD_TO_WAITING_LIST) { response ->
            return@execute Result(AddToWaitingListResponse.fromMap(response as Map<*,*>))
        }
    }

    override fun getCardFlow(): Result<CardFlowResponse> {
        // Takes no input: the hasTheNewFlow flag is always sent as true, so every call asks for
        // the same flow.
        val parameters = mapOf(
            PARAM_HAS_THE_NEW_CARD_FLOW to true
        )
        return serverConnection.execute(
            FUNCTION_NAME_GET_FLOW,
            parameters,
            defaultErrorMessage = DEFAULT_ERROR_CARD_FLOW) { response ->
            return@execute Result(CardFlowResponse.fromMap(response as Map<*,*>))
        }
    }

    override fun activateCard(cardNumber: String): Result<ActivateSwapCardResponse> {
        // The card number is sent under the key "pan" with no local formatting or validation.
        val parameters = mapOf(
            PARAM_CARD_NUMBER to cardNumber
        )
        return serverConnection.execute(
            FUNCTION_NAME_ACTIVATE_CARD,
            parameters,
            defaultErrorMessage = DEFAULT_ERROR_ACTIVATE_CARD) { response ->
            return@execute Result(ActivateSwapCardResponse.fromMap(response as Map<*,*>))
        }
    }

    override fun saveSwapCardAddress(address: UserAddress): Result<SaveAddressResponse> {
        // Nests all eleven UserAddress fields under a single "address" key, so the server receives
        // one object rather than flat parameters.
        val parameters = mapOf(
            "address" to mapOf(
                PARAM_STREET to address.street,
                PARAM_EXT_NUM to address.externalNumber,
                PARAM_INT_NUM to address.internalNumber,
                PARAM_NEIGHBORHOOD to address.neighborhood,
                PARAM_ZIP_CODE to address.zipCode,
                PARAM_COUNTRY_ID to address.countryId,
                PARAM_COUNTRY_NAME to address.countryName,
                PARAM_STATE_ID to address.stateId,
                PARAM_STATE_NAME to address.stateName,
                PARAM_LOCALITY_ID to address.municipalityId,
                PARAM_LOCALITY_NAME to address.municipalityName)
        )

        return serverConnection.execute(
            FUNCTION_NAME_SAVE_ADDRESS,
            parameters,
            defaultErrorMessage = DEFAULT_ERROR_SAVE_ADDRESS
        ) { response ->
            val apiResponse = ApiResponse.getResponse(
                response as Map<*, *>
            )

            // On success the envelope's result must be a non-null map, since !! and the cast throw
            // otherwise. On failure its error becomes the Result's error and no
            // SaveAddressResponse is built.
            return@execute if (apiResponse.isSuccess) {
                Result(result = SaveAddressResponse.fromMap(apiResponse.result!! as Map<*,*>))
            } else {
                Result(error = apiResponse.error)
            }
        }
    }

    /**
     * Error messages are user-facing Spanish text. Constants used only by the address save are
     * private; the rest are public.
     */
    companion object {
        const val DEFAULT_ERROR_ACTIVATE_CARD = "No se pudo activar tu tarjeta, intenta de nuevo más tarde."
        const val DEFAULT_ERROR_VALID_PIN = "No se han podido validar el NIP."
        const val DEFAULT_ERROR_ADD_TO_WAITING_LIST = "No se han podido enviar el estado, intenta más tarde."
        const val DEFAULT_ERROR_CARD_FLOW = "No se ha podido cargar la información de las tarjetas."
        private const val DEFAULT_ERROR_SAVE_ADDRESS = "Error al tratar de envíar la dirección. Por favor intentalo más tarde."

        const val FUNCTION_NAME_GET_FLOW = "cardFlow"
        const val FUNCTION_NAME_ADD_TO_WAITING_LIST = "addToWaitingList"
        const val FUNCTION_NAME_ACTIVATE_CARD = "activeCard"
        const val FUNCTION_VALID_PIN = "validPIN"
        private const val FUNCTION_NAME_SAVE_ADDRESS = "saveSwapCardAddress"

        const val PARAM_PIN_ACTIVATE_CARD = "pin"
        const val PARAM_CARD_NUMBER = "pan"
        const val PARAM_STATE = "state"
        const val PARAM_HAS_THE_NEW_CARD_FLOW = "hasTheNewFlow"
        const val PARAM_PIN = "pin"
        private const val PARAM_STREET = "street"
        private const val PARAM_NEIGHBORHOOD = "neighborhood"
        private const val PARAM_ZIP_CODE = "zipCode"
        private const val PARAM_INT_NUM = "internalNumber"
        private const val PARAM_EXT_NUM = "externalNumber"
        private const val PARAM_COUNTRY_ID = "countryId"
        private const val PARAM_COUNTRY_NAME = "countryName"
        private const val PARAM_STATE_ID = "stateId"
        private const val PARAM_STATE_NAME = "stateName"
        private const val PARAM_LOCALITY_ID = "municipalityId"
        private const val PARAM_LOCALITY_NAME = "municipalityName"
    }
}
