/*
 * Runs the movement queries by packing the arguments into a map keyed by the companion constants.
 * That map goes to IServerConnection.execute together with a server function name and a default
 * error message. The callback given to execute passes the raw response through
 * ApiResponse.getResponse and returns either a list of UserTransaction or an error Result. Both
 * methods follow this same path and differ only in function name and parameters.
 */
package com.valriza.pocketpay.transactionhistory.service

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class TransactionHistoryService(private val serverConnection: IServerConnection) : IGetMovements {
    override fun getAllMovements(
        type: String,
        merged: Boolean,
        limit: Int,
        skip: Int
    ): Result<ArrayList<UserTransaction>> {
        // For example, type "card", merged true, limit 30 and skip 0 produce {type=card,
        // merged=true, limit=30, skip=0}.
        val request = mapOf(
            GET_ALL_MOVEMENTS_TYPE to type,
            GET_ALL_MOVEMENTS_MERGED to merged,
            GET_ALL_MOVEMENTS_LIMIT to limit,
            GET_ALL_MOVEMENTS_SKIP to skip,
        )

        // The default error message is the localized string when the application instance exists,
        // and the hardcoded Spanish constant otherwise.
        return serverConnection.execute(
            functionName = GET_ALL_MOVEMENTS_FUNCTION_NAME,
            params = request,
            defaultErrorMessage = PocketPayApplication.instance?.getString(R.string.get_all_movements_default_error)
                ?: GET_ALL_MOVEMENTS_DEFAULT_ERROR,
        ) { response ->
            val result = ApiResponse.getResponse(response)
            // On success the payload is cast to a list of string-keyed maps and turned into
            // UserTransaction objects. On failure the data is null and the error from ApiResponse
            // is carried forward.
            if (result.isSuccess) {
                val objects = result.result as ArrayList<Map<String, Any>>
                Result(UserTransaction.fromArrayMap(objects))
            } else {
                Result(null, result.error)
            }
        }
    }

    /**
     * id takes the empty-string default declared in IGetMovements, because Kotlin does not allow
     * an override to restate a default value.
     */
    override fun getLastMovement(
        sourceType: String,
        transactionType: String,
        id: String,
    ): Result<ArrayList<UserTransaction>> {

        val request = mapOf(
            GET_LAST_MOVEMENT_SOURCE_TYPE to sourceType,
            GET_LAST_MOVEMENT_TRANSACTION_TYPE to transactionType,
            GET_LAST_MOVEMENT_ID to id,
        )

        return serverConnection.execute(
            functionName = GET_LATS_MOVEMENT_FUNCTION_NAME ,
            params = request,
            defaultErrorMessage = PocketPayApplication.instance?.getString(R.string.get_all_movements_default_error)?: GET_ALL_MOVEMENTS_DEFAULT_ERROR
        ){ response ->
            val result = ApiResponse.getResponse(response)
            if(result.isSuccess){
                val movements = result.result as ArrayList<Map<String, Any>>
                Result(UserTransaction.fromArrayMap(movements))
            }else{
                Result(null, result.error)
            }
        }
    }


    companion object {
        private const val GET_ALL_MOVEMENTS_DEFAULT_ERROR =
            "Ocurrió un error al tratar de consultar las transacciones, contacta a soporte"
        private const val GET_ALL_MOVEMENTS_FUNCTION_NAME = "getAllMovements"
        private const val GET_ALL_MOVEMENTS_TYPE = "type"
        private const val GET_ALL_MOVEMENTS_MERGED = "merged"
        private const val GET_ALL_MOVEMENTS_LIMIT = "limit"
        private const val GET_ALL_MOVEMENTS_SKIP = "skip"
        private const val GET_LATS_MOVEMENT_FUNCTION_NAME = "getLastMovement"
        private const val GET_LAST_MOVEMENT_SOURCE_TYPE = "sourceType"
        private const val GET_LAST_MOVEMENT_TRANSACTION_TYPE = "transactionType"
        private const val GET_LAST_MOVEMENT_ID = "id"
    }
}
