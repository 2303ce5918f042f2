/*
 * Copies the raw bytes of an image's first plane into a file when run, typically on a background
 * executor, then hands the file to the callback.
 */
package com.valriza.pocketpay.utils

import android.media.Image
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Saves an [Image] into the specified [File].
 */
class ImageSaver(
        /**
         * The image to save.
         */
        private val image: Image,

        /**
         * The file we save the image into.
         */
        private val file: File,

        private val onFinish: (path: File) -> Unit
) : Runnable {

    override fun run() {
        // Only plane 0 is read, which holds the whole encoded picture for single-plane formats
        // such as JPEG.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        var output: FileOutputStream? = null
        try {
            output = FileOutputStream(file).apply {
                write(bytes)
            }
            // The callback runs only after a successful write; an IOException skips it and is just
            // logged.
            onFinish.invoke(file)
        } catch (e: IOException) {
            Timber.e(e)
        } finally {
            // The image is closed on every path, before the stream closes, so its source can reuse
            // the buffer.
            image.close()
            try {
                output?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * Tag for logging.
         */
        private const val TAG = "ImageSaver"
    }
}
