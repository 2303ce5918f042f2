/*
 * Compresses a card photo through the file utilities and wraps the outcome in a Result, so callers
 * never see an exception.
 */
package com.valriza.pocketpay.validatecards.usecase

import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.IFileUtils

class CompressPhotoUseCase(private val fileUtils: IFileUtils) {
  fun execute(photoPath: String): Result<Boolean> {
    return try {
      // The size cap is fixed at 20000 bytes here; callers cannot choose another limit.
      fileUtils.compressFile(
        path = photoPath,
        maxSizeBytes = 20000L
      )
      Result(true)
    } catch (ex: Exception) {
      Result(
        false, Error.createInternalError(
          errorMessage = "Ocurrió un error al tratar de guardar la foto, por favor intenta más tarde.",
          target = "CompressPhotoValidateCard"
        )
      )
    }
  }
}
