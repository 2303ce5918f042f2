/*
 * Turns remote calls into typed password operations: creating, checking, changing, resetting and
 * generating passwords, and handling forgotten-password links. Every method except
 * getForbiddenWords builds a parameter map keyed by companion constants. It passes that map to
 * serverConnection.execute, together with a remote function name, a default error message and a
 * handler lambda. Each handler parses the raw reply with ApiResponse.getResponse and builds a
 * Result. On success the reply's result goes in the first argument, and otherwise the reply's
 * error goes in the second. The class keeps no state of its own between calls beyond the injected
 * connection.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.userpassword.model.ForgottenPasswordLinkInfo

/**
 * Implements nine interfaces, each declaring exactly one of these methods, so one instance serves
 * all of them; serverConnection is the only dependency and carries every remote call.
 */
class UserPasswordService (private val serverConnection: IServerConnection)
    : ICreatePassword,
        IUserHasPassword,
        IChangePassword,
        IRequestResetPassword,
        IGetForbiddenWords,
        IGeneratePassword,
        IGetResetPasswordLink,
        IChangeForgottenPassword,
        IValidateForgottenPasswordLink
{
    // Each operation has a remote function name, the key names for its parameters, and a default
    // error message handed to execute. The string values are what the request actually carries, so
    // getResetPasswordLink calls getPasswordLink and changeForgottenPassword calls
    // changePasswordByLink. Editing a value changes the request, not just the constant.
    companion object {
        private const val CREATE_PASSWORD_FUNCTION_NAME = "createPassword"
        private const val CREATE_PASSWORD_PARAM = "password"
        private const val CREATE_PASSWORD_DEFAULT_ERROR = "Ocurrió un error al tratar de crear la contraseña, contacta a soporte"

        private const val USER_HAS_PASSWORD_FUNCTION_NAME = "userHasPassword"
        private const val USER_HAS_PASSWORD_PARAM = "phone"
        private const val USER_HAS_PASSWORD_DEFAULT_ERROR = "Ups"

        private const val CHANGE_PASSWORD_FUNCTION_NAME = "changePassword"
        private const val CHANGE_PASSWORD_PARAM_NEW_PASSWORD = "newPassword"
        private const val CHANGE_PASSWORD_PARAM_OLD_PASSWORD = "oldPassword"
        private const val CHANGE_PASSWORD_DEFAULT_ERROR = "Ocurrió un error al tratar de cambiar la contraseña, contacta a soporte"

        private const val REQUEST_RESET_PASSWORD_FUNCTION_NAME = "requestResetPassword"
        private const val REQUEST_RESET_PASSWORD_PARAM = "phone"
        private const val REQUEST_RESET_PASSWORD_DEFAULT_ERROR = "Ocurrió un error al solicitar el cambio de contraseña, por favor contacta a soporte"

        private const val GENERATE_PASSWORD_FUNCTION_NAME = "generatePassword"
        private const val GENERATE_PASSWORD_PARAM = "phone"
        private const val GENERATE_PASSWORD_DEFAULT_ERROR = "Ocurrió un error al solicitar la nueva contraseña"

        private const val GET_RESET_PASSWORD_LINK_FUNCTION_NAME = "getPasswordLink"
        private const val GET_RESET_PASSWORD_LINK_PARAM = "phone"
        private const val GET_RESET_PASSWORD_LINK_DEFAULT_ERROR = "Ocurrió un error al solicitar la nueva contraseña"

        private const val CHANGE_FORGOTTEN_PASSWORD_FUNCTION_NAME = "changePasswordByLink"
        private const val CHANGE_FORGOTTEN_PASSWORD_TOKEN_PARAM = "token"
        private const val CHANGE_FORGOTTEN_PASSWORD_PARAM = "password"
        private const val CHANGE_FORGOTTEN_PASSWORD_PHONE_PARAM = "phone"
        private const val CHANGE_FORGOTTEN_PASSWORD_DEFAULT_ERROR = "Ocurrió un error al cambiar contraseña"

        private const val VALIDATE_PASSWORD_LINK_FUNCTION_NAME = "validatePasswordLink"
        private const val VALIDATE_PASSWORD_LINK_TOKEN_PARAM = "token"
        private const val VALIDATE_PASSWORD_LINK_PHONE_PARAM = "phone"
        private const val VALIDATE_PASSWORD_LINK_DEFAULT_ERROR = "Ocurrió un error al cambiar contraseña"
    }

    override fun createPassword(password: String): Result<String> {
        return serverConnection.execute(
            functionName = CREATE_PASSWORD_FUNCTION_NAME,
            params = mapOf(Pair(CREATE_PASSWORD_PARAM, password)),
            defaultErrorMessage = CREATE_PASSWORD_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    // The result is cast straight to String, so a reply whose result is null or
                    // any other type makes the cast throw inside the handler instead of producing
                    // an error Result.
                    Result<String>(response.result as String, null)
                } else {
                    Result<String>(null, response.error)
                }
            }
        )
    }

    override fun userHasPassword(phone: String): Result<Boolean> {
        return serverConnection.execute(
            functionName = USER_HAS_PASSWORD_FUNCTION_NAME,
            params = mapOf(Pair(USER_HAS_PASSWORD_PARAM, phone)),
            defaultErrorMessage = USER_HAS_PASSWORD_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    // Same shape as createPassword but with a cast to Boolean, so a missing or
                    // non-boolean result throws rather than reading as false.
                    Result<Boolean>(response.result as Boolean, null)
                } else {
                    Result<Boolean>(null, response.error)
                }
            }
        )
    }

    // Only the old and new passwords are sent; unlike the reset methods, no phone key goes into
    // this request.
    override fun changePassword(oldPassword: String, newPassword: String): Result<String> {
        val params = mapOf(
            Pair(CHANGE_PASSWORD_PARAM_NEW_PASSWORD, newPassword),
            Pair(CHANGE_PASSWORD_PARAM_OLD_PASSWORD, oldPassword)
        )
        return serverConnection.execute(
            functionName = CHANGE_PASSWORD_FUNCTION_NAME,
            params = params,
            defaultErrorMessage = CHANGE_PASSWORD_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    Result<String>(response.result as String, null)
                } else {
                    Result<String>(null, response.error)
                }
            }
        )
    }

    override fun requestResetPassword(phone: String): Result<String> {
        return serverConnection.execute(
            REQUEST_RESET_PASSWORD_FUNCTION_NAME,
            params = mapOf(Pair(REQUEST_RESET_PASSWORD_PARAM, phone)),
            defaultErrorMessage = REQUEST_RESET_PASSWORD_DEFAULT_ERROR,
            handler ={
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    // On success the result must be a HashMap or a subclass of it; the generic
                    // arguments are unchecked, so only a non-HashMap result fails at this cast.
                    val data = response.result as HashMap<String, Any>
                    // Only the message entry is returned; if that key is absent, toString on the
                    // null value yields the text "null" rather than an error Result.
                    Result<String>(data["message"].toString(), null)
                } else {
                    Result<String>(null, response.error)
                }
            }
        )
    }

    /// Returns list of forbidden words
    override fun getForbiddenWords(): Result<List<String>> {
        // The list is fixed in this line and always comes back with a null error and no server
        // call, so adding a word means editing it here.
        return Result<List<String>>(listOf("swap", "pocket", "pocketpay"), null)
    }

    /// Requests a newly generated password and returns it
    override fun generatePassword(phone: String): Result<String> {
        return serverConnection.execute(
            GENERATE_PASSWORD_FUNCTION_NAME,
            params = mapOf(Pair(GENERATE_PASSWORD_PARAM, phone)),
            defaultErrorMessage = GENERATE_PASSWORD_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    // toString replaces a cast here, so any result type is accepted; a null result
                    // becomes the string "null".
                    Result<String>(response.result.toString(), null)
                } else {
                    Result<String>(null, response.error)
                }
            }
        )
    }

    override fun getResetPasswordLink(phone: String): Result<ForgottenPasswordLinkInfo> {
        return serverConnection.execute(
            GET_RESET_PASSWORD_LINK_FUNCTION_NAME,
            params = mapOf(Pair(GET_RESET_PASSWORD_LINK_PARAM, phone)),
            defaultErrorMessage = GET_RESET_PASSWORD_LINK_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    // The result is cast to a string-to-string map and handed to
                    // ForgottenPasswordLinkInfo.fromMap; the cast does not check value types, so
                    // non-string values pass through it unchecked.
                    Result<ForgottenPasswordLinkInfo>(ForgottenPasswordLinkInfo.fromMap(response.result as Map<String, String>), null)
                } else {
                    Result<ForgottenPasswordLinkInfo>(null, response.error)
                }
            }
        )
    }

    override fun changeForgottenPassword(phone: String, newP: String, token: String): Result<String> {

        // Uses the same token and phone keys as validateToken, and adds newP under the password
        // key.
        val params = mapOf(
            Pair(CHANGE_FORGOTTEN_PASSWORD_TOKEN_PARAM, token),
            Pair(CHANGE_FORGOTTEN_PASSWORD_PHONE_PARAM, phone),
            Pair(CHANGE_FORGOTTEN_PASSWORD_PARAM, newP)
        )

        return serverConnection.execute(
            CHANGE_FORGOTTEN_PASSWORD_FUNCTION_NAME,
            params = params,
            defaultErrorMessage = CHANGE_FORGOTTEN_PASSWORD_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    Result<String>(response.result.toString(), null)
                } else {
                    Result<String>(null, response.error)
                }
            }
        )
    }

    override fun validateToken(phone: String, token: String): Result<String> {

        // Carries the same token and phone pair as changeForgottenPassword, but with no new
        // password in the request.
        val params = mapOf(
            Pair(VALIDATE_PASSWORD_LINK_TOKEN_PARAM, token),
            Pair(VALIDATE_PASSWORD_LINK_PHONE_PARAM, phone),
        )

        return serverConnection.execute(
            VALIDATE_PASSWORD_LINK_FUNCTION_NAME,
            params = params,
            defaultErrorMessage = VALIDATE_PASSWORD_LINK_DEFAULT_ERROR,
            handler = {
                val response = ApiResponse.getResponse(it)
                if (response.isSuccess) {
                    Result<String>(response.result.toString(), null)
                } else {
                    Result<String>(null, response.error)
                }
            }
        )
    }

}
