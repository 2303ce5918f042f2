/*
 * A sign-up step where the user picks, crops and uploads a profile photo, or starts from their
 * Facebook picture. Taps launch a crop screen, and its result goes through saveImageUri, which
 * rotates and Base64-encodes the file and hands it to ImageUploaderViewModel. The view model's
 * events come back through processResult, which drives the loader, stores userImage, shows the
 * picture and tells the host listener. The fields userImage, facebookUser and orientationImage are
 * restored from saved state and then from arguments, and the host activity must implement
 * UserPhotoFragmentListener.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.facebook.model.FacebookUser
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.databinding.FragmentUserPhotoBinding
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderEvent
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderViewModel
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import com.valriza.pocketpay.utils.FacebookUtils
import com.valriza.pocketpay.utils.IntentUtils
import com.valriza.pocketpay.utils.PicassoCircleTransform
import com.valriza.pocketpay.utils.extension.appendEmoji
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.IOException

class UserPhotoFragment : Fragment(), ValidFragment {
    private var _binding: FragmentUserPhotoBinding? = null
    /**
     * Valid only from onCreateView on; reading it before the view is inflated throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var facebookUser: FacebookUser? = null
    private lateinit var listener: UserPhotoFragmentListener
    /**
     * Orientation handed to saveImageUri after a crop and used when encoding; it is saved and
     * restored only when non-zero, and zero is also its default.
     */
    private var orientationImage: Int = 0

    /**
     * Holds the last successful upload response; non-null means a photo is set, which decides what
     * youAreVisibleNow reports and whether the Facebook picture is uploaded on view creation.
     */
    var userImage: ImageResponse? = null
        private set

    /**
     * Not written to the bundle, so a recreated fragment starts as true again.
     */
    private var isFirstVisible = true

    private val imageUploaderViewModel: ImageUploaderViewModel by viewModel()

    /**
     * Registered as a field so the launcher exists before the fragment starts, as the Activity
     * Result API requires. The crop writes to the file set in selectImage, and this callback reads
     * back that same "image.jpg" file; cancelled or failed crops are ignored.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
        if (result.isSuccessful) {
            try {
                saveImageUri(ImageHandler.getFileFromUri("image.jpg", requireContext()), orientationImage)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Ocurrió un error al procesar la imagen", Toast.LENGTH_SHORT).show()
            }
        }
    }

    interface UserPhotoFragmentListener {
        fun hasPhotoBeenSelected(isSelected: Boolean)
        fun continueWithoutPhoto()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails as soon as the fragment is attached, so listener can be used without null checks
        // later.
        if ((context is UserPhotoFragmentListener).not()) {
            throw ClassCastException("Error activity must implement UserPhotoFragmentListener")
        }

        listener = context as UserPhotoFragmentListener
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentUserPhotoBinding.inflate(inflater, container, false)
        recoverArgs(savedInstanceState)

        // Runs on view creation, including after recreation, and starts an upload of the Facebook
        // image only while no photo has been set yet.
        if (userImage == null) facebookUser?.let { facebookUser ->
            setFacebookImage(facebookUser)
        }
        // Bound to the view lifecycle, so upload events are delivered only while a view exists.
        imageUploaderViewModel.responseEvents.observe(viewLifecycleOwner, Observer { result -> processResult(result) })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored by recoverFromBundle under the same keys when the fragment is recreated.
        userImage?.let { userImage -> outState.putParcelable(KEY_PHOTO, userImage) }
        facebookUser?.let { facebookUser -> outState.putParcelable(KEY_FACEBOOK, facebookUser) }
        if(orientationImage != 0){
            outState.putInt(KEY_ORIENTATION, orientationImage)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A denied or empty permission result does nothing; a grant opens the gallery picker or
        // the camera for the matching code.
        when (requestCode) {
            EXTERNAL_STORAGE_REQUEST_CODE -> if (hasGrantedPermission(grantResults)) {
                IntentUtils.selectPicture(this)
            }

            CAMERA_REQUEST_CODE -> if (hasGrantedPermission(grantResults)) {
                IntentUtils.openTakePhotoIntent(this, "image.jpg")
            }
        }
    }

    /**
     * The loader is shown while uploading and hidden on any response. userImage is replaced only
     * on success, so a failed upload keeps the previous photo. Other event types are ignored.
     */
    private fun processResult(event: ImageUploaderEvent) {
        when (event) {
            ImageUploaderEvent.UploadingImage -> showLoader()
            is ImageUploaderEvent.ImageUploadResponse -> {
                hideLoader()
                if (event.result.isSuccess) {
                    userImage = event.result.result
                    userImage?.let { path ->
                        showImage(path)
                        listener.hasPhotoBeenSelected(true)
                    }
                } else {
                    showToastError()
                }
            }
            else -> {}
        }
    }

    private fun showToastError() {
        Toast.makeText(requireContext(), "Ocurrió un error al subir la imagen", Toast.LENGTH_SHORT).show()
    }

    private fun hasGrantedPermission(grantResults: IntArray): Boolean {
        // Only the first result is checked; an empty array, as when the request is interrupted,
        // counts as denied.
        return grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Logs the screen event only on the first call per instance, then reports on every call
     * whether a photo is set.
     */
    override fun youAreVisibleNow() {
        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterProfilePic, Bundle.EMPTY)
        }
        // Sent each time the page is shown so the host can update its state, for example its
        // continue option.
        listener.hasPhotoBeenSelected(userImage != null)
    }

    private fun hideLoader() {
        binding.loader.gone()
    }

    private fun showLoader() {
        binding.loader.visible()
    }

    private fun setupViews(view: View) {
        userImage?.let { userImagePath ->
            showImage(userImagePath)
        }

        binding.imageProfile.setOnClickListener { selectImage() }
        binding.picPhoto.setOnClickListener { selectImage() }
        binding.msg.appendEmoji("\uD83E\uDD29")
        // Lets the user skip this step; the host decides what happens next.
        binding.tvWithoutPhoto.setOnClickListener { listener.continueWithoutPhoto() }
    }

    private fun showImage(imageResponse: ImageResponse) {
        try {
            // Picasso loads asynchronously; the catch covers only errors thrown while building the
            // request, not later load failures.
            Picasso.get().load(imageResponse.url).transform(PicassoCircleTransform()).into(binding.imageProfile)
            binding.imageProfile.visible()
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.unable_to_load_photo), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setFacebookImage(fb: FacebookUser) {
        val id = fb.id
        val uri = Uri.parse(FacebookUtils.getFacebookImageUri(id))
        // The picture is downloaded with a blocking call, which must not run on the main thread.
        Thread { saveImageUri(uri, 0) }.start()
    }

    private fun saveImageUri(finalUri: Uri, orientation: Int) {
        // Returns if the fragment is detached, because requireActivity below would throw.
        if (activity == null) {
            return
        }

        // Rotation errors are only logged, and encoding continues with the file as it is.
        try {
            ImageHandler.rotateBitmapFile(finalUri, requireActivity(), orientation)
            ImageHandler.getExifRotation(requireContext(), finalUri)
        } catch (e: IOException) {
            Timber.e(e)
        }

        // The encoding step reads the orientationImage field rather than the orientation
        // parameter. A null result is handled on the UI thread, because this method can run on the
        // background thread started in setFacebookImage.
        val imageBase64 = ImageHandler.getImageBase64(requireActivity(), finalUri, this.orientationImage)
        if (imageBase64 == null) {
            requireActivity().runOnUiThread  {
                hideLoader()
                showToastError()
            }
        }else {
            imageUploaderViewModel.uploadImage(imageBase64, EDocType.PROFILE)
        }
    }

    private fun recoverArgs(savedInstanceState: Bundle?) {
        // Saved state is applied first and arguments second, so a key present in both takes the
        // argument's value. For example, KEY_FACEBOOK from createInstance(facebookUser) wins over
        // the saved copy.
        savedInstanceState?.let { bundle -> recoverFromBundle(bundle) }
        arguments?.let { bundle -> recoverFromBundle(bundle) }
    }

    private fun recoverFromBundle(it: Bundle) {
        // Each key is read only if present, so missing keys leave the current field values
        // untouched.
        if (it.containsKey(KEY_PHOTO)) {
            userImage = it.getParcelable(KEY_PHOTO)
        }

        if (it.containsKey(KEY_FACEBOOK)) {
            facebookUser = it.getParcelable(KEY_FACEBOOK)
        }

        if (it.containsKey(KEY_ORIENTATION)) {
            orientationImage = it.getInt(KEY_ORIENTATION)
        }
    }

    /**
     * The photo is optional, so this step always reports valid.
     */
    override fun isValid(): Boolean {
        return true
    }


    private fun selectImage(){
        cropImage.launch(
            options {
                // The same file the crop callback reads back, so both must use the same name.
                setOutputUri(ImageHandler.getFileFromUri("image.jpg", requireContext()))
                setCropMenuCropButtonTitle("Aceptar")
                setCropShape(CropImageView.CropShape.RECTANGLE)
                setGuidelines(CropImageView.Guidelines.ON)
                setMaxZoom(8)
                setActivityTitle("Nueva imagen")
                setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                setOutputCompressQuality(1)
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_color_300))
                setActivityMenuIconColor(ContextCompat.getColor(requireContext(), R.color.primary_color))
                setFixAspectRatio(false)
                // Requests a 1:1 crop frame; fixing the ratio is turned off above.
                setAspectRatio(1,1)
            }
        )
    }

    companion object {
        private const val KEY_PHOTO = "UserPhotoFragment.KEY_PHOTO"
        private const val KEY_FACEBOOK = "UserPhotoFragment.KEY_FACEBOOK"
        private const val KEY_ORIENTATION = "UserPhotoFragment.KEY_ORIENTATION"
        /**
         * Used only to route results in onRequestPermissionsResult.
         */
        private const val CAMERA_REQUEST_CODE = 101
        private const val EXTERNAL_STORAGE_REQUEST_CODE = 100

        @JvmStatic
        fun createInstance(facebookUser: FacebookUser): UserPhotoFragment {
            val args = Bundle()
            args.putParcelable(KEY_FACEBOOK, facebookUser)
            val fragment = UserPhotoFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun createInstance(): UserPhotoFragment {
            val args = Bundle()
            val fragment = UserPhotoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
