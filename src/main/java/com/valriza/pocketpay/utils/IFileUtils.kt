/*
 * Declares the image file operations that FileUtils implements: compressing to a byte budget,
 * reading bytes, and EXIF-based rotation.
 */
package com.valriza.pocketpay.utils

import java.io.IOException

/**
 * File Utils Interface
 *
 */
interface IFileUtils {

    @Throws(IOException::class)
    fun compressFile(path: String, maxSizeBytes: Long)

    fun getByteArrayFromFilePath(path: String): ByteArray?

    fun rotateImageIfNecessary(path: String)

}
