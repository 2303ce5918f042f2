/*
 * Implements the four card service contracts by calling named remote functions through
 * IServerConnection.execute. Each call passes a function name, an optional parameter map and a
 * default error message. The lambda given to execute turns the raw response into the typed value.
 * Its casts assume the shapes shown: a map for the info and PIN responses, and a String for the
 * lock and default-card replies. The companion constants hold every function name, parameter key
 * and error text used here.
 */
package com.valriza.pocketpay.swapcard.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.GetSwapCardPinResponse

class SwapCardService(private val serverConnection: IServerConnection) : ILockedCard,
  ISetDefaultCard, IGetInfoCard, IGetSwapCardPin {

  override fun getPin(): Result<String> {
    return serverConnection.execute(
      Companion.FUNCTION_NAME_GET_SWAP_CARD_PIN,
      null,
      DEFAULT_ERROR_GET_SWAP_CARD_PIN
    ) { apiRes: Any? ->
      val response = ApiResponse.getResponse(apiRes as Map<String, Any>)
      // The PIN data sits inside the result entry of the ApiResponse envelope, whereas getInfoCard
      // parses its response map directly.
      val result: Map<String, Any> = response.result as Map<String, Any>
      GetSwapCardPinResponse.fromMap(result)
    }
  }

  override fun getInfoCard(): Result<GetInfoCardResponse> {
    return serverConnection.execute(
      FUNCTION_NAME_GET_INFO_CARD,
      null,
      DEFAULT_ERROR_GET_INFO_CARD
    ) { res: Any? -> Result(GetInfoCardResponse.fromMap(res as Map<String, Any>)) }
  }

  override fun setDefaultCard(
    source: String,
    sourceType: CardSourceType
  ): Result<String> {
    val params: Map<String, Any> = buildDefaultCardParams(source, sourceType)
    return serverConnection.execute(
      FUNCTION_NAME_SET_DEFAULT_CARD,
      params,
      DEFAULT_ERROR_SET_DEFAULT_CARD
    ) { res: Any? ->
      Result(res as String)
    }
  }

  private fun buildDefaultCardParams(
    source: String,
    sourceType: CardSourceType
  ): Map<String, Any> {
    // Exactly one key is sent: BALANCE maps to token, GROUP to groupId, and every other type to
    // cardId. For example, ("abc", GROUP) gives {groupId=abc}.
    val pair = when (sourceType) {
      CardSourceType.BALANCE -> PARAM_TOKEN to source
      CardSourceType.GROUP -> PARAM_GROUP_ID to source
      else -> PARAM_CARD_ID to source
    }
    return mapOf(pair)
  }

  override fun lockedCard(locked: Boolean): Result<String> {
    // Sends {locked=true} or {locked=false}, and the reply String is returned as is.
    return serverConnection.execute(
      FUNCTION_NAME_LOCKED_CARD,
      mapOf(PARAM_LOCKED to locked),
      DEFAULT_ERROR_LOCKED_CARD
    ) { res: Any? ->
      Result(res as String)
    }
  }

  companion object {
    const val DEFAULT_ERROR_LOCKED_CARD = "No se ha podido cambiar el estatus de la tarjeta. Intenta más tarde."
    const val DEFAULT_ERROR_GET_SWAP_CARD_PIN = "No se ha podido cargar la información de la tarjeta. Intenta más tarde."
    const val DEFAULT_ERROR_SET_DEFAULT_CARD = "No se ha podido cambiar la tarjeta de origen."
    const val DEFAULT_ERROR_GET_INFO_CARD = "No se ha podido cargar la información de la tarjeta. Intenta más tarde."
    const val FUNCTION_NAME_LOCKED_CARD = "lockedCard"
    const val FUNCTION_NAME_GET_SWAP_CARD_PIN = "consultSwapCardPIN"
    const val FUNCTION_NAME_SET_DEFAULT_CARD = "setDefaultCard"
    const val PARAM_LOCKED = "locked"
    const val PARAM_CARD_ID = "cardId"
    const val PARAM_GROUP_ID = "groupId"
    const val PARAM_TOKEN = "token"
    const val FUNCTION_NAME_GET_INFO_CARD = "getInfoCard"
  }
}
