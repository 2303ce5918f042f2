/*
 * Turns a picked image into a Base64 string for upload and offers EXIF rotation helpers.
 * getImageBase64 downloads a Facebook URI through Picasso and re-encodes it as PNG. Any other URI
 * is read byte for byte through the content resolver, after rotateBitmapFile writes a downscaled,
 * rotated PNG to filesDir/IMAGE_NAME when an angle is given. I/O failures in either path come back
 * as null.
 */
package com.valriza.pocketpay.imageuploader.presentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64

import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity

import com.valriza.pocketpay.utils.DebugLog
import com.valriza.pocketpay.utils.FacebookUtils
import com.squareup.picasso.Picasso

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import timber.log.Timber

class ImageHandler {

    companion object {

        /**
         * File in filesDir that rotateBitmapFile overwrites; getFileFromUri with this name points
         * at it.
         */
        const val IMAGE_NAME = "image.jpg"

        fun getFileFromUri(file: String, context: Context): Uri =
            Uri.fromFile(File(context.filesDir, file))

        /**
         * Returns null when the fetch fails, else Base64.DEFAULT output, which wraps lines with
         * newlines. mOrientationImage is in degrees and is only used for non-Facebook URIs.
         */
        fun getImageBase64(activity: FragmentActivity, uri: Uri, mOrientationImage: Int = 0): String? {
            val image = if (FacebookUtils.isFacebookUri(uri)) {
                fetchFacebookImage(uri) ?: return null
            } else {
                fetchFromResource(activity, uri, mOrientationImage) ?: return null
            }
            return Base64.encodeToString(image, Base64.DEFAULT)
        }

        /**
         * Maps EXIF orientation to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180 and
         * 270, while normal, missing or flipped values give 0. Any failure, including a null
         * stream hitting the !!, also yields 0.
         */
        fun getExifRotation(context: Context, uri: Uri): Int {
            var inputStream: InputStream? = null
            var angle = 0
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                val orientation = ExifInterface(inputStream!!).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> angle = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> angle = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> angle = 270
                }
            } catch (ex: IOException) {

            } catch (e: Exception) {
                return 0
            } finally {
                try {
                    inputStream?.close()
                } catch (ex: IOException) {

                }
            }
            return angle
        }

        /**
         * Unlike the Uri overload, returns the raw EXIF constant, not degrees (ROTATE_90 comes
         * back as 6). It returns -10 when the tag is absent and 0 when the file cannot be read.
         */
        fun getExifRotation(imageFile: File): Int = try {
            val exif = ExifInterface(imageFile.absolutePath)
            exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                -10
            )
        } catch (ex: IOException) {
            DebugLog.d(ex)
            0
        }

        @Throws(IOException::class)
        fun rotateBitmapFile(
            uri: Uri,
            activity: FragmentActivity,
            rotation: Int
        ) {
            val width = getWidthBitmap(activity, uri)
            val options = BitmapFactory.Options()
            options.apply { inJustDecodeBounds = false; inScaled = true; inSampleSize = 4 }
            // BitmapFactory samples by 4, then scales by inTargetDensity / inDensity, so the
            // output is about 180 px wide for any source: 4000 px samples to 1000, then 1000 × 720
            // / 4000 = 180.
            options.inDensity = width
            options.inTargetDensity = options.inSampleSize * 180
            var inputStream = activity.contentResolver.openInputStream(uri)
            var outputStream: FileOutputStream? = null
            try {
                val sourceBitmap = BitmapFactory.decodeStream(inputStream, null, options)
                val matrix = Matrix()
                matrix.apply { postRotate(rotation.toFloat()) }
                val rotatedBitmap = Bitmap.createBitmap(
                    sourceBitmap!!,
                    0,
                    0,
                    sourceBitmap.width,
                    sourceBitmap.height,
                    matrix,
                    true
                )

                // Overwritten on every call; the content is PNG despite the .jpg name.
                outputStream = FileOutputStream(File(activity.applicationContext.filesDir, IMAGE_NAME))
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

            } finally {
                inputStream!!.close()
                outputStream?.close()
            }
        }

        private fun fetchFromResource(activity: FragmentActivity, uri: Uri, mOrientationImage: Int = 0): ByteArray? {
            return try {
                // Rotation runs only for a nonzero angle; any exception from it or from the read,
                // not just IOException, becomes null.
                if (mOrientationImage != 0) {
                    rotateBitmapFile(uri, activity, mOrientationImage)
                }
                getImageAsArray(activity, uri) ?: return null
            } catch (e: Exception) {
                null
            }
        }

        private fun fetchFacebookImage(uri: Uri): ByteArray? {
            return try {
                // Dropping Picasso's cached copy forces a fresh download. get() blocks, so callers
                // must be off the main thread; exceptions other than IOException reach the caller.
                Picasso.get().invalidate(uri)
                val bitmap = Picasso.get().load(uri).get()
                getImageAsArray(bitmap)
            } catch (exception: IOException) {
                null
            }
        }

        @Throws(FileNotFoundException::class)
        private fun getWidthBitmap(activity: FragmentActivity, uri: Uri): Int {
            // Header-only decode: no pixels are allocated, because only outWidth is needed.
            val frameImageOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            var inputStream: InputStream? =
                null
            try {
                inputStream = activity.contentResolver.openInputStream(uri)
                BitmapFactory.decodeStream(inputStream, null, frameImageOptions)
                return frameImageOptions.outWidth
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                }
            }
        }

        @Throws(IOException::class)
        private fun getImageAsArray(activity: FragmentActivity, imageUri: Uri): ByteArray {
            val baos = ByteArrayOutputStream()
            val image = activity.contentResolver.openInputStream(imageUri)
            val buffer = ByteArray(1024)
            var len: Int
            try {
                // Copies in 1 KB chunks until read returns -1; the !! throws if the resolver gave
                // a null stream.
                while (-1 != image!!.read(buffer).also { len = it }) {
                    baos.write(buffer, 0, len)
                }
            } catch (e: IOException) {
                throw e
            } finally {
                image?.close()
                baos.close()
            }
            return baos.toByteArray()
        }

        private fun getImageAsArray(bitmap: Bitmap): ByteArray? {
            return try {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray = stream.toByteArray()
                // Recycling after encoding leaves the caller's bitmap unusable; if compress
                // throws, it stays unrecycled.
                bitmap.recycle()
                byteArray
            } catch (ex: java.lang.Exception) {
                null
            }
        }
    }
}
