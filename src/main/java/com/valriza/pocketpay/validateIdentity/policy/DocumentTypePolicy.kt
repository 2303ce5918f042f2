/*
 * Checks that a document type string is non-blank, returning a Result whose data is true when
 * valid, or false with an internal error attached.
 */
package com.valriza.pocketpay.validateIdentity.policy

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class DocumentTypePolicy {

    fun isValid(type: String): Result<Boolean> {
        // Whitespace-only input such as "  " counts as blank and fails too.
        if (type.isBlank()) {
            val error = Error.createInternalError(
                errorMessage = "Ha ocurrido un error al subir la foto, por favor contacta a soporte",
                target = "DocumentTypePolicy"
            )
            return Result(
                data = false,
                error = error
            )
        }
        return Result(
            data = true
        )
    }

}
