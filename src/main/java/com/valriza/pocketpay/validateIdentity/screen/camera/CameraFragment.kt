package com.valriza.pocketpay.validateIdentity.screen.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.validateIdentity.policy.PhotoPolicy
import java.io.File
import org.koin.android.ext.android.inject

/**
 * Stand-in for the device camera: the system camera app takes the photo into a file of this app
 * (FileProvider), and the file reaches the listener as PhotoResult.Success.
 */
class CameraFragment(private val given: ICameraListener? = null) : Fragment() {

    // An instance the system recreates gets no listener; its parent fragment is the listener then.
    private val listener get() = given ?: requireParentFragment() as ICameraListener

    private val photoPolicy: PhotoPolicy by inject()
    private val fileUtils: IFileUtils by inject()
    private var source = ECameraSource.BACK
    private var photo: File? = null

    private val takePicture = registerForActivityResult(object : ActivityResultContracts.TakePicture() {
        override fun createIntent(context: Context, input: Uri) = super.createIntent(context, input)
            .putExtra("android.intent.extras.CAMERA_FACING", if (source == ECameraSource.FRONT) 1 else 0)
    }) { saved ->
        val file = photo
        listener.onResult(
            if (!saved || file == null || file.length() == 0L) PhotoResult.Error(IllegalStateException("No photo was taken"))
            else {
                // The photo is brought under the size the identity upload takes.
                fileUtils.compressFile(file.path, photoPolicy.maxSizeInBytes)
                photoPolicy.isValid(file).error?.let { PhotoResult.Error(IllegalStateException(it.errorMessage)) }
                    ?: PhotoResult.Success(file)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onResume() {
        super.onResume()
        listener.onPermissionResult(hasPermission())
    }

    private fun hasPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The size of the preview is the camera app's own; only the camera to use is kept.
     */
    fun setupCamera(width: Int, height: Int, source: ECameraSource): SetupResult {
        if (!isAdded) return SetupResult.Error(IllegalStateException("Camera not attached"))
        if (!hasPermission()) return SetupResult.NoPermission
        this.source = source
        return SetupResult.Success
    }

    fun takePhoto() {
        if (!hasPermission()) return listener.onResult(PhotoResult.NoPermission)
        try {
            val dir = File(requireContext().cacheDir, "images").apply { mkdirs() }
            val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
            photo = file
            takePicture.launch(FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file))
        } catch (e: Exception) {
            listener.onResult(PhotoResult.Error(e))
        }
    }
}
