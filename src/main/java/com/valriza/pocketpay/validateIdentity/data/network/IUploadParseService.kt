package com.valriza.pocketpay.validateIdentity.data.network

/**
 * Returns nothing, so implementations report the outcome through a listener such as IUploadParse.
 */
interface IUploadParseService {

    /**
     * sendWithParse
     * Method for upload a file to parse
     *  @param fileByteArray : Byte array of the file you want to upload
     *  @param type: Type of the document that you are uploading
     */
    fun sendWithParse(fileByteArray: ByteArray, type: String)
}
