/*
 * Saves a list of beneficiaries to a remote function, and reads them back, through the injected
 * server connection. setBeneficiaries turns each Beneficiary into a map of plain values, with its
 * address as an inner map, and sends the whole list under one key. getBeneficiaries sends no
 * parameters. Both pass the raw reply to ApiResponse.getResponse, then wrap its result and error
 * in a Result, giving execute the default error message that matches the call.
 */
package com.valriza.pocketpay.beneficiaries.data.network

import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.user.model.UserAddress

class BeneficiariesNetwork(private val serverConnection: IServerConnection) : ISetBeneficiaries,
    IGetBeneficiaries {

    /**
     * The sent list keeps the input order. An empty input still makes the call, with an empty list
     * under the beneficiaries key.
     */
    override fun setBeneficiaries(beneficiaries: List<Beneficiary>): Result<String> {
        val beneficiariesList =
            beneficiaries.map { beneficiary -> createBeneficiaryMap(beneficiary) }
        val params = mapOf(SET_BENEFICIARIES_PARAM to beneficiariesList)
        // The reply's result is cast as-is to String?, so it must be a string or null. It is
        // paired with the reply's error unchanged.
        return serverConnection.execute(
            functionName = SET_BENEFICIARIES_FUNCTION_NAME,
            params = params,
            defaultErrorMessage = SET_BENEFICIARIES_DEFAULT_ERROR,
            handler = { data -> ApiResponse.getResponse(data).let { Result(it.result as String?, it.error) } }
        )
    }

    override fun getBeneficiaries(): Result<List<Beneficiary>> {
        // A null result stays null in the returned Result. A non-null result must be a list of
        // string-keyed maps, which Beneficiary.fromListMap converts into Beneficiary objects.
        return serverConnection.execute(
            functionName = GET_BENEFICIARIES_FUNCTION_NAME,
            params = emptyMap(),
            defaultErrorMessage = GET_BENEFICIARIES_DEFAULT_ERROR,
            handler = { data ->
                ApiResponse.getResponse(data).let { res ->
                    Result(res.result?.let { Beneficiary.fromListMap(it as List<Map<String, Any>>) }, res.error)
                }
            }
        )
    }

    /**
     * Each beneficiary becomes a map with six keys. The address is nested as its own map rather
     * than spread into the top-level keys.
     */
    private fun createBeneficiaryMap(beneficiary: Beneficiary): Map<String, Any> {
        return mapOf(
            SET_BENEFICIARIES_FIRST_NAME_PARAM to beneficiary.firstName,
            SET_BENEFICIARIES_LAST_NAME_PARAM to beneficiary.lastName,
            SET_BENEFICIARIES_LAST_NAME2_PARAM to beneficiary.lastName2,
            SET_BENEFICIARIES_BIRTHDATE_NAME_PARAM to beneficiary.birthDate,
            SET_BENEFICIARIES_PERCENTAGE_NAME_PARAM to beneficiary.percentage,
            SET_BENEFICIARIES_ADDRESS_PARAM to createBeneficiaryAddressMap(beneficiary.address)
        )
    }

    private fun createBeneficiaryAddressMap(address: UserAddress): Map<String, Any> {
        // A mutable HashMap is used so that the optional internal number can be added after the
        // ten fixed keys.
        val addressMap = hashMapOf(
            SET_BENEFICIARIES_COUNTRY_ID_PARAM to address.countryId,
            SET_BENEFICIARIES_COUNTRY_NAME_PARAM to address.countryName,
            SET_BENEFICIARIES_STATE_ID_PARAM to address.stateId,
            SET_BENEFICIARIES_STATE_NAME_PARAM to address.stateName,
            SET_BENEFICIARIES_MUNICIPALITY_ID_PARAM to address.municipalityId,
            SET_BENEFICIARIES_MUNICIPALITY_NAME_PARAM to address.municipalityName,
            SET_BENEFICIARIES_ZIP_CODE_PARAM to address.zipCode,
            SET_BENEFICIARIES_NEIGHBORHOOD_PARAM to address.neighborhood,
            SET_BENEFICIARIES_STREET_PARAM to address.street,
            SET_BENEFICIARIES_EXT_NUM_PARAM to address.externalNumber
        )
        // internalNumber is sent only when it is non-empty, and otherwise the key is left out
        // rather than sent blank. For example, "" yields a map with 10 keys, and "4B" yields one
        // with 11.
        if (address.internalNumber.isNotEmpty())
            addressMap[SET_BENEFICIARIES_INT_NUM_PARAM] = address.internalNumber
        return addressMap
    }

    /**
     * These constants hold the remote function names, the parameter keys and the fallback error
     * texts used by both calls.
     */
    companion object {

        // set beneficiaries
        private const val SET_BENEFICIARIES_FUNCTION_NAME = "setBeneficiaries"
        /**
         * Passed to execute as defaultErrorMessage for the save call.
         */
        private const val SET_BENEFICIARIES_DEFAULT_ERROR =
            "Ocurrió un error al guardar tus beneficiarios, contacta a soporte"
        /**
         * Top-level key wrapping the whole list of beneficiary maps.
         */
        private const val SET_BENEFICIARIES_PARAM = "beneficiaries"
        private const val SET_BENEFICIARIES_FIRST_NAME_PARAM = "firstName"
        private const val SET_BENEFICIARIES_LAST_NAME_PARAM = "lastName"
        private const val SET_BENEFICIARIES_LAST_NAME2_PARAM = "lastName2"
        private const val SET_BENEFICIARIES_BIRTHDATE_NAME_PARAM = "birthDate"
        private const val SET_BENEFICIARIES_PERCENTAGE_NAME_PARAM = "percentage"

        // set beneficiaries - address
        private const val SET_BENEFICIARIES_ADDRESS_PARAM = "address"
        private const val SET_BENEFICIARIES_COUNTRY_ID_PARAM = "countryId"
        private const val SET_BENEFICIARIES_COUNTRY_NAME_PARAM = "countryName"
        private const val SET_BENEFICIARIES_STATE_ID_PARAM = "stateId"
        private const val SET_BENEFICIARIES_STATE_NAME_PARAM = "stateName"
        private const val SET_BENEFICIARIES_MUNICIPALITY_ID_PARAM = "municipalityId"
        private const val SET_BENEFICIARIES_MUNICIPALITY_NAME_PARAM = "municipalityName"
        private const val SET_BENEFICIARIES_ZIP_CODE_PARAM = "zipCode"
        private const val SET_BENEFICIARIES_NEIGHBORHOOD_PARAM = "neighborhood"
        private const val SET_BENEFICIARIES_STREET_PARAM = "street"
        private const val SET_BENEFICIARIES_EXT_NUM_PARAM = "externalNumber"
        private const val SET_BENEFICIARIES_INT_NUM_PARAM = "internalNumber"

        // get beneficiaries
        private const val GET_BENEFICIARIES_FUNCTION_NAME = "getBeneficiaries"
        /**
         * Passed to execute as defaultErrorMessage for the read call.
         */
        private const val GET_BENEFICIARIES_DEFAULT_ERROR =
            "Ocurrió un error al obtener tus beneficiarios, contacta a soporte"
    }
}
