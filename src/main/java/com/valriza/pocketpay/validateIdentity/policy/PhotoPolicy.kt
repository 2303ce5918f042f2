/*
 * Checks whether a photo file fits within a byte limit given at construction, returning a Result
 * with data true on success or a TOO_LARGE_PHOTO error with a localized message and the file path
 * as target.
 */
package com.valriza.pocketpay.validateIdentity.policy

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import java.io.File

class PhotoPolicy (
    val maxSizeInBytes: Long,
    private val context: Context
) {

    companion object {
        private const val TOO_LARGE_PHOTO = "TOO_LARGE_PHOTO"
    }

    fun isValid(file: File): Result<Boolean> {
        // The comparison is inclusive: with a limit of 1000, a 1000-byte file passes and a
        // 1001-byte file fails.
        return if (maxSizeInBytes >= file.length()) {
            Result(data = true, error = null)
        }
        else {
            // Data is null rather than false here, so callers should test error instead of data.
            Result(
                data = null,
                error = Error(
                    errorCode = TOO_LARGE_PHOTO,
                    errorMessage = context.getString(R.string.photo_too_large),
                    target = file.path
                )
            )
        }
    }

}
