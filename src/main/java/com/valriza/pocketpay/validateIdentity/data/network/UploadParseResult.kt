/*
 * Models an upload outcome: either the stored object's id and type, or the exception.
 */
package com.valriza.pocketpay.validateIdentity.data.network

sealed class UploadParseResult {
    data class Success(val objectId: String, val type: String) : UploadParseResult()
    data class Failure(val e: Exception) : UploadParseResult()
}
