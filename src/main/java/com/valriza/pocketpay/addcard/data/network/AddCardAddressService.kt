/*
 * Saves a billing address for an existing card on the server. The card id and the address fields
 * are flattened into one parameter map and sent through IServerConnection.execute under a named
 * remote function. The raw reply is unwrapped by ApiResponse into a Result that holds either the
 * server's result as a string or its error.
 */
package com.valriza.pocketpay.addcard.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.model.UserAddress

class AddCardAddressService constructor(private val serverConnection: IServerConnection) :
    IAddCardAddress {
    /**
     * The result comes from execute. Its lambda decides success or failure from the ApiResponse
     * isSuccess flag, so a reply that arrives but reports failure becomes Result(error =
     * response.error).
     */
    override fun addCardAddress(address: UserAddress, cardId: String): Result<String> {
        val params = buildAddAddressParams(address, cardId)

        return serverConnection.execute<String>(
            SAVE_ADDRESS_FUNCTION_NAME,
            params,
            SAVE_ADDRESS_DEFAULT_ERROR) { resApi ->
            val response = ApiResponse.getResponse(resApi as Map<String, Any>)

            if (response.isSuccess) Result(response.result!!.toString())
            else Result(error = response.error)
        }
    }

    /**
     * Builds a flat map with one entry per field: the card id plus ten UserAddress values, each
     * under a key equal to its field name, so the municipality fields go under the constants named
     * LOCALITY.
     */
    private fun buildAddAddressParams(
        address: UserAddress,
        cardId: String
    ): Map<String, Any> {
        return mapOf(
            SAVE_ADDRESS_CARD_ID to cardId,
            SAVE_ADDRESS_PARAM_COUNTRY_ID to address.countryId,
            SAVE_ADDRESS_PARAM_STATE_ID to address.stateId,
            SAVE_ADDRESS_PARAM_STATE_NAME to address.stateName,
            SAVE_ADDRESS_PARAM_LOCALITY_ID to address.municipalityId,
            SAVE_ADDRESS_PARAM_LOCALITY_NAME to address.municipalityName,
            SAVE_ADDRESS_PARAM_ZIP_CODE to address.zipCode,
            SAVE_ADDRESS_PARAM_NEIGHBORHOOD to address.neighborhood,
            SAVE_ADDRESS_PARAM_STREET to address.street,
            SAVE_ADDRESS_PARAM_INTERNAL_NUMBER to address.internalNumber,
            SAVE_ADDRESS_PARAM_EXTERNAL_NUMBER to address.externalNumber
        )
    }

    companion object {
        private const val SAVE_ADDRESS_FUNCTION_NAME = "saveCardAddress"
        private const val SAVE_ADDRESS_CARD_ID = "cardId"
        private const val SAVE_ADDRESS_PARAM_COUNTRY_ID = "countryId"
        private const val SAVE_ADDRESS_PARAM_STATE_ID = "stateId"
        private const val SAVE_ADDRESS_PARAM_STATE_NAME = "stateName"
        private const val SAVE_ADDRESS_PARAM_LOCALITY_ID = "municipalityId"
        private const val SAVE_ADDRESS_PARAM_LOCALITY_NAME = "municipalityName"
        private const val SAVE_ADDRESS_PARAM_ZIP_CODE = "zipCode"
        private const val SAVE_ADDRESS_PARAM_NEIGHBORHOOD = "neighborhood"
        private const val SAVE_ADDRESS_PARAM_STREET = "street"
        private const val SAVE_ADDRESS_PARAM_INTERNAL_NUMBER = "internalNumber"
        private const val SAVE_ADDRESS_PARAM_EXTERNAL_NUMBER = "externalNumber"

        /**
         * Passed to execute as the default error text for this call.
         */
        private const val SAVE_ADDRESS_DEFAULT_ERROR =
            "No se ha podido guardar la dirección, contacta con soporte"
    }
}
