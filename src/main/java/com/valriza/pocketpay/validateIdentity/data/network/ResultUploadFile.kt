/*
 * Pairs an uploaded file with its server object id and document type.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import java.io.File

data class ResultUploadFile(
    val file: File,
    val objectId: String,
    val type: String
)
