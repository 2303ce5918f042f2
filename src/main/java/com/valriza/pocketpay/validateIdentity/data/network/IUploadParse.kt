package com.valriza.pocketpay.validateIdentity.data.network

/**
 * Listener for UploadFileParseService. Upload outcomes arrive through onResult, and binding
 * changes through onServiceUpdate.
 */
interface IUploadParse {
    /**
     * onResult
     * When finish the upload will call this function with the
     * objectId
     * @param result: Result of the upload
     */
    fun onResult(result: UploadParseResult)

    /**
     * onServiceUpdate
     * Method for say when the parse service change the status
     * @param isConected: If the service is connected at the moment
     */
    fun onServiceUpdate(isConected: Boolean)
}
