/*
 * Sends a user's address to the server through IServerConnection, first with a create call and,
 * when the server reports failure, with an update call. Both calls send the same parameter map
 * built from UserAddress, so the fallback update carries exactly what the create attempt sent.
 * Each response is parsed with ApiResponse and turned into a Result<Boolean> that holds true on
 * success.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.model.UserAddress

class UserAddressService(private val serverConnection: IServerConnection): ISaveUserAddress, IUpdateAddress {

    /**
     * The update runs inside the create call's response handler, so it starts only after the
     * create response has been parsed. When create fails, saveAddress returns whatever
     * updateAddress returns, so callers see the update's outcome and error, never the create
     * error.
     */
    override fun saveAddress(address: UserAddress): Result<Boolean> {
        return serverConnection.execute(
            SAVE_ADDRESS_FUNCTION_NAME,
            buildUserAddressParam(address),
            SAVE_ADDRESS_DEFAULT_ERROR
        ) { apiRes ->
            val response = ApiResponse.getResponse(apiRes)
            // If the address can't be created, try updating the existing one
            if(response.isSuccess){
                Result(true)
            }else{
                updateAddress(address)
            }
        }
    }

    /**
     * Also reachable directly through IUpdateAddress; on failure the Result holds a null value and
     * the server's error.
     */
    override fun updateAddress(address: UserAddress): Result<Boolean> {
        return serverConnection.execute(UPDATE_ADDRESS_FUNCTION_NAME, buildUserAddressParam(address), UPDATE_ADDRESS_DEFAULT_ERROR) { apiRes ->
            val response = ApiResponse.getResponse(apiRes)
            if(response.isSuccess){
                Result(true)
            }else{
                Result(null, response.error!!)
            }
        }
    }

    /**
     * Builds the ten-key map used by both create and update, so adding or renaming a key here
     * changes both requests.
     */
    private fun buildUserAddressParam(userAddress: UserAddress) = mapOf(
        SAVE_ADDRESS_PARAM_COUNTRY_ID to userAddress.countryId,
        SAVE_ADDRESS_PARAM_STATE_ID to userAddress.stateId,
        SAVE_ADDRESS_PARAM_STATE_NAME to userAddress.stateName,
        SAVE_ADDRESS_PARAM_LOCALITY_ID to userAddress.municipalityId,
        SAVE_ADDRESS_PARAM_LOCALITY_NAME to userAddress.municipalityName,
        SAVE_ADDRESS_PARAM_ZIP_CODE to userAddress.zipCode,
        SAVE_ADDRESS_PARAM_NEIGHBORHOOD to userAddress.neighborhood,
        SAVE_ADDRESS_PARAM_STREET to userAddress.street,
        SAVE_ADDRESS_PARAM_INTERNAL_NUMBER to userAddress.internalNumber,
        SAVE_ADDRESS_PARAM_EXTERNAL_NUMBER to userAddress.externalNumber
    )

    companion object{
        private const val SAVE_ADDRESS_FUNCTION_NAME = "createLocation"
        private const val SAVE_ADDRESS_DEFAULT_ERROR = "No se ha podido guardar la dirección, contacta con soporte"
        private const val UPDATE_ADDRESS_FUNCTION_NAME = "updateLocation"
        // Same text as the save default, so the user sees one message whichever of the two calls
        // fails.
        private const val UPDATE_ADDRESS_DEFAULT_ERROR = "No se ha podido guardar la dirección, contacta con soporte"

        //Param Keys
        private const val SAVE_ADDRESS_PARAM_COUNTRY_ID = "countryId"
        private const val  SAVE_ADDRESS_PARAM_STATE_ID = "stateId"
        private const val  SAVE_ADDRESS_PARAM_STATE_NAME = "stateName"
        private const val  SAVE_ADDRESS_PARAM_LOCALITY_ID = "municipalityId"
        private const val  SAVE_ADDRESS_PARAM_LOCALITY_NAME = "municipalityName"
        private const val  SAVE_ADDRESS_PARAM_ZIP_CODE = "codigoPostal"
        private const val  SAVE_ADDRESS_PARAM_NEIGHBORHOOD = "colonia"
        private const val  SAVE_ADDRESS_PARAM_STREET = "calle"
        private const val  SAVE_ADDRESS_PARAM_INTERNAL_NUMBER = "numInterior"
        private const val  SAVE_ADDRESS_PARAM_EXTERNAL_NUMBER = "numExterior"
    }
}
