/*
 * Declares compressing image bytes at a given quality, which returns the compressed bytes or null.
 */
package com.valriza.pocketpay.utils

interface IImageUtils {

    fun getArrayByteImageCompress(bytes: ByteArray, quality: Int): ByteArray?

}
