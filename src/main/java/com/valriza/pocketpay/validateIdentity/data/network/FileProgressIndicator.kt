package com.valriza.pocketpay.validateIdentity.data.network

/**
 * Upload listener. onProgress reports a percentage, and onDone gives the uploaded file's id and
 * path.
 */
interface FileProgressIndicator {

    /**
     * Every that percentage of the file is uploaded this method is called
     */
    fun onProgress(percentage: Int)

    /**
     * onDone
     * Called when the file upload is finished
     */
    fun onDone(fileId: String, path: String)
}
