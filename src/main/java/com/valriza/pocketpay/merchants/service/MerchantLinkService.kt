/*
 * Sends a MerchantLink to the server's joinMerchant function and maps the reply into a Result. The
 * merchant type and token go out as the merchant and merchantId parameters. On success the Result
 * holds the reply's message field as text. On failure it carries the response error.
 */
package com.valriza.pocketpay.merchants.service

import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.merchants.model.MerchantLink
import com.valriza.pocketpay.repository.IServerConnection

class MerchantLinkService(private val serverConnection: IServerConnection) : IJoinMerchant {

  override fun joinMerchant(merchantLink: MerchantLink): Result<String> {
    val params = mapOf(
        JOIN_MERCHANT_TYPE_PARAM to merchantLink.merchantType,
        JOIN_MERCHANT_TOKEN_PARAM to merchantLink.merchantToken)

    // Passed to execute as its default value, and it is an empty string when
    // PocketPayApplication.instance is null.
    val defaultResult = PocketPayApplication.instance?.getString(
        R.string.join_merchant_service_default_error) ?: ""

    return serverConnection.execute(JOIN_MERCHANT_FUNCTION_NAME, params, defaultResult) { data ->
      val response = ApiResponse.getResponse(data as Map<String, Any>)

      if (response.isSuccess) {
        val responseData = response.result as Map<String, Any>
        // If the message key is absent, toString() yields the text "null", not a null value.
        Result(responseData[JOIN_MERCHANT_MESSAGE].toString())
      } else {
        Result(null, response.error)
      }
    }
  }

  companion object {
    private const val JOIN_MERCHANT_FUNCTION_NAME = "joinMerchant"
    private const val JOIN_MERCHANT_TYPE_PARAM = "merchant"
    private const val JOIN_MERCHANT_TOKEN_PARAM = "merchantId"
    private const val JOIN_MERCHANT_MESSAGE = "message"
  }
}
