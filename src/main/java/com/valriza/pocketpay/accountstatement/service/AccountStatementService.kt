/*
 * Sends an account-statement request for a token and a list of month numbers through the server
 * connection under a fixed function name. It then turns the raw reply into a Result that carries
 * either the reply's message text or the parsed error.
 */
package com.valriza.pocketpay.accountstatement.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class AccountStatementService(private val serverConnection: IServerConnection) : IRequestAccountStatement {

    companion object {
        const val REQUEST_ACCOUNT_STATEMENT_TOKEN_PARAM = "token"
        const val REQUEST_ACCOUNT_STATEMENT_MONTHS_PARAM = "months"
        const val REQUEST_ACCOUNT_STATEMENT_MESSAGE_PARAM = "message"
        const val REQUEST_ACCOUNT_STATEMENT_FUNCTION_NAME = "getAccountStatement"
        const val REQUEST_ACCOUNT_STATEMENT_DEFAULT_ERROR =
            "Ocurrió un error al solicitar el estado de cuenta, contacta a soporte"
    }

    /**
     * Builds a two-entry request map keyed by the companion constants; the months list passes
     * through as given, so an empty list is sent empty.
     */
    override fun requestAccountStatement(token: String, listOfMonths: List<Int>): Result<String> {
        val request: Map<String, Any?> =
            mapOf(
                REQUEST_ACCOUNT_STATEMENT_TOKEN_PARAM to token,
                REQUEST_ACCOUNT_STATEMENT_MONTHS_PARAM to listOfMonths,
            )

        return serverConnection.execute(
            REQUEST_ACCOUNT_STATEMENT_FUNCTION_NAME,
            request,
            REQUEST_ACCOUNT_STATEMENT_DEFAULT_ERROR)
        {
            // ApiResponse.getResponse parses the raw reply; on success the "message" entry of the
            // result map becomes the value, otherwise the parsed error is passed on.
            val value = ApiResponse.getResponse(it as Map<String, Any?>)
            if (value.isSuccess) {
                Result((value.result as Map<String, String>)[REQUEST_ACCOUNT_STATEMENT_MESSAGE_PARAM])
            } else {
                Result(error = value.error)
            }
        }
    }
}
