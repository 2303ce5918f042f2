/*
 * Sends profile changes and terms acceptance to two server functions through
 * serverConnection.execute. Both calls ignore the response body and return Result(true) when
 * execute runs the success lambda. The update path first flattens a User, its optional address,
 * the CURP and an optional image into one parameter map.
 */
package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class UserProfileService(private val serverConnection: IServerConnection) : IUserProfileService {

    companion object {
        private const val FUNCTION_NAME = "updateProfile"

        /**
         * These Spanish messages are user-facing fallbacks passed as defaultErrorMessage.
         */
        private const val DEFAULT_MSG = "Por el momento no se puede actualizar tu perfil intente más tarde"

        private const val DEFAULT_MSG_ACCEPTED = "Tuvimos un error intente más tarde."
        private const val FUNCTION_HAS_ACCEPTED = "acceptTerms"
        private const val HASH_ACCEPTED = "acceptedHash"
        private const val VERSION_ACCEPTED = "lastTermsAndConditionsAccepted"
    }

    /**
     * Records acceptance by sending the terms hash and version to "acceptTerms". Any response body
     * is discarded, so success yields only true.
     */
    override fun hasAcceptedTerms(hash: String, version: String): Result<Boolean> {
        val params = mapOf(HASH_ACCEPTED to hash, VERSION_ACCEPTED to version)
        return serverConnection.execute(
            functionName = FUNCTION_HAS_ACCEPTED,
            params = params,
            defaultErrorMessage = DEFAULT_MSG_ACCEPTED
        ) { Result(true) }
    }

    override fun update(user: User, imageProfileBase64: String?): Result<Boolean> {
        val updateProfileParams = buildUpdateProfileParams(user, imageProfileBase64)
        return serverConnection.execute(
            functionName = FUNCTION_NAME,
            params = updateProfileParams,
            defaultErrorMessage = DEFAULT_MSG
        ) { Result(true) }
    }

    /**
     * The base fields are always included, even when null, because the map's values are Any?.
     */
    private fun buildUpdateProfileParams(user: User, imageProfileBase64: String?): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>("firstName" to user.firstName,
            "lastName" to user.lastName,
            "lastName2" to user.lastName2,
            "email" to user.email,
            "phone" to user.phone,
            "sex" to user.userGender,
            "state" to user.userState,
            "birth" to user.birth,
            "occupation" to user.occupation,
            "incomeSource" to user.income,
        ).apply {
            // Address keys are added only when an address exists. The null check here is what
            // keeps the repeated !! reads below from throwing. hasLocation is sent as the string
            // "true", not as a boolean.
            if (user.address != null) {
                put("municipalityName", user.address!!.municipalityName)
                put("numExterior", user.address!!.externalNumber)
                put("numInterior", user.address!!.internalNumber)
                put("stateName", user.address!!.stateName)
                put("codigoPostal", user.address!!.zipCode)
                put("calle", user.address!!.street)
                put("colonia", user.address!!.neighborhood)
                put("stateId", user.address!!.stateId)
                put("municipalityId", user.address!!.municipalityId)
                put("countryId", user.address!!.countryId)
                put("countryname", user.address!!.countryName)
                put("hasLocation", "true")
            }
            // A null or empty CURP is left out of the map entirely, while the base fields are sent
            // even when null.
            if (!user.curp.isNullOrEmpty())
                put("curp", user.curp)
            // The image key appears only for a non-empty Base64 string, so a null or empty value
            // sends no image at all.
            if (!imageProfileBase64.isNullOrEmpty())
                put("imageProfile", imageProfileBase64)
        }
    }
}
