/*
 * Checks whether a phone number is registered by calling the remote phoneExists function with
 * getInfo set to true. It then turns the ApiResponse built from the reply into a PhoneInfo result.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.ErrorCode
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.PhoneInfo
import com.valriza.pocketpay.repository.IServerConnection

class PhoneFinderService(private val serverConnection: IServerConnection) : IPhoneFinderService {

    companion object {

        private const val FUNCTION_NAME = "phoneExists"

        private const val PHONE_PARAM = "phone"
        private const val GET_INFO_PARAM = "getInfo"

        private const val DEFAULT_ERROR_MESSAGE = "Unable to find phone"
    }

    override fun exists(phone: String): Result<PhoneInfo> {
        val params = mapOf(PHONE_PARAM to phone, GET_INFO_PARAM to true)

        return serverConnection.execute(FUNCTION_NAME, params, DEFAULT_ERROR_MESSAGE) { apiRes ->
            val response = ApiResponse.getResponse(apiRes as Map<String, Any>)

            // Three outcomes: success parses the result map into PhoneInfo, a USER_NOT_FOUND error
            // becomes a normal PhoneInfo(false, null, null) rather than a failure, and any other
            // error is returned as the Result's error.
            if (response.isSuccess) {

                val info = PhoneInfo.fromMap(response.result as Map<String, String>)
                Result(info)
            } else if (response.error?.errorCode == ErrorCode.USER_NOT_FOUND.getCode()) {
                Result(PhoneInfo(false, null, null))
            } else
                Result(error = response.error)
        }
    }
}
