/*
 * Picks a power-of-two-style sample size or scaled dimensions for images so that decoded data fits
 * a byte limit.
 */
package com.valriza.pocketpay.utils.image

object ImageResizerUtils {

    private const val SAME_SAMPLE_SIZE = 1

    fun getOptimalSampleSize(imageSizeInBytes: Long, availableMemoryInBytes: Long, maxSizeBytes: Long): Int {

        // When memory covers both the cap and the image, only the cap matters.
        if (availableMemoryInBytes >= maxSizeBytes && availableMemoryInBytes >= imageSizeInBytes) {
            // If image size is less than max image size then don't resize
            return if (imageSizeInBytes < maxSizeBytes) {
                SAME_SAMPLE_SIZE
            } else getNumberHalfUntilBecomesSmaller(imageSizeInBytes, maxSizeBytes)
        }

        // Otherwise halve against the lower of cap and memory, or against memory alone if the
        // image is already under the cap.
        val smaller = if (maxSizeBytes < availableMemoryInBytes) maxSizeBytes else availableMemoryInBytes
        return if (imageSizeInBytes > maxSizeBytes) {
            getNumberHalfUntilBecomesSmaller(imageSizeInBytes, smaller)
        } else getNumberHalfUntilBecomesSmaller(imageSizeInBytes, availableMemoryInBytes)
    }

    /**
     * Returns one plus the number of halvings, e.g. 1000 against 300: 500, 250, giving 3.
     */
    private fun getNumberHalfUntilBecomesSmaller(temp: Long, smaller: Long): Int {
        var temp = temp
        var count = 1
        while (temp > smaller) {
            temp /= 2
            count++
        }
        return count
    }

    /**
     * Shrinks both sides by 10% per step at 4 bytes per pixel. For example, 100x100 against 30000
     * bytes goes to 90x90 (32400) and then to 81x81 (26244), which fits.
     */
    fun getOptimalPairSize(constraintLimitInBytes: Long, width: Int, height: Int): Pair<Int, Int> {
        require(constraintLimitInBytes > 0){ "Param constraint limit must no be 0" }

        var oWidth = width
        var oHeight = height
        var imageSize = (oWidth * oHeight * 4)
        if (imageSize <= constraintLimitInBytes){
            return Pair(oWidth, oHeight)
        }

        while (imageSize > constraintLimitInBytes){
            oWidth = (0.9 * oWidth).toInt()
            oHeight = (0.9 * oHeight).toInt()
            imageSize = oWidth * oHeight * 4
        }

        return Pair(oWidth, oHeight)
    }
}
