/*
 * Submits a user's KYC data to the server as one remote function call. buildKYCParams turns the
 * KYCUserData into a nested parameter map. IServerConnection.execute sends that map under the
 * registerKycAnnual name, along with a fallback error message. The trailing lambda turns the raw
 * reply into a Result: success carries true, and an unsuccessful reply carries the server's error
 * text as the message.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData

class KYCService(private val serverConnection: IServerConnection) : IKYCService {

    override suspend operator fun invoke(kycUserData: KYCUserData): Result<Boolean> {
        return serverConnection.execute(
            REGISTER_KYC_FUNCTION_NAME,
            buildKYCParams(kycUserData),
            REGISTER_KYC_DEFAULT_ERROR
        ) {
            // ApiResponse decides success for each raw reply, so this lambda never produces
            // Result(false).
            val response = ApiResponse.getResponse(it)
            if (response.isSuccess) {
                Result(true)
            } else {
                Result(msg = response.error!!)
            }
        }
    }

    /**
     * Address fields are nested under their own address key, while income, occupation and
     * electoral id stay at the top level. Some names change on the way: income is sent as
     * incomeSource and intNumber as interiorNumber.
     */
    private fun buildKYCParams(kycUserData: KYCUserData): Map<String, Any?> {
        return mapOf(
            INCOME_SOURCE_PARAM to kycUserData.income,
            OCCUPATION_PARAM to kycUserData.occupation,
            ADDRESS_PARAM to mapOf(
                STREET_PARAM to kycUserData.street,
                EXTERNAL_NUMBER_PARAM to kycUserData.extNumber,
                INTERNAL_NUMBER_PARAM to kycUserData.intNumber,
                NEIGHBORHOOD_NUMBER_PARAM to kycUserData.neighborhood,
                ZIP_CODE_NUMBER_PARAM to kycUserData.zipCode
            ),
            ELECTORAL_ID_PARAM to kycUserData.electoralId
        )
    }

    companion object {
        private const val REGISTER_KYC_FUNCTION_NAME = "registerKycAnnual"

        private const val REGISTER_KYC_DEFAULT_ERROR =
            "No se ha podido guardar la dirección, contacta con soporte"

        private const val INCOME_SOURCE_PARAM = "incomeSource"
        private const val OCCUPATION_PARAM = "occupation"
        private const val ADDRESS_PARAM = "address"

        private const val STREET_PARAM = "street"
        private const val EXTERNAL_NUMBER_PARAM = "externalNumber"
        private const val INTERNAL_NUMBER_PARAM = "interiorNumber"
        private const val NEIGHBORHOOD_NUMBER_PARAM = "neighborhood"
        private const val ZIP_CODE_NUMBER_PARAM = "zipCode"
        private const val ELECTORAL_ID_PARAM = "electoralId"
    }
}
