/*
 * Checks the inputs for a card-image upload, prepares the photo file and sends the compressed
 * bytes through IAddCardImage. A null card or an empty path returns an error Result before any
 * file work. Otherwise the file is rotated if needed, read into bytes, compressed and sent with
 * the card's ID.
 */
package com.valriza.pocketpay.swapcredit.usecase

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo
import com.valriza.pocketpay.swapcredit.service.IAddCardImage
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.utils.IImageUtils

class AddCardImageUseCase(private val service: IAddCardImage, private val fileUtils: IFileUtils, private val imageUtils: IImageUtils) {

    fun execute(path: String, card: Card?, creditInfo: SwapCreditInfo, deviceID: String): Result<*>  {
        val unwrappedCard = card ?: return Result<Any>(error = Error.createInternalError(
            "Ocurrió un error al procesar los datos de la tarjeta. Contacta a soporte",
            "SwapCreditViewModel"))
        if (path.isEmpty()) {
            return Result<Any>(error = Error.createInternalError(
                "Ocurrió un error con la foto, por favor cierra la app e intenta de nuevo",
                "SwapCreditViewModel",
                Exception("Path is empty")
            ))
        }
        // This runs before the file is read, so any rotation applied to the file at path comes
        // before its bytes are taken.
        fileUtils.rotateImageIfNecessary(path)
        // Because of the !! here and on the next line, a null from reading or compressing throws
        // NullPointerException instead of returning an error Result.
        val byteArray = fileUtils.getByteArrayFromFilePath(path)!!
        val imageToUpload = imageUtils.getArrayByteImageCompress(byteArray, 10)!!
        return service.addCardImage(imageToUpload, unwrappedCard.getId(), creditInfo, deviceID)
    }

}
