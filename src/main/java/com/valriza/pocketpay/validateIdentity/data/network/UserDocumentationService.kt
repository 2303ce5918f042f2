package com.valriza.pocketpay.validateIdentity.data.network

import com.parse.ParseFile
import com.parse.ProgressCallback
import com.parse.SaveCallback
import com.valriza.pocketpay.api.parse.model.Image
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.utils.toplevel.createErrorFromParse
import java.io.File

class UserDocumentationService : IUserDocumentationService {

    override fun uploadDocument(file: File, rotation: Int, type:String, progressIndicator: FileProgressIndicator, callbackResult: (Result<ResultUploadFile>) -> Unit) {

        val image = Image()
        image.highImage = ParseFile(file)
        // A failed file upload replies with its error. The progress callback fires repeatedly
        // while the upload runs. Only a value of exactly 100 finishes the upload; null and partial
        // values are only reported as progress.
        image.highImage.saveInBackground(SaveCallback { e ->
            if (e != null) callbackResult(Result(error = createErrorFromParse(e, "Unable to upload the file", "uploadDocument")))
        }, ProgressCallback {
            if (it == null || it != 100) {
                progressIndicator.onProgress(it)
            } else {
                // The object is saved before objectId is read, because that id is assigned by the
                // save.
                image.saveInBackground(SaveCallback { e ->
                    if (e == null) {
                        progressIndicator.onDone(image.objectId, file.path)
                        val resultFile = ResultUploadFile(file, image.objectId, type)
                        callbackResult(Result(resultFile))
                    } else {
                        callbackResult(Result(error = createErrorFromParse(e, "Unable to save the image", "uploadDocument")))
                    }
                })
            }
        })
    }
}
