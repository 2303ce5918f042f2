/*
 * Declares a non-suspending lookup of the identity documents a user can choose from, wrapped in a
 * Result.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validateIdentity.domain.model.ValidateIdentityDocument

interface IGetDocumentOptions {
    /**
     * getDocumentsOptions
     * Method for get documentos options
     */
    fun getDocumentsOptions(): Result<List<ValidateIdentityDocument>>
}
