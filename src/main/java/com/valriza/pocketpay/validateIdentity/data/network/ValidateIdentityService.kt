/*
 * Calls three server functions used during identity validation. One registers a document image id
 * with its type and reads back an elector key. One fetches the catalog of document types, and one
 * saves a curp with an elector key. Each method builds its parameters, passes a function name and
 * default error text to IServerConnection.execute, and turns the parsed ApiResponse into a Result.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.ApiResponse
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.validateIdentity.domain.model.ValidateIdentityDocument

class ValidateIdentityService(private val serverConnection: IServerConnection) :
    IGetDocumentOptions, ISetDocumentId, ISaveIdentity {


    override fun setDocumentId(documentId: String, type: String): Result<String> {

        val param = mapOf(
            DOCUMENT_ID_PARAM to documentId,
            DOCUMENT_TYPE to type
        )
        return serverConnection.execute(UPLOAD_DOCUMENT_FUNCTION_NAME, param, DEFAULT_ERROR) { apiRes ->
            val response = ApiResponse.getResponse(apiRes)
            if (response.isSuccess) {
                // If textAnnotationData is absent this yields "". If that map exists but has no
                // claveElector, this also yields "".
                val claveElector =
                    (response.result as Map<String, Any>)["textAnnotationData"]?.let { (it as Map<*, *>)["claveElector"]?.toString() }
                        ?: ""
                Result(claveElector)
            } else {
                Result(null, response.error)
            }
        }
    }

    override fun getDocumentsOptions(): Result<List<ValidateIdentityDocument>> {
        return serverConnection.execute(
            GET_DOCUMENT_OPTIONS_FUNCTION_NAME, null, GET_DOCUMENT_OPTIONS_DEFAULT_ERROR
        ) { apiRes ->
            val response = ApiResponse.getResponse(apiRes)
            if (response.isSuccess) {
                // The result is expected to be a list of maps, and the whole list is handed to
                // ValidateIdentityDocument.fromMap in one call.
                val accountOptions = ValidateIdentityDocument.fromMap(response.result as ArrayList<Map<String, Any>>)
                Result(accountOptions)
            } else {
                Result(null, response.error)
            }
        }
    }

    override fun saveIdentity(curp: String, electorKey: String): Result<Boolean> {
        val params = mapOf(
            SAVE_IDENTITY_CURP_PARAM to curp,
            SAVE_IDENTITY_CLAVE_ELECTOR_PARAM to electorKey
        )
        return serverConnection.execute(
            SAVE_IDENTITY_FUNCTION_NAME, params, SAVE_IDENTITY_DEFAULT_ERROR
        ) { apiRes ->
            val response = ApiResponse.getResponse(apiRes)
            if (response.isSuccess) {
                Result(true)
            } else {
                // Unlike the other two methods, failure here returns false rather than null as the
                // value, together with the server's error.
                Result(false, response.error)
            }
        }
    }

    companion object {

        private const val UPLOAD_DOCUMENT_FUNCTION_NAME = "uploadDocument"
        private const val DOCUMENT_ID_PARAM = "imageId"
        private const val DOCUMENT_TYPE = "typeDocument"
        /**
         * Default error for setDocumentId only.
         */
        private const val DEFAULT_ERROR = "No se ha podido subir tu foto, por favor intenta más tarde."

        private const val GET_DOCUMENT_OPTIONS_FUNCTION_NAME = "catalogDocument"
        private const val GET_DOCUMENT_OPTIONS_DEFAULT_ERROR = "No se han podido cargar los documentos validos, por favor contacta a soporte"

        private const val SAVE_IDENTITY_FUNCTION_NAME = "saveIdentity"
        /**
         * Same key that setDocumentId reads from textAnnotationData, so the value returned there
         * can be sent back here under the name it arrived with.
         */
        private const val SAVE_IDENTITY_CLAVE_ELECTOR_PARAM = "claveElector"
        private const val SAVE_IDENTITY_CURP_PARAM = "curp"
        private const val SAVE_IDENTITY_DEFAULT_ERROR = "No se ha podido guardar la información, contacta a soporte"
    }
}
