/*
 * Bundles a nullable Uri with its File and a file name.
 */
package com.valriza.pocketpay.utils

import android.net.Uri
import java.io.File

data class FileUri(val uri: Uri?, val file: File, val fileName: String)
