package com.valriza.pocketpay.swapkey.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

/**
 * The keyboard PIN on the server. Every PIN goes AES-encrypted with the session token; each call
 * waits on the calling thread, so run it off the main thread.
 */
class SwapKeyPinService(private val serverConnection: IServerConnection) :
    IAddSwapKeyPin, IChangeSwapKeyPin, IGetSwapKeyPin, IVerifySwapKeyPin {
    companion object {
        private const val ADD_FUNCTION_NAME = "addKeyboardPin"
        private const val CHANGE_FUNCTION_NAME = "changeKeyboardPin"
        private const val GET_FUNCTION_NAME = "getKeyboardPin"
        private const val VERIFY_FUNCTION_NAME = "verifyKeyboardPin"
        private const val PARAM_PIN = "pin"
        private const val DEFAULT_ERROR = "Ocurrió un error con tu NIP de SwapKey, intenta más tarde"
    }

    override fun addPin(pin: String): Result<String> = call(ADD_FUNCTION_NAME, pin)

    override fun changePin(pin: String): Result<String> = call(CHANGE_FUNCTION_NAME, pin)

    override fun getPin(): Result<String> = call(GET_FUNCTION_NAME, null)

    override fun verifyPin(pin: String): Result<String?> =
        call(VERIFY_FUNCTION_NAME, pin).let { Result<String?>(it.result, it.error) }

    /** The server answers each call with a text: a message, or the PIN for getKeyboardPin. */
    private fun call(functionName: String, pin: String?): Result<String> =
        serverConnection.execute(functionName, pin?.let { mapOf(PARAM_PIN to it) }, DEFAULT_ERROR) {
            val response = ApiResponse.getResponse(it)
            if (response.isSuccess) Result(response.result.toString()) else Result(null, response.error)
        }
}
