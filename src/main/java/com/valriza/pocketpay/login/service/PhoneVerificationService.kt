/*
 * Runs SMS phone verification against the server. sendSMS asks getVerificationCode to text a code
 * and returns the expected code length. verifySMSCode submits the entered digits to
 * validateVerificationCode and returns its success flag. Both prefix the phone number through
 * AccountKitWrapper, and both let ResultParser turn error payloads into the matching default
 * internal error.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ResultParser
import com.valriza.pocketpay.facebook.AccountKitWrapper
import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.model.SMSCode
import com.valriza.pocketpay.repository.IServerConnection

class PhoneVerificationService(private val serverConnection: IServerConnection) : IPhoneVerificationService {

    companion object {

        private const val FUNCTION_GET_VERIFICATION_CODE = "getVerificationCode"
        private const val FUNCTION_VALIDATE_CODE = "validateVerificationCode"

        private const val phoneParam = "phone"
        private const val isResendParam = "isResend"
        private const val codeParam = "code"

        private const val GET_VERIFICATION_CODE_DEFAULT_MSG = "Lo sentimos por el momento no se puede mandar el SMS intente más tarde por favor."
        private const val VERIFICATION_CODE_DEFAULT_MSG = "Lo sentimos por el momento no se puede verificar el código intente más tarde por favor."

        /**
         * Prebuilt fallback errors for ResultParser, each tagged with the remote function it
         * belongs to.
         */
        internal val DefaultGetVerificationError = Error.createInternalError(GET_VERIFICATION_CODE_DEFAULT_MSG, FUNCTION_GET_VERIFICATION_CODE)
        internal val DefaultVerificationError = Error.createInternalError(VERIFICATION_CODE_DEFAULT_MSG, FUNCTION_VALIDATE_CODE)
    }

    override fun sendSMS(phoneUser: PhoneUser, isResend: Boolean): Result<Int> {
        // isResend is sent as-is, so the server can tell a first request from a repeat one.
        val params = mapOf(phoneParam to AccountKitWrapper.addPrefixCode(phoneUser.value), isResendParam to isResend)

        return serverConnection.execute(FUNCTION_GET_VERIFICATION_CODE, params, GET_VERIFICATION_CODE_DEFAULT_MSG) {
            ResultParser.tryToParseError(it as Map<String, Any?>, DefaultGetVerificationError) { data ->
                val map = data["data"] as Map<*, *>
                // codeLength goes through toString then toInt, so a number 6 and a string "6" both
                // give 6.
                Result(map["codeLength"].toString().toInt())
            }
        }
    }

    override fun verifySMSCode(code: SMSCode, phoneUser: PhoneUser): Result<Boolean> {
        // The code's parts are joined with no separator, e.g. 1, 2, 3, 4 becomes "1234".
        val params = mapOf(phoneParam to AccountKitWrapper.addPrefixCode(phoneUser.value), codeParam to code.code.joinToString(""))

        return serverConnection.execute(FUNCTION_VALIDATE_CODE, params, VERIFICATION_CODE_DEFAULT_MSG) {
            // The success field is cast straight to Boolean, so a missing or non-boolean value
            // throws instead of returning false.
            ResultParser.tryToParseError(it as Map<String, Any?>, DefaultVerificationError) { data -> Result(data["success"] as Boolean) }
        }
    }
}
