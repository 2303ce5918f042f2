package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result

/**
 * Records a document id under its type and returns a String Result.
 */
interface ISetDocumentId {
    /**
     * setDocumentId
     * Method for save the document id given
     */
    fun setDocumentId(documentId: String, type: String): Result<String>

}
