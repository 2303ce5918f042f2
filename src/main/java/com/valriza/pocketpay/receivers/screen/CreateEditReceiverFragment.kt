/*
 * Lets the user create a new receiver, or edit or delete an existing one passed in through
 * navigation arguments. onCreate picks create or edit mode from whether that receiver has an id,
 * logs a screen event, and subscribes to the receiver view model and the image uploader;
 * setupViews then wires the form. Each input goes through isValidInfo, which enables the footer
 * button. The button turns the form into a Receiver with getReceiverInfo and either posts a
 * request or emits a screen event. Results return as view model events, and the process methods
 * answer them with a dialog. A picked photo is cropped, shown, encoded and uploaded, and its
 * returned id is kept in userImage for the next save.
 */
package com.valriza.pocketpay.receivers.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentCreateEditReceiverBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.imageuploader.data.model.ImageResponse
import com.valriza.pocketpay.imageuploader.model.enums.EDocType
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderEvent
import com.valriza.pocketpay.imageuploader.presentation.viewmodel.ImageUploaderViewModel
import com.valriza.pocketpay.payment.screen.CardClabeClipboardListener
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModal
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModalShow
import com.valriza.pocketpay.receivers.ReceiverUtils
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.model.ReceiverStatus
import com.valriza.pocketpay.receivers.model.ReceiverType
import com.valriza.pocketpay.receivers.viewmodel.CreateEditReceiverEventRequest
import com.valriza.pocketpay.receivers.viewmodel.CreateEditReceiverEventResponse
import com.valriza.pocketpay.receivers.viewmodel.CreateEditReceiverViewModel
import com.valriza.pocketpay.utils.FileUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.IntentUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.IOException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CreateEditReceiverFragment : ToolbarFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws through !! outside that
     * window.
     */
    private var _binding: FragmentCreateEditReceiverBinding? = null

    private val binding get() = _binding!!

    private val getPlatformConfigUseCase: IGetPlatformConfigUseCase by inject()

    /**
     * Comes from the navigation args and is not reassigned later; a receiver without an id still
     * opens create mode and can prefill the card field.
     */
    private var receiverInfo: Receiver? = null
    private var isCreate: Boolean = true

    private var cardNumberValidator: CardNumberValidator? = null
    /**
     * Set only by the edit-mode focus handler: true when the field loses focus holding new text,
     * false when it was restored to the stored displayAccount.
     */
    private var panHasModified: Boolean = false
    /**
     * Rotation handed to processPhotoUri; it starts at 0 and is only changed from EXIF data in
     * processPhoto.
     */
    private var orientationImage:Int = 0

    internal val viewModel: CreateEditReceiverViewModel by viewModel()

    private val imageUploaderViewModel: ImageUploaderViewModel by viewModel()

    /**
     * Set only by a successful upload; getReceiverInfo sends its id as imageUrl, so without a new
     * upload imageUrl is null.
     */
    private var userImage: ImageResponse? = null

    private val args: CreateEditReceiverFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {

        receiverInfo = args.receiver
        // Mode rule: no receiver, or a receiver whose id is null, means create; any non-null id
        // means edit.
        isCreate = (receiverInfo?.id == null)


        // Event type: create gives "new", editing an INCOMPLETE receiver gives "completed", and
        // any other edit gives "edited".
        val eventName: String = if (isCreate) {
            "new"
        } else {
            if (receiverInfo?.status == ReceiverStatus.INCOMPLETE) {
                "completed"
            } else {
                "edited"
            }
        }

        val bundle = Bundle()
        bundle.putString("type", eventName)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRecipient, bundle)

        // Observed with the fragment as owner, so these observers live for the whole fragment and
        // survive view recreation; response types not listed here are ignored.
        viewModel.events.observe(this) { response ->
            if (response == CreateEditReceiverEventResponse.ShowLoader) {
                showLoader()
            } else if (response is CreateEditReceiverEventResponse.CreateReceiver) {
                processCreateReceiver(response.res)
            } else if (response is CreateEditReceiverEventResponse.EditReceiver) {
                processEditReceiver(response.res)
            } else if (response is CreateEditReceiverEventResponse.DeleteReceiver) {
                processDeleteReceiver(response.res)
            } else if (response is CreateEditReceiverEventResponse.ProcessClipboardData) {
                showClipboardDataModal(response.data)
            }
        }

        imageUploaderViewModel.responseEvents.observe(this) { event ->

            when (event) {
                is ImageUploaderEvent.ImageUploadResponse -> {
                    hideLoader()
                    if (event.result.isSuccess) {
                        // Success keeps the uploaded image; no loader or message is shown beyond
                        // hiding the loader.
                        userImage = event.result.result as ImageResponse
                    } else {
                        // processPhotoUri already put the new picture into ivReceiver, so a failed
                        // upload restores the stored image before showing the toast.
                        fillImage()
                        showToastError()
                    }
                }

                else -> {}
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCreateEditReceiverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getScreen(): ScreenEvent {
        return CreateEditReceiverFragmentName
    }

    /**
     * Lets a host ask the view model to read the clipboard; the answer comes back as
     * ProcessClipboardData and is handled by showClipboardDataModal.
     */
    fun checkForClipboardData() {
        viewModel.postEvent(CreateEditReceiverEventRequest.CheckClipboard(requireActivity()))
    }

    private fun setupViews() {
        // The save checkbox decides whether create mode saves through the view model or only
        // returns the receiver; the button label follows it.
        binding.cbSave.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.llOptional.visible()
                binding.layoutFooter.btnFooterAction.text =
                    getString(R.string.btn_receiver_action_save)
            } else {
                binding.llOptional.gone()
                binding.layoutFooter.btnFooterAction.text =
                    getString(R.string.btn_receiver_action_continue)
            }
        }

        binding.tietName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passing the name field shows only the name error, while still recomputing the
                // whole form's validity and the button state.
                isValidInfo(binding.tietName)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tietName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isValidInfo(binding.tietName)
            }
        }

        // The validator works both as an InputFilter (set here) and as a TextWatcher (added by
        // setCardNumberValidator), and it reports isValid for the current text.
        cardNumberValidator = CardNumberValidator(getPlatformConfigUseCase, true, binding.tilCardNumber)

        binding.metCardNumber.filters =
            arrayOf(DigitsKeyListener(), cardNumberValidator!!)

        // Edit mode shows the stored masked displayAccount. Focusing with that value unchanged
        // clears it so a new number can be typed. Leaving the field empty restores displayAccount
        // with the validator removed, and the next focus clears it again and turns the validator
        // back on.
        binding.metCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (isCreate == false) {

                if (hasFocus) {

                    if (binding.metCardNumber.text.toString() == receiverInfo!!.displayAccount) {
                        // The validator is switched off around setText so clearing the field is
                        // not filtered or validated, then switched back on for typing.
                        removeCardNumberValidator()
                        binding.metCardNumber.setText("")
                        setCardNumberValidator()
                    }
                } else {
                    if (binding.metCardNumber.text.isNullOrEmpty()) {
                        panHasModified = false
                        removeCardNumberValidator()
                        binding.metCardNumber.setText(receiverInfo!!.displayAccount)
                    } else {
                        panHasModified = true
                    }

                    isValidInfo(binding.metCardNumber)
                }
            } else {
                isValidInfo(binding.metCardNumber)
            }
        }

        if (isCreate) {

            //remove receiver
            binding.tvDelete.gone()
            binding.cbSave.visible()
            binding.llOptional.gone()
            // Create mode is the only place the watcher is attached from the start.
            setCardNumberValidator()
            // Fills in hiddenPan when a receiver without an id was passed; a null value leaves the
            // field empty.
            binding.metCardNumber.setText(receiverInfo?.hiddenPan)

        } else {
            binding.layoutFooter.btnFooterAction.text =
                getString(R.string.btn_receiver_action_edit)
            // remove receiver
            binding.tvDelete.visible()
            binding.tvDelete.setOnClickListener {
                showMessage(
                    title = getString(R.string.delete_receiver_alert_title),
                    body = getString(R.string.delete_receiver_alert_message),
                    listener = object : MessageDialog.MessageDialogListener {
                        override fun onOkClicked() {
                            viewModel.postEvent(
                                CreateEditReceiverEventRequest.DeleteReceiver(
                                    receiverInfo!!.id!!
                                )
                            )
                        }

                        override fun onCancelClicked() {}

                        override fun onDismiss() {}

                    },
                    buttonText = getString(R.string.delete_receiver_alert_ok),
                    withCancelButton = true,
                    buttonCancelText = getString(R.string.delete_receiver_alert_cancel)
                )

            }
            fillReceiver()
        }
        binding.layoutFooter.btnFooterAction.setOnClickListener {
            // Runs the full check again with no field argument, so every field shows its error
            // before anything is sent.
            if (isValidInfo()) {
                if (isCreate) {
                    if (binding.cbSave.isChecked) {
                        viewModel.postEvent(CreateEditReceiverEventRequest.CreateReceiver(getReceiverInfo()))
                    } else {
                        // Unsaved create: the receiver goes to the host as a screen event and no
                        // request is posted to the view model.
                        postScreenEvent(
                            CreateEditReceiverFragmentEvent.OnReceiverAddedWithoutSave(
                                getReceiverInfo()
                            )
                        )
                    }
                } else {
                    viewModel.postEvent(CreateEditReceiverEventRequest.EditReceiver(getReceiverInfo()))
                }
            }
        }

        binding.clPhoto.setOnClickListener {
            changePhoto()
        }

        // Sets the initial button state and, with no field argument, shows errors for every
        // invalid field right away, including an empty name in create mode.
        isValidInfo()
    }

    private fun showClipboardDataModal(data: String) {
        val showModal = CardClabeClipboardModalShow.canShowModal(data)

        if (!showModal) {
            return
        }

        CardClabeClipboardModal.createInstance(data, object : CardClabeClipboardListener {
            override fun onClickSend(data: String) {
                // The DigitsKeyListener filter would strip non-digit characters, so filters and
                // watcher are removed while the formatted clipboard value is set, then restored.
                removeCardNumberValidator()
                binding.metCardNumber.setText(ReceiverUtils.getReceiverFormat(data))
                setCardNumberValidator()
            }
        }, true).show(parentFragmentManager, "CERF")
    }

    /**
     * The three process methods share one pattern. hideLoader balances the loader shown for the
     * ShowLoader event; on success the pair's second value becomes the dialog body, and OK emits a
     * screen event; on failure the error message is shown.
     */
    private fun processDeleteReceiver(res: Result<Pair<String, String>>) {
        hideLoader()

        if (res.isSuccess) {
            showMessage(
                title = "Eliminar destinatario",
                body = res.result!!.second,
                listener = object : MessageDialog.MessageDialogListener {
                    override fun onOkClicked() {
                        // Deletion reports the id taken from receiverInfo, not one from the
                        // result.
                        postScreenEvent(
                            CreateEditReceiverFragmentEvent.OnReceiverDeleted(
                                receiverInfo!!.id!!
                            )
                        )
                    }

                    override fun onCancelClicked() {}

                    override fun onDismiss() {}

                },
                buttonText = "Ok"
            )
        } else {
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }

    }

    private fun processCreateReceiver(res: Result<Pair<String, String>>) {
        hideLoader()

        if (res.isSuccess) {
            showMessage(
                title = "Beneficiario guardado",
                body = res.result!!.second,
                listener = object : MessageDialog.MessageDialogListener {
                    override fun onOkClicked() {
                        // The created receiver is identified by the first value of the result
                        // pair.
                        postScreenEvent(
                            CreateEditReceiverFragmentEvent.OnReceiverCreated(
                                res.result!!.first
                            )
                        )
                    }

                    override fun onCancelClicked() {}

                    override fun onDismiss() {}

                },
                buttonText = "Ok"
            )
        } else {
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }
    }

    private fun processEditReceiver(res: Result<Pair<String, String>>) {
        hideLoader()

        if (res.isSuccess) {
            showMessage(
                title = "Beneficiario guardado",
                body = res.result!!.second,
                listener = object : MessageDialog.MessageDialogListener {
                    override fun onOkClicked() {
                        postScreenEvent(
                            CreateEditReceiverFragmentEvent.OnReceiverUpdated(
                                res.result!!.first
                            )
                        )
                    }

                    override fun onCancelClicked() {}

                    override fun onDismiss() {}

                },
                buttonText = "Ok"
            )
        } else {
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }
    }

    /**
     * Must alternate with removeCardNumberValidator: each call adds the watcher again, so two
     * calls in a row would register it twice.
     */
    private fun setCardNumberValidator() {
        cardNumberValidator?.active = true
        binding.metCardNumber.inputType = InputType.TYPE_CLASS_PHONE
        binding.metCardNumber.addTextChangedListener(cardNumberValidator)
        binding.metCardNumber.filters =
            arrayOf(DigitsKeyListener(), cardNumberValidator!!)
    }

    /**
     * Turns the validator off and drops watcher and filters, so a masked or formatted value can be
     * set without filtering or validation.
     */
    private fun removeCardNumberValidator() {
        cardNumberValidator?.active = false
        binding.metCardNumber.inputType = InputType.TYPE_NULL
        binding.metCardNumber.removeTextChangedListener(cardNumberValidator)
        binding.metCardNumber.filters = arrayOf()
    }

    /**
     * Edit-mode prefill: the save checkbox is hidden and the optional section shown; the card
     * field gets displayAccount with the validator removed.
     */
    private fun fillReceiver() {

        receiverInfo?.let { receiver ->

            binding.cbSave.gone()
            binding.llOptional.visible()
            binding.tietName.setText(receiver.name)
            binding.tietAlias.setText(receiver.alias)
            fillImage()

            removeCardNumberValidator()
            binding.metCardNumber.setText(receiverInfo!!.displayAccount)
        }
    }

    /**
     * Also used to revert the picture after a failed upload; with no stored URL a plain background
     * drawable is shown.
     */
    private fun fillImage() {
        if (receiverInfo?.imageUrl != null) {
            Picasso.get()
                .load(receiverInfo?.imageUrl)
                .placeholder(R.drawable.no_avatar)
                .resizeDimen(R.dimen.contact_size_pic, R.dimen.contact_size_pic)
                .centerCrop()
                .transform(ImageUtils.RoundTransformation)
                .into(binding.ivReceiver)
        } else {
            binding.ivReceiver.setImageDrawable(
                requireContext().getDrawable(R.drawable.circle_primary_lite_background)
            )
        }

    }

    /**
     * The card is sent only if its text differs from the stored displayAccount. Unchanged masked
     * text gives hiddenPan null, while "1234 5678" becomes "12345678". In create mode the fallback
     * "?" never equals digit-only text.
     */
    private fun getReceiverInfo(): Receiver {

        val newDisplayAccount = binding.metCardNumber.text.toString()
        val oldDisplayAccount: String = receiverInfo?.displayAccount ?: "?"

        val cardNumber: String? =
            if (newDisplayAccount == oldDisplayAccount) {
                null
            } else {
                binding.metCardNumber.text.toString()
            }

        return Receiver(
            id = receiverInfo?.id,
            name = binding.tietName.text.toString(),
            imageUrl = userImage?.id,
            alias = binding.tietAlias.text.toString(),
            hiddenPan = cardNumber?.replace(" ", ""),
            status = ReceiverStatus.UNHANDLE,
            type = ReceiverType.UNHANDLE
        )
    }

    /**
     * Always checks the whole form. editTextValidated only limits which fields get a new error
     * message, and errors on valid fields are cleared whatever the argument.
     */
    private fun isValidInfo(editTextValidated: View? = null): Boolean {

        var invalid = false

        if (binding.tietName.text.isNullOrEmpty()) {
            if (editTextValidated == null || editTextValidated == binding.tietName)
                binding.tilName.error = "Nombre no puede estar vacío"
            invalid = true
        } else {
            binding.tilName.error = null
        }

        if (isCreate) {
            if (binding.metCardNumber.text.isNullOrEmpty()) {
                if (editTextValidated == null || editTextValidated == binding.metCardNumber)
                    binding.tilCardNumber.error =
                        "CLABE o número de tarjeta no pueden ser vacíos"
                invalid = true
            } else {
                if (cardNumberValidator != null && !cardNumberValidator!!.isValid()) {
                    if (editTextValidated == null || editTextValidated == binding.metCardNumber)
                        binding.tilCardNumber.error = "CLABE o número de tarjeta no válidos"
                    invalid = true
                } else {
                    binding.tilCardNumber.error = null
                }
            }
        } else {
            // In edit mode a failing validator is ignored while the field still shows the stored
            // displayAccount. Empty text differs from it and is marked invalid.
            if (cardNumberValidator != null && !cardNumberValidator!!.isValid()) {
                if (binding.metCardNumber.text.toString() != receiverInfo?.displayAccount) {
                    if (editTextValidated == null || editTextValidated == binding.metCardNumber)
                        binding.tilCardNumber.error = "CLABE o número de tarjeta no válidos"
                    invalid = true
                } else {
                    binding.tilCardNumber.error = null
                }
            } else {
                binding.tilCardNumber.error = null
            }

        }

        // The button state always follows the latest check, so any field's listener can enable or
        // disable it.
        binding.layoutFooter.btnFooterAction.isEnabled = !invalid

        return !invalid
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts. On success it
     * reads the same "image.jpg" URI that changePhoto sets as the crop output; a cancelled crop
     * does nothing.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            try {
                val currentPhotoFile = ImageHandler.getFileFromUri("image.jpg", requireContext())
                processPhotoUri(currentPhotoFile, orientationImage)

            } catch (e: Exception) {
                // Any failure while reading or processing the cropped file only shows a short
                // toast.
                Toast.makeText(requireContext(), "Ocurrió un error al procesar la imagen", Toast.LENGTH_SHORT).show()
            }
        }

    }
    /**
     * The crop output goes to the fixed "image.jpg" location, so each new photo replaces the
     * previous file.
     */
    private fun changePhoto() {
        cropImage.launch(
            options {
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
                setAspectRatio(1, 1)
            }
        )
    }

    /**
     * Request code 4 processes the cropped file. 1 uses the fixed "image.jpg" URI and 2 uses the
     * URI in the result intent. Any other code throws. The file is rotated before the code is
     * checked.
     */
    private fun processPhoto(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        FileUtils().rotateImageIfNecessary(requireActivity().filesDir.path + "/image.jpg")
        when (requestCode) {


            4 -> {
                if (data != null) {
                    val currentPhotoFile = ImageHandler.getFileFromUri("image.jpg", requireContext())
                    processPhotoUri(currentPhotoFile, orientationImage)
                }

            }

            else -> {

                val pictureUri: Uri?

                when (requestCode) {
                    1 -> {
                        pictureUri =
                            ImageHandler.getFileFromUri("image.jpg", requireContext())
                    }

                    2 -> {
                        pictureUri = data!!.data
                    }

                    else -> {
                        pictureUri = null
                    }
                }

                if (pictureUri == null) {
                    throw IllegalStateException("Can not get uri")
                }

                // Read before cropping and stored in the field so the cropped result is rotated
                // the same way.
                orientationImage = ImageHandler.getExifRotation(requireContext(), pictureUri)


                val pictureCropped =
                    IntentUtils.cropPicture(
                        this,
                        pictureUri
                    )

                // When cropPicture returns false, the uncropped picture is processed right away.
                if (!pictureCropped) {
                    processPhotoUri(pictureUri, orientationImage)
                }
            }
        }
    }

    /**
     * The loader shown here is hidden either on a load or encode error, or later when
     * ImageUploadResponse arrives.
     */
    private fun processPhotoUri(uri: Uri, mOrientationImage: Int) {

        showLoader()
        var orientationImage: Int = mOrientationImage

        try {
            ImageHandler.rotateBitmapFile(uri, requireActivity(), orientationImage)
            // After rotating, EXIF is read again; an IOException is logged and the passed
            // orientation is kept.
            orientationImage = ImageHandler.getExifRotation(requireContext(), uri)
        } catch (e: IOException) {
            Timber.e(e)
        }

        // The same URI is reused for every photo, so Picasso's cached copy must be dropped or the
        // old image would be shown.
        Picasso.get().invalidate(uri)

        // A fixed copy for the callback, taken after the possible EXIF update.
        val oriImage = orientationImage

        Picasso.get().load(uri)
            .resizeDimen(R.dimen.size_profile, R.dimen.size_profile)
            .transform(ImageUtils.RoundTransformation)
            .centerCrop()
            .into(binding.ivReceiver, object : Callback {
                override fun onSuccess() {
                    // Encoding starts only after the preview loaded; a null result ends the flow
                    // with an error, otherwise the upload result arrives in the
                    // imageUploaderViewModel observer.
                    val base64 = ImageHandler.getImageBase64(requireActivity(), uri, oriImage)

                    if (base64 == null) {
                        requireActivity().runOnUiThread {
                            hideLoader()
                            showToastError()
                        }
                    } else {
                        imageUploaderViewModel.uploadImage(base64, EDocType.RECIPIENT)
                    }

                }

                override fun onError(e: Exception) {
                    Timber.e(e)
                    hideLoader()
                    showToastError()
                }
            })

    }

    private fun showToastError() {
        Toast.makeText(
            requireContext(),
            "Ocurrió un error al subir la imagen",
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        private const val EXTERNAL_STORAGE_REQUEST_CODE = 100
        private const val CAMERA_REQUEST_CODE = 101
    }
}
