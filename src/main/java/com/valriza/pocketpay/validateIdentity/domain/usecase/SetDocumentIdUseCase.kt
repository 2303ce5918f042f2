/*
 * Checks the document type against DocumentTypePolicy before asking the service to set the
 * document ID, and returns the service's String Result.
 */
package com.valriza.pocketpay.validateIdentity.domain.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.validateIdentity.data.network.ISetDocumentId
import com.valriza.pocketpay.validateIdentity.policy.DocumentTypePolicy

class SetDocumentIdUseCase(
    private val service: ISetDocumentId,
    private val documentTypePolicy: DocumentTypePolicy
) {

    fun execute(documentId: String, type: String): Result<String> {
        val documentTypePolicyValidation = documentTypePolicy.isValid(type)
        return when {
            // A rejected type returns a Result with a null value and the policy error, and the
            // service is not called. The documentId itself is not checked here.
            documentTypePolicyValidation.hasError -> Result(null, documentTypePolicyValidation.error)
            else -> this.service.setDocumentId(documentId, type)
        }
    }

}
