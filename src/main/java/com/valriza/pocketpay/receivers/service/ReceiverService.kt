/*
 * Implements the four receiver operations by calling named remote functions through one
 * IServerConnection. Each operation hands execute a function name, an optional parameter map, an
 * error message and a handler. The handler parses the raw response into an ApiResponse and then
 * into a Result. Fetching maps the returned list to Receivers, while save, update and delete
 * reduce the response map to an id and message pair.
 */
package com.valriza.pocketpay.receivers.service

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.repository.IServerConnection

import kotlin.Pair

class ReceiverService(private val serverConnection: IServerConnection) :
    IGetReceivers, ISaveReceiver, IUpdateReceiver, IDeleteReceiver {

    /**
     * Sends no parameters. On success, the list of maps in the response becomes Receivers through
     * Receiver.fromArrayMap; otherwise the Result carries only the response error.
     */
    override fun getReceivers(): Result<List<Receiver>> {
        return serverConnection.execute(
            functionName = GET_RECEIVERS_FUNCTION_NAME,
            params = null,
            defaultErrorMessage = GET_RECEIVERS_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse<ArrayList<Map<String, Any?>>>(apiRes)
                if (response.isSuccess) {
                    Result(Receiver.fromArrayMap(response.result as ArrayList<Map<String, Any?>>), null)
                } else {
                    Result(null, response.error)
                }
            }
        )
    }

    override fun saveReceiver(receiver: Receiver): Result<Pair<String, String>> {
        return serverConnection.execute(
            functionName = SAVE_RECEIVER_FUNCTION_NAME,
            params = buildSaveReceiverParams(receiver),
            defaultErrorMessage = SAVE_RECEIVER_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse<Map<String, String>>(apiRes)
                if (response.isSuccess) {
                    // A missing id or message key becomes an empty string, so a map holding only
                    // {recipientId: "7"} yields Pair("7", "").
                    val result = (response.result as Map<String, String>).let { result ->
                        val id = result[ID_KEY] ?: ""
                        val message = result[MESSAGE_KEY] ?: ""
                        Pair(id, message)
                    }
                    Result(result, null)
                } else {
                    Result(null, response.error)
                }
            }
        )
    }

    /**
     * name and hiddenPan are asserted non-null, so either being null throws NullPointerException
     * before any request is made. imageUrl and alias are added only when non-null, so absent
     * values are left out rather than sent as null.
     */
    private fun buildSaveReceiverParams(receiver: Receiver): Map<String, Any> {
        val name = receiver.name!!
        val pan = receiver.hiddenPan!!
        return hashMapOf<String, Any>(NAME_PARAM to name, ACCOUNT_PARAM to pan).apply {
            receiver.imageUrl?.let { this[IMAGE_PARAM] = it }
            receiver.alias?.let { this[ALIAS_PARAM] = it }
        }
    }

    override fun updateReceiver(receiver: Receiver): Result<Pair<String, String>> {
        return serverConnection.execute(
            functionName = UPDATE_RECEIVER_FUNCTION_NAME,
            params = buildUpdateReceiverParams(receiver),
            defaultErrorMessage = UPDATE_RECEIVER_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse<Map<String, String>>(apiRes)
                val result = (response.result as Map<String, String>?)?.let { result ->
                    val id = result[ID_KEY] ?: ""
                    val message = result[MESSAGE_KEY] ?: ""
                    Pair(id, message)
                }
                val error = response.error
                Result(result, error)
            }
        )
    }

    /**
     * id and name are asserted non-null. hiddenPan, imageUrl and alias are optional here, so an
     * update can omit the account, while save always sends it.
     */
    private fun buildUpdateReceiverParams(receiver: Receiver): Map<String, Any> {
        val id = receiver.id!!
        val name = receiver.name!!
        return hashMapOf<String, Any>(ID_PARAM to id, NAME_PARAM to name).apply {
            receiver.hiddenPan?.let { this[ACCOUNT_PARAM] = it }
            receiver.imageUrl?.let { this[IMAGE_PARAM] = it }
            receiver.alias?.let { this[ALIAS_PARAM] = it }
        }
    }

    /**
     * Sends only the receiver id and builds its Result the same way as updateReceiver, pairing any
     * result map with the response error.
     */
    override fun deleteReceiver(receiverId: String): Result<Pair<String, String>> {
        return serverConnection.execute(
            functionName = DELETE_RECEIVER_FUNCTION_NAME,
            params = mapOf(ID_PARAM to receiverId),
            defaultErrorMessage = DELETE_RECEIVER_DEFAULT_ERROR,
            handler = { apiRes ->
                val response = ApiResponse.getResponse<Map<String, String>>(apiRes)
                val result = (response.result as Map<String, String>?)?.let { result ->
                    val id = result[ID_KEY] ?: ""
                    val message = result[MESSAGE_KEY] ?: ""
                    Pair(id, message)
                }
                val error = response.error
                Result(result,error)
            }
        )
    }

    /**
     * Holds the remote function names, request parameter keys, response keys and default error
     * messages.
     */
    companion object {
        private const val GET_RECEIVERS_FUNCTION_NAME = "getRecipients"
        private const val SAVE_RECEIVER_FUNCTION_NAME = "saveRecipient"
        private const val UPDATE_RECEIVER_FUNCTION_NAME = "updateRecipient"
        private const val DELETE_RECEIVER_FUNCTION_NAME = "deleteRecipient"
        private const val ACCOUNT_PARAM = "account"
        private const val ALIAS_PARAM = "alias"
        private const val GET_RECEIVERS_DEFAULT_ERROR = "No se han podido recuperar los frecuentes"
        private const val SAVE_RECEIVER_DEFAULT_ERROR = "Error al guardar el frecuente"
        private const val UPDATE_RECEIVER_DEFAULT_ERROR = "Error al editar el frecuente"
        private const val DELETE_RECEIVER_DEFAULT_ERROR = "Error al eliminar el frecuente"
        /**
         * ID_PARAM and ID_KEY hold the same string. One names the request parameter and the other
         * the response field.
         */
        private const val ID_PARAM = "recipientId"
        private const val ID_KEY = "recipientId"
        private const val MESSAGE_KEY = "message"
        private const val NAME_PARAM = "name"
        private const val IMAGE_PARAM = "imageId"
    }
}
