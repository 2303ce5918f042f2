/*
 * Collects the user's handwritten signature and sends it, with the identity data, through a fixed
 * chain of steps. Tapping the signature area or the footer button opens the signing screen via a
 * screen event. The drawn bitmap comes back in onFragmentResult and is written to a JPEG file. The
 * footer button then asks the view model to save the elector key or CURP. On success the file
 * bytes are uploaded by UploadFileParseService, whose onResult callback asks the view model to
 * link the uploaded object id. That second view-model response finally posts SignHasUploaded.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.parse.ParseException
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateIdentitySingBinding
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.validateIdentity.data.network.IUploadParse
import com.valriza.pocketpay.validateIdentity.data.network.UploadFileParseService
import com.valriza.pocketpay.validateIdentity.data.network.UploadParseResult
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentitySignEventRequest
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentitySignEventResponse
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentitySignViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Implementing IUploadParse lets this fragment pass itself to UploadFileParseService, which then
 * reports back through onServiceUpdate and onResult.
 */
class ValidateIdentitySingFragment : ToolbarFragment(), IUploadParse {

    private val args: ValidateIdentitySingFragmentArgs by navArgs()

    private val viewModel: ValidateIdentitySignViewModel by viewModel()

    private val user: User by lazy { accountManager.currentUser }

    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentValidateIdentitySingBinding? = null

    /**
     * Holds the latest connection state reported by the upload service's onServiceUpdate callback.
     */
    private var serviceConnected = false
    /**
     * Decides what the footer button does. It becomes true only when a saved signature arrives in
     * onFragmentResult.
     */
    private var userAlreadySigned = false

    /**
     * Lazy, so requireContext() runs on first use, in sendSignWithParse, when the fragment is
     * attached rather than at construction.
     */
    private val uploadFileParseService: UploadFileParseService by lazy {
        UploadFileParseService(
            requireContext(),
            this
        )
    }

    /**
     * Assigned only in createNewFile. The save/upload path is gated by userAlreadySigned, so it
     * reads this only after a signature has been written here.
     */
    private lateinit var file: File
    private var fileName: String? = null

    /**
     * Fields outlive view recreation, for example when returning from the back stack, so this
     * limits the analytics event to once per fragment instance.
     */
    private var isFirstVisible = true

    private val fileUtils: IFileUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner in onCreate, so only one observer is registered per
        // fragment instance, not one per recreated view.
        viewModel.events.observe(this) { response ->
            when (response) {
                // The loading states need no action because the footer click has already shown the
                // loader.
                ValidateIdentitySignEventResponse.LoadingSetDocumentId -> {
                }
                is ValidateIdentitySignEventResponse.SetSignId -> {
                    hideLoader()
                    if (response.response.isSuccess)
                        postScreenEvent(ValidateIdentitySignFragmentEvent.SignHasUploaded)
                    else
                        response.response.error!!.run {
                            showError(
                                getString(R.string.ups_with_out_emoji),
                                errorMessage
                            )
                        }
                }
                ValidateIdentitySignEventResponse.LoadingSaveIdentity -> {
                }
                is ValidateIdentitySignEventResponse.SaveIdentity -> {
                    // On success the loader is left visible and the flow continues into the
                    // upload. onResult hides the loader later.
                    if (response.response.isSuccess)
                        sendSignWithParse() else {
                        hideLoader()
                        response.response.error!!.run {
                            showError(
                                getString(R.string.ups_with_out_emoji),
                                errorMessage
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateIdentitySingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpVoterCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override
    fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setupViews() {
        with(binding) {
            tvName.text = user.completeName
            ivSign.setOnClickListener {
                tvSignCorrectly.gone()
                postScreenEvent(ValidateIdentitySignFragmentEvent.ClickSing)
            }
            // The elector key is prefilled from the navigation arguments but stays editable. Its
            // current text, not the argument, is what gets submitted.
            etElectorKey.setText(args.electorKey)
            layoutFooter.btnFooterAction.text = getString(R.string.level_up_your_account_sign)
            layoutFooter.btnFooterAction.setOnClickListener {
                // Two-step button: before a signature exists it opens the signing screen, and
                // afterwards it submits the identity data.
                if (userAlreadySigned) {
                    showLoader()
                    viewModel.postEvent(
                        ValidateIdentitySignEventRequest.SaveIdentity(
                            binding.etElectorKey.text.toString(),
                            binding.etCurp.text.toString()
                        )
                    )
                } else {
                    tvSignCorrectly.gone()
                    postScreenEvent(ValidateIdentitySignFragmentEvent.ClickSing)
                }
            }
        }

        // True when the user has no usable CURP yet, so it must be asked for
        val isCurpFilledOrNull = user.curp.isNullOrBlank() || user.curp == "null"

        // For "INE" only the elector key fields are shown. For "PASSPORT" both the CURP and
        // elector key fields are hidden. For any other value the CURP field is shown only when the
        // user has none.
        when (args.documentSelected) {
            "INE" -> {
                binding.tvTitle.text = getString(R.string.level_up_your_account_sign_title_1)
                binding.tvSubtitle.text = getString(R.string.level_up_your_account_sign_subtitle)
                binding.tilCurp.gone()
                binding.tvCurp.gone()
                binding.tilElectorKey.visible()
                binding.tvElectorKey.visible()
                binding.tvWhereIsMyElectorKey.visible()
            }
            "PASSPORT" -> {
                binding.tvTitle.text = getString(R.string.level_up_your_account_sign_title_2)
                binding.tvSubtitle.text = ""
                binding.tilCurp.gone()
                binding.tvCurp.gone()
                binding.tilElectorKey.gone()
                binding.tvElectorKey.gone()
                binding.tvWhereIsMyElectorKey.gone()
            }
            else -> {
                binding.tvTitle.text = getString(R.string.level_up_your_account_sign_title_2)
                binding.tvSubtitle.text = ""
                // When a CURP already exists, these views keep whatever visibility the layout
                // gives them.
                if (isCurpFilledOrNull) {
                    binding.tilCurp.visible()
                    binding.tvCurp.visible()
                }
                binding.tilElectorKey.gone()
                binding.tvElectorKey.gone()
                binding.tvWhereIsMyElectorKey.gone()
            }
        }
    }

    private fun sendSignWithParse() {
        showLoader()
        // Reads the signature JPEG written in onFragmentResult. A null result from the file read
        // throws at the !! below.
        val byteArray = fileUtils.getByteArrayFromFilePath(file.path)
        // The "SIGNATURE" type comes back in UploadParseResult.Success and is forwarded in
        // SetSignId.
        uploadFileParseService.sendWithParse(fileByteArray = byteArray!!, type = "SIGNATURE")
    }

    override fun getScreen(): ScreenEvent = ValidateIdentitySingFragmentName

    /**
     * Only SignHasBeenSaved is handled. Any other screen event passed here is ignored.
     */
    override fun onFragmentResult(result: ScreenEvent) {
        when (result) {
            is SignIdentityFragmentEvent.SignHasBeenSaved -> {
                userAlreadySigned = true
                val bitmap = result.bitmap
                binding.ivSign.setImageBitmap(bitmap)
                binding.tvSignCorrectly.gone()
                binding.layoutFooter.btnFooterAction.setText(R.string.title_continue)
                // Each saved signature gets a new UUID-named file, so signing again replaces the
                // reference in file rather than overwriting the old file.
                createNewFile()
                val fileOutputStream = FileOutputStream(file)
                // JPEG at quality 100. The bytes of this file are what sendSignWithParse uploads.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            }
        }
    }

    private fun createNewFile() {
        val (uri, file, name) = ImageUtils.createUriForImage(
            requireContext(), UUID.randomUUID()
                .toString()
        )
        this.file = file
        this.fileName = name
    }

    override fun onServiceUpdate(isConected: Boolean) {
        serviceConnected = isConected
    }

    override fun onResult(result: UploadParseResult) {
        // The loader is hidden before dispatching. On success, the later SetSignId response hides
        // it again.
        hideLoader()
        when (result) {
            is UploadParseResult.Failure -> manageParseFailure(e = result.e)
            is UploadParseResult.Success ->
                viewModel.postEvent(
                    ValidateIdentitySignEventRequest.SetSignId(
                        id = result.objectId,
                        type = result.type
                    )
                )
        }
    }

    /**
     * Maps the upload exception to feedback. A ParseException shows an error dialog, an
     * IllegalArgumentException shows a short toast saying the image can't be processed, and
     * anything else shows a generic upload-error toast.
     */
    private fun manageParseFailure(e: Exception) {
        when (e) {
            is ParseException -> showError(
                getString(R.string.ups_with_out_emoji),
                "Ocurrió un error al subir la imagen, contacta a soporte"
            )
            is IllegalArgumentException ->
                Toast.makeText(requireContext(), "la imagen no se puede procesar", Toast.LENGTH_SHORT)
                    .show()
            else -> Toast.makeText(
                requireContext(),
                "Ocurrió un error al subir la imagen",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
