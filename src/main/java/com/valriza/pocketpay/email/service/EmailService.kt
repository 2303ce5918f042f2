/*
 * Wraps three remote calls about the user's email address behind the IChangeEmail, IResendEmail
 * and IEmailVerified interfaces. Each method hands serverConnection.execute a function name,
 * optional parameters, a fallback error message and a handler. The handler reads the raw answer as
 * a map and converts it with ApiResponse.getResponse before building the Result that the method
 * returns.
 */
package com.valriza.pocketpay.email.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class EmailService(private val serverConnection: IServerConnection): IChangeEmail,
    IResendEmail, IEmailVerified {

    /**
     * Each FUNCTION_NAME selects the remote call. The DEFAULT_ERROR beside it is passed to execute
     * as that call's fallback message.
     */
    companion object {
        private const val RESEND_EMAIL_FUNCTION_NAME = "resendEmailVerification"
        private const val RESEND_EMAIL_DEFAULT_ERROR = "Ocurrió un error al reenviar el correo, por favor contacta a soporte"

        private const val CHANGE_EMAIL_FUNCTION_NAME = "changeEmail"
        private const val CHANGE_EMAIL_DEFAULT_ERROR = "Ocurrió un error al cambiar el email, por favor contacta a soporte"
        /**
         * Key under which changeEmail sends the new address.
         */
        private const val CHANGE_EMAIL_PARAM = "email"

        private const val IS_EMAIL_VERIFIED_FUNCTION_NAME = "isEmailVerified"
        private const val IS_EMAIL_VERIFIED_DEFAULT_ERROR = "Ocurrió un error al verificar si tu email está verificado."

    }

    override fun resendEmailVerification(): Result<Boolean> {
        return serverConnection.execute(
            functionName = RESEND_EMAIL_FUNCTION_NAME,
            params = null,
            defaultErrorMessage = RESEND_EMAIL_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse(apiRes as Map<String, Any>)
                Result(response.isSuccess)
            }
        )
    }

    /**
     * On success the pair is a title and a message. A plain-text result gets the fixed title "Ya
     * casi". A map result supplies both, so {"title":"Listo","message":"Revisa tu correo"} becomes
     * Pair("Listo", "Revisa tu correo").
     */
    override fun changeEmail(newEmail: String): Result<Pair<String, String>> {
        val params = mapOf(CHANGE_EMAIL_PARAM to newEmail)
        return serverConnection.execute(
            functionName = CHANGE_EMAIL_FUNCTION_NAME,
            params = params,
            defaultErrorMessage = CHANGE_EMAIL_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse(apiRes as Map<String, Any>)
                when(response.result){
                    is String -> Result(Pair<String, String>("Ya casi", response.result))
                    else -> {
                        // The server may answer with a title and a message instead of a plain text
                        val titleAndDescription = response.result as Map<String, String>
                        // A key missing from the map is rendered by the string template as the
                        // text "null".
                        Result(
                            Pair(
                                "${titleAndDescription["title"]}", "${titleAndDescription["message"]}"
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * A server-side error yields false together with that error. Otherwise the result value is
     * read as the Boolean verification flag.
     */
    override fun isEmailVerified(): Result<Boolean> {
        return serverConnection.execute(
            functionName = IS_EMAIL_VERIFIED_FUNCTION_NAME,
            params = null,
            defaultErrorMessage = IS_EMAIL_VERIFIED_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse(apiRes as Map<String, Any>)
                if(response.hasError){
                    Result(false, response.error)
                } else {
                    Result(response.result as Boolean)
                }
            }
        )
    }
}
