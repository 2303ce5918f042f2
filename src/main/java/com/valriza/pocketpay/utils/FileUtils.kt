/*
 * Works on image files in place on disk. It shrinks them to a byte budget and rotates them to
 * match their EXIF orientation or their shape. It also reads files whole into byte arrays. Each
 * operation reads the file's bounds first with a decode that sets inJustDecodeBounds, then fully
 * decodes, transforms, and writes the result back as PNG to the same path. Compression asks
 * ImageResizerUtils for a sample size, based on the decoded pixel size and a third of the free
 * heap.
 */
package com.valriza.pocketpay.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Size
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.valriza.pocketpay.utils.image.ImageResizerUtils
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * File resource utilities
 *
 */
class FileUtils : IFileUtils {

    /**
     * Downsamples the image by a sample size chosen from its raw pixel size, the available heap
     * and maxSizeBytes. It then overwrites the original file with lossless PNG bytes.
     */
    @Throws(IOException::class)
    override fun compressFile(path: String, maxSizeBytes: Long) {
        val imageFile = File(path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // inPreferredConfig is never set here, so this reads the Options default. That default
        // decides the bytes-per-pixel estimate.
        val config = options.inPreferredConfig
        val sampleSize = calculateInSampleSize(options, config, maxSizeBytes)
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        val inputStream = FileInputStream(imageFile)
        // Returns null when the stream cannot be decoded. In that case the file is left untouched.
        val bmp: Bitmap? = BitmapFactory.decodeStream(inputStream, null, options)
        if (bmp == null) {
            inputStream.close()
            return
        }
        val bos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect. Any size reduction comes
        // only from inSampleSize.
        bmp?.compress(Bitmap.CompressFormat.PNG, 100, bos)
        inputStream.close()

        val bitmapdata = bos.toByteArray()
        val fos = FileOutputStream(imageFile)
        fos.write(bitmapdata)
        fos.close()
    }

    /**
     * Rotates the image only when ImageHandler reports a non-zero EXIF value, using the degrees
     * that value maps to.
     */
    override fun rotateImageIfNecessary(path: String) {
        val exifOrientation = ImageHandler.getExifRotation(File(path))
        if (exifOrientation == 0) {
            return
        }
        val rotationInDegrees = getExifRotation(exifOrientation)
        rotateImage(path, rotationInDegrees)
    }

    override fun getByteArrayFromFilePath(path: String): ByteArray {
        val imageFile = File(path)
        // Files too large for an Int make toInt throw a NumberFormatException. A missing file has
        // length 0, which gives an empty array.
        val size = imageFile.length().toString().toInt()
        val byteArray = ByteArray(size)
        try {
            val buf = BufferedInputStream(
                FileInputStream(imageFile)
            )
            buf.read(byteArray, 0, byteArray.size)
            buf.close()
        } catch (e: FileNotFoundException) {
            // On a read failure, the error is only logged. The array is still returned at the
            // file's length, possibly zero-filled.
            Timber.e(e)
        } catch (e: IOException) {
            Timber.e(e)
        }
        return byteArray
    }

    /**
     * Compresses first, then picks a rotation from the EXIF value and the image's shape. When the
     * EXIF value is not -10 and the image is portrait, the EXIF degrees are applied. When the
     * image is landscape otherwise, rotationInDegrees is applied whatever the EXIF value. For
     * example, 4000×3000 with EXIF 0 rotates by rotationInDegrees. When the EXIF value is -10 and
     * the image is portrait or square, nothing happens.
     */
    @Throws(IOException::class)
    fun experimentalCompressFile(path: String, maxSizeBytes: Long, rotationInDegrees: Int) {
        compressFile(path, maxSizeBytes)
        val exifOrientation = ImageHandler.getExifRotation(File(path))
        val imageSize = getImageSize(path)
        if (exifOrientation != -10 || imageSize.width > imageSize.height) {
            if (exifOrientation != -10 && imageSize.height > imageSize.width) {
                rotateImage(path, getExifRotation(exifOrientation))
            } else if (exifOrientation == 0 && imageSize.width > imageSize.height) {
                rotateImage(path, rotationInDegrees)
            } else if (imageSize.width > imageSize.height) {
                rotateImage(path, rotationInDegrees)
            }
        }
    }

    /**
     * Decodes at full size, rotates through a Matrix, and writes PNG over the same path. The whole
     * bitmap and its rotated copy are held in memory at once.
     */
    fun rotateImage(path: String, rotationInDegrees: Int) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inJustDecodeBounds = false
        options.inScaled = true
        options.inSampleSize = 1
        options.inTargetDensity = 180 * options.inSampleSize

        val inputStream = FileInputStream(path)
        var fileOutputStream: FileOutputStream? = null

        try {
            val bmp = BitmapFactory.decodeStream(inputStream, null, options)
            val matrix = Matrix()
            matrix.postRotate(rotationInDegrees.toFloat())
            // Throws a NullPointerException if decoding fails. The finally block still closes the
            // input stream.
            val rotatedBmp = Bitmap.createBitmap(bmp!!, 0, 0, bmp.width, bmp.height, matrix, true)

            fileOutputStream = FileOutputStream(File(path))
            rotatedBmp!!.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        } catch (e: Exception) {
            // Rethrows to the caller, but only after finally has closed both streams.
            throw e
        } finally {
            inputStream.close()
            fileOutputStream?.close()
        }
    }

    /**
     * Returns a third of the heap headroom, in whole megabytes converted back to bytes. For
     * example, a 256 MB max with 100 MB used gives 156/3 = 52 MB. Integer division drops fractions
     * of a megabyte.
     */
    private fun getAvailableMemoryInBytes(): Long {
        return try {
            val runtime = Runtime.getRuntime()
            val usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / MEMORY_1MB
            val maxHeapSizeInMB = runtime.maxMemory() / MEMORY_1MB
            ((maxHeapSizeInMB - usedMemInMB) / 3) * MEMORY_1MB
        } catch (e: Exception) {
            2L
        }
    }

    /**
     * Requires options to come from a bounds-only decode, so that outWidth and outHeight are
     * filled in.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        config: Bitmap.Config,
        maxSizeBytes: Long
    ): Int {
        val sizeImage = getSizeImage(getBytesPerPixel(config), options.outWidth, options.outHeight)
        return ImageResizerUtils.getOptimalSampleSize(
            sizeImage,
            getAvailableMemoryInBytes(),
            maxSizeBytes
        )
    }

    /**
     * Reads only the dimensions, without allocating pixels. If the decode fails, both values are
     * -1.
     */
    private fun getImageSize(path: String): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }

    companion object {
        private const val MEMORY_1MB = 1048576L

        /**
         * Does nothing for a missing path. Otherwise it only logs whether the delete succeeded.
         */
        fun deleteFileFromPath(path: String) {
            val f = File(path)
            if (f.exists()) {
                if (f.delete()) {
                    Timber.d("File Deleted :$path")
                } else {
                    Timber.d("File not Deleted :$path")
                }
            }
        }

        @JvmStatic
        fun getBytesPerPixel(config: Bitmap.Config): Int {
            // Configs not listed here fall back to 1 byte per pixel.
            return when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565 -> 2
                Bitmap.Config.ARGB_4444 -> 2
                Bitmap.Config.ARGB_8888 -> 4
                else -> 1
            }
        }

        @JvmStatic
        private fun getExifRotation(exifOrientation: Int): Int {
            val rotationInDegrees: Int
            when (exifOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> rotationInDegrees =
                    90
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotationInDegrees =
                    180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> rotationInDegrees =
                    270
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL, ExifInterface.ORIENTATION_UNDEFINED -> rotationInDegrees =
                    0
                else -> rotationInDegrees = 0
            }

            return rotationInDegrees
        }

        @JvmStatic
        fun getSizeImage(bytesPerPixel: Int, width: Int, height: Int): Long {
            return bytesPerPixel.toLong() * width.toLong() * height.toLong()
        }
    }

}
