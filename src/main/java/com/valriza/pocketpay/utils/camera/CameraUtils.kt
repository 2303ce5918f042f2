/*
 * Finds camera output resolutions that fit under a configured photo byte limit. The single entry
 * point asks the system CameraManager for every camera and keeps those whose lens faces the
 * requested direction. For each of those it reads the JPEG output sizes, or the YUV_420_888 sizes
 * when JPEG offers none. It estimates each size in bytes through FileUtils and keeps those at or
 * below the max_photo_size integer resource, merged into one list ordered largest area first.
 */
package com.valriza.pocketpay.utils.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size

import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.FileUtils

class CameraUtils {

    companion object {
        /**
         * @return a list of [Size]s compliant with output format : [ImageFormat.JPEG] (or
         * [ImageFormat.YUV_420_888] when no JPEG sizes are available), [CameraCharacteristics.LENS_FACING] equal to
         * [cameraCharacteristicsFacing] and size <= max_photo_size, sorted by descending area
         */
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun getCompliantSizesByDesc(
            context: Context, cameraCharacteristicsFacing: Int
        ): List<Size> {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val maxPhotoByteSize = context.resources.getInteger(R.integer.max_photo_size)

            val compliantSizes = mutableListOf<Size>()
            // Every camera with the requested facing contributes sizes, so two cameras facing the
            // same way can add duplicate sizes; nothing removes them.
            for (cameraId in cameraManager.cameraIdList) {
                // Checking camera ID.
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                // Cameras that report no facing are skipped rather than treated as a match.
                val cameraFacing =
                    cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) ?: continue
                if (cameraFacing != cameraCharacteristicsFacing) continue

                // Getting output sizes of chosen camera.
                val map = cameraCharacteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                )
                var outputFormat = ImageFormat.JPEG
                var outputSizes = map?.getOutputSizes(ImageFormat.JPEG)
                if (outputSizes == null || outputSizes.isEmpty()) {
                    outputFormat = ImageFormat.YUV_420_888
                    outputSizes = map?.getOutputSizes(ImageFormat.YUV_420_888)
                }

                // Filtering by supported size.
                if (outputSizes == null || outputSizes.isEmpty()) continue
                val outputBitsPerPixel = ImageFormat.getBitsPerPixel(outputFormat)
                // A bits-per-pixel value of zero or less falls back to 4 bytes. Otherwise integer
                // division applies, so YUV_420_888 at 12 bits gives 1 byte per pixel.
                val outputBytesPerPixel = if (outputBitsPerPixel <= 0) 4 else outputBitsPerPixel / 8
                for (size in outputSizes) {
                    val sizeImage = FileUtils.getSizeImage(
                        outputBytesPerPixel, size.width, size.height
                    )
                    // Filtering by max photo size.
                    if (sizeImage <= maxPhotoByteSize) {
                        compliantSizes.add(size)
                    }
                }

                // Sorting by descending sizes.
                compliantSizes.sortWith(compareByDescending { size ->
                    size.width * size.height
                })
            }
            // The list is empty when no camera has the requested facing or when none of its sizes
            // fit the limit.
            return compliantSizes
        }
    }
}
