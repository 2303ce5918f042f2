// Stand-in for the cropper's `options { setX(..) }` builder, which android-image-cropper 4.5.0 no longer has: fills the real CropImageOptions.
package com.canhub.cropper

import android.graphics.Bitmap
import android.net.Uri

fun options(uri: Uri? = null, builder: CropOptionsBuilder.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropOptionsBuilder().apply(builder).options)

class CropOptionsBuilder {
    val options = CropImageOptions()

    fun setOutputUri(outputUri: Uri?) { options.customOutputUri = outputUri }
    fun setCropMenuCropButtonTitle(title: CharSequence?) { options.cropMenuCropButtonTitle = title }
    fun setCropShape(cropShape: CropImageView.CropShape) { options.cropShape = cropShape }
    fun setGuidelines(guidelines: CropImageView.Guidelines) { options.guidelines = guidelines }
    fun setMaxZoom(maxZoom: Int) { options.maxZoom = maxZoom }
    fun setActivityTitle(title: CharSequence) { options.activityTitle = title }
    fun setOutputCompressFormat(format: Bitmap.CompressFormat) { options.outputCompressFormat = format }
    fun setOutputCompressQuality(quality: Int) { options.outputCompressQuality = quality }
    fun setBackgroundColor(color: Int) { options.backgroundColor = color }
    fun setActivityMenuIconColor(color: Int) { options.activityMenuIconColor = color }
    fun setFixAspectRatio(fixAspectRatio: Boolean) { options.fixAspectRatio = fixAspectRatio }
    // Unlike the cropper's own builder, whose aspect-ratio setter also turns fixAspectRatio on,
    // this one stores only the two ratio values, so a fixed ratio also takes
    // setFixAspectRatio(true).
    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        options.aspectRatioX = aspectRatioX
        options.aspectRatioY = aspectRatioY
    }
}
