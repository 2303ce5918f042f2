package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result
import java.io.File

/**
 * Asynchronous upload. Progress goes to progressIndicator, and the final Result<ResultUploadFile>
 * goes to callbackResult instead of being returned.
 */
interface IUserDocumentationService {

    /**
     * uploadDocument
     * Method for upload a document
     * @param file: File for upload
     * @param rotation: Rotation for the file
     * @param type : Type of the document
     * @param progressIndicator: Progress indicator interface
     * @param callbackResult: Result of the calling method
     */
    fun uploadDocument(file: File, rotation: Int, type: String, progressIndicator: FileProgressIndicator, callbackResult: (Result<ResultUploadFile>) -> Unit)

    companion object{
        // Values passed as the type argument of uploadDocument.
        const val TARGET_UPLOAD_IDENTIFICATION = "uploadIdentification"
        const val TARGET_UPLOAD_SELFIE = "uploadSelfie"
    }
}
