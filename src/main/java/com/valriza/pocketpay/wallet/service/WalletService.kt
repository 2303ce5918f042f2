/*
 * Fetches the wallet from the server function "getWallet" with no parameters and maps the reply to
 * WalletItem objects or an error Result.
 */
package com.valriza.pocketpay.wallet.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.wallet.model.WalletItem

class WalletService(private val serverConnection: IServerConnection) : IGetWallet {
    override fun getWallet(): Result<ArrayList<WalletItem>> =
            serverConnection.execute(
                    GET_WALLET_FUNCTION_NAME,
                    null,
                    GET_WALLET_DEFAULT_ERROR
            ) {
                // The raw reply is cast to a string-keyed map before ApiResponse parses it.
                val response = ApiResponse.getResponse(it as Map<String, Any>)
                // On success the result is forced non-null, treated as a list of maps and
                // converted by WalletItem.fromArrayListMap; otherwise the Result has a null value
                // and carries response.error.
                if (response.isSuccess)
                    Result(WalletItem.fromArrayListMap(response.result!! as ArrayList<Map<String, Any?>>))
                else
                    Result(null, response.error)
            }

    companion object {
        private const val GET_WALLET_FUNCTION_NAME = "getWallet"
        private const val GET_WALLET_DEFAULT_ERROR = "Ocurrió un error"
    }
}
