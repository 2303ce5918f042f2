/*
 * Registers a new user through a server function. The caller's sign-up model is flattened into a
 * parameter map, sent through the server connection, and a successful reply is parsed into a
 * session token. Along the way the encrypted transactional id in the reply is decrypted and
 * stored, and the returned token becomes the current Parse user's session. Server failures come
 * back as error results. Any exception thrown during the flow becomes an error result built from
 * the default message and the function name.
 */
package com.valriza.pocketpay.signup.data.network

import androidx.collection.ArrayMap
import com.parse.ParseUser
import com.valriza.pocketpay.api.parse.model.SignUpModel
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.ErrorCreator
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.payment.security.PaymentSecurity
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.data.model.SignUpResponse
import com.valriza.pocketpay.signup.data.service.ISignUpService
import com.valriza.pocketpay.signup.data.service.Token
import com.valriza.pocketpay.user.service.IAppVersionContextService

class SignUpNetwork(
    private val serverConnection: IServerConnection,
    private val appVersionContextService: IAppVersionContextService,
    private val paymentSecurity: PaymentSecurity,
    private val encrypAEs: IEncryptionAES,
) : ISignUpService {

    private companion object {
        const val SIGN_UP_USER_FUNCTION_NAME = "signUpUser"
        const val SIGN_UP_USER_DEFAULT_ERROR = "Por el momento no podemos crear tu cuenta " +
                "intenta más tarde."
        const val App = "app"
        const val TARGET = SIGN_UP_USER_FUNCTION_NAME
        const val Latitude = "latitude"
        const val Longitude = "longitude"
        const val FirstNameParam = "firstName"
        const val LastNameParam = "lastName"
        const val SecondLastNameParam = "lastName2"
        const val EmailParam = "email"
        const val PhoneParam = "phone"
        const val SexParam = "sex"
        const val Curp = "curp"
        const val PasswordParam = "password"
        const val CountryId = "countryId"
        const val BirthdayCountryId = "birthCountryId"
        const val StateId = "stateId"
        const val BirthdayStateId = "birthStateId"
        const val BirthParam = "birth"
        const val NationalityId = "nationalityId"
        const val OccupationParam = "occupation"
        const val IncomeParam = "incomeSource"
        const val DeviceIdParam = "deviceId"
        const val ImageIdParam = "imageId"
        const val FacebookParam = "facebookId"
        const val StateParam = "state"
        const val TermsVersion = "lastTermsAndConditionsAccepted"
        const val osParam = "os"
        const val cid = "cid"
        const val FacebookObjectParam = "fbData"
        const val appVersionParam = "appVersion"
        const val IsForeign = "isForeign"
        const val HasAcceptedTerms = "hasConfirmedTerms"
        const val wantTxIdParam = "wantTxId"
        const val acceptedAt = "acceptedAt"
        const val acceptedWith = "acceptedWith"
        const val acceptedHash = "acceptedHash"
    }

    /**
     * Order matters here: signUpUser has already tried to save the transactional id before
     * ParseUser.become switches the session. If become throws, the catch returns an error even
     * though the server reported success.
     */
    override suspend fun invoke(signUpModel: SignUpModel): Result<Token> {
        try {
            val doSignUp = signUpUser(signUpModel)
            return if (doSignUp.isSuccess) {
                val signUpRes = doSignUp.result!!
                ParseUser.become(signUpRes.token)
                return doSignUp
            } else {
                Result(error = doSignUp.error)
            }
        } catch (e: Exception) {
            val error = ErrorCreator.createFromException(
                e,
                SIGN_UP_USER_DEFAULT_ERROR,
                SIGN_UP_USER_FUNCTION_NAME
            )
            return Result(error = error)
        }
    }

    private fun signUpUser(signUpModel: SignUpModel): Result<Token> {
        val params = getSignUpParamsAsMap(signUpModel)
        return serverConnection.execute(
            SIGN_UP_USER_FUNCTION_NAME, params, SIGN_UP_USER_DEFAULT_ERROR
        ) { apiRes ->
            val resApi = ApiResponse.getResponse<Map<String, Any>>(apiRes)
            if (resApi.isSuccess) {
                // saveTxId runs before the token is built and its outcome is ignored, so a
                // decryption failure does not fail the sign-up.
                val parseResponse = SignUpResponse.fromMap(resApi.result as Map<String, Any>)
                saveTxId(parseResponse)
                val token = Token(parseResponse.sessionToken)
                Result(token)
            } else {
                Result(error = resApi.error)
            }

        }
    }

    /**
     * Builds the request body from the companion key constants. Null model values are still put in
     * the map with a null value, unless a guard below skips them.
     */
    private fun getSignUpParamsAsMap(signUpModel: SignUpModel): Map<String, Any?> {
        val map = ArrayMap<String, Any?>()
        map[App] = "SwapChat"
        map[Latitude] = signUpModel.latitude
        map[Longitude] = signUpModel.longitude
        map[FirstNameParam] = signUpModel.firstName
        map[LastNameParam] = signUpModel.lastName
        map[SecondLastNameParam] = signUpModel.lastSecondName
        map[EmailParam] = signUpModel.email
        map[PhoneParam] = signUpModel.phone
        map[SexParam] = signUpModel.gender
        map[Curp] = signUpModel.curp
        map[PasswordParam] = signUpModel.password
        map[CountryId] = signUpModel.countryId
        map[StateId] = signUpModel.stateId
        map[BirthParam] = signUpModel.birthDay
        map[BirthdayCountryId] = signUpModel.birthCountryId
        // A null or blank nationality marks a domestic user: the nationality falls back to the
        // birth country and the birth state is sent. Otherwise isForeign is true and no birth
        // state key is added. Example: nationalityId "" gives isForeign=false and
        // nationalityId=birthCountryId.
        if (signUpModel.nationalityId.isNullOrBlank()) {
            map[IsForeign] = false
            map[NationalityId] = signUpModel.birthCountryId
            map[BirthdayStateId] = signUpModel.placeOfBirth
        } else {
            map[IsForeign] = true
            map[NationalityId] = signUpModel.nationalityId
        }
        map[OccupationParam] = signUpModel.occupation
        map[IncomeParam] = signUpModel.income
        map[DeviceIdParam] = signUpModel.deviceSession
        // The image id key is added only when an image file is present.
        signUpModel.imageFile?.let {
            map[ImageIdParam] = signUpModel.imageFile?.id
        }
        // placeOfBirth is sent under the state key in both branches above.
        map[StateParam] = signUpModel.placeOfBirth
        // Terms acceptance is always sent as true. The terms version and the acceptedAt,
        // acceptedWith and acceptedHash fields come from the model.
        map[HasAcceptedTerms] = true
        map[TermsVersion] = signUpModel.versionTyC
        map[appVersionParam] = appVersionContextService.userDevice().versionName
        map[osParam] = "android"
        // Asks the server to include the transactional id, which saveTxId later decrypts.
        map[wantTxIdParam] = true
        map[acceptedAt] = signUpModel.acceptedAt
        map[acceptedWith] = signUpModel.acceptedWith
        map[acceptedHash] = signUpModel.acceptedHash

        // cid is sent only when it is non-null and not blank. facebookID and facebookData are sent
        // only when they are non-null.
        signUpModel.cid?.takeIf {
            it.isNotBlank()
        }?.let {
            map[cid] = signUpModel.cid
        }

        signUpModel.facebookID?.let {
            map[FacebookParam] = it
        }
        signUpModel.facebookData?.let {
            map[FacebookObjectParam] = it
        }
        return map
    }

    // The transactional id is decrypted with the session token (without its "r:" prefix) as key
    private fun saveTxId(signUpResponse: SignUpResponse) {
        encrypAEs.decrypt(
            signUpResponse.txId,
            signUpResponse.sessionToken.replace("r:", ""),
            ""
        ).takeIf {
            it.isSuccess
        }?.let {
            paymentSecurity.saveTransactionalId(it.result!!)
        }
    }
}
