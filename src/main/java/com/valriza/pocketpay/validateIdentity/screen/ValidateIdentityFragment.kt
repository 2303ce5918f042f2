/*
 * The fragment guides a user through identity validation: a front-camera selfie, then a choice of
 * document from a catalogue loaded through the view model, then one back-camera photo for each
 * child of that document. A child CameraFragment returns photos through ICameraListener.onResult.
 * Their paths are stored as ValidationState entries in userValidationProcess and shown for review.
 * On continue, the bytes are uploaded through UploadFileParseService, whose IUploadParse.onResult
 * asks the view model for SetDocumentId. The view model's SetDocumentId response reaches
 * processResult, which moves on to the next child, to document selection, or to the
 * PhotosAreUploaded screen event. currentStep is the shared state that the continue button, back
 * handling, camera choice and new-photo link branch on, and childDocumentCount indexes both the
 * document's children and the identification state list.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs

import com.parse.ParseException
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateIdentityBinding
import com.valriza.pocketpay.utils.IFileUtils
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.validateIdentity.data.network.IUploadParse
import com.valriza.pocketpay.validateIdentity.data.network.UploadFileParseService
import com.valriza.pocketpay.validateIdentity.data.network.UploadParseResult
import com.valriza.pocketpay.validateIdentity.domain.model.EValidateIdentityActions
import com.valriza.pocketpay.validateIdentity.domain.model.UserValidationProcess
import com.valriza.pocketpay.validateIdentity.domain.model.ValidateIdentityDocument
import com.valriza.pocketpay.validateIdentity.domain.model.ValidateIdentityDocumentChild
import com.valriza.pocketpay.validateIdentity.domain.model.ValidationState
import com.valriza.pocketpay.validateIdentity.screen.camera.CameraFragment
import com.valriza.pocketpay.validateIdentity.screen.camera.ECameraSource
import com.valriza.pocketpay.validateIdentity.screen.camera.ICameraListener
import com.valriza.pocketpay.validateIdentity.screen.camera.PhotoResult
import com.valriza.pocketpay.validateIdentity.screen.camera.SetupResult
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityEventRequest
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityEventResponse
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityViewModel
import com.squareup.picasso.Picasso

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.io.File

import kotlin.properties.Delegates

/**
 * Receives permission and photo results from the embedded camera as ICameraListener, and upload
 * connection state and upload results as IUploadParse.
 */
class ValidateIdentityFragment : ToolbarFragment(), ICameraListener, IUploadParse {

    private var _binding: FragmentValidateIdentityBinding? = null
    private lateinit var cameraFragment: CameraFragment
    /**
     * The first onResume posts the tutorial event instead of loading documents and the camera.
     * Every later resume does the loading.
     */
    private var showTutorial = true
    /**
     * The system camera permission dialog is requested at most once per fragment instance. Later
     * denials only show the permission-denied layout with its settings link.
     */
    private var showAskPermission = true
    /**
     * Every click and back handler branches on this value at the moment it runs. Setting it before
     * setupCameraFragment also decides which camera is used.
     */
    private var currentStep: ValidationSteps = ValidationSteps.TakeSelfie
    /**
     * Stays null until GetDocuments succeeds, and onResume refetches while it is null. Entry
     * SELFIE is the selfie entry and the last entry is never offered as a document option.
     */
    private var documentCatalogue: List<ValidateIdentityDocument>? = null
    private var selectedDocument: ValidateIdentityDocument? = null
    /**
     * Zero-based index of the child photo of selectedDocument in progress. It also indexes
     * validationIdentificationState, and the step indicator shows it plus 2, so child 0 shows 2.
     */
    private var childDocumentCount: Int = 0

    /**
     * Index of the selfie entry in documentCatalogue. It is compared in selectedDocumentIsSelfie
     * and is the index setupDocuments skips.
     */
    private var SELFIE = 0
    /**
     * Degrees applied only to the ivPhoto preview. It cycles through 0, 90, 180 and 270.
     */
    private var rotateTimes: Int = 0

    /**
     * Runs 1500 ms with ignored ticks. onFinish shows the guide image and text together with the
     * camera view and re-enables continue, which showPlaceholder disabled.
     */
    private val countDownPlaceholder = object : CountDownTimer(1500, 500) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            binding.ivPlaceholder.visible()
            binding.tvPlaceholder.visible()
            binding.cameraView.visible()
            binding.btnContinue.isEnabled = true
        }
    }

    private val viewModel: ValidateIdentityViewModel by viewModel()
    /**
     * flowAction holds the name of an EValidateIdentityActions value. onBackPressed parses it, and
     * it is passed on with PhotosAreUploaded.
     */
    private val args: ValidateIdentityFragmentArgs by navArgs()
    /**
     * Once errorCount reaches this value, processResult moves past the current photo instead of
     * asking for a retake. With 2, the first failure reopens the camera with an error and the
     * second moves on.
     */
    private var maxErrors = 2

    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!
    private var errorCount = 0
    /**
     * Filled from the result string of the first child's successful SetDocumentId response. It
     * stays empty if that upload never succeeded.
     */
    private var electorKey = ""
    /**
     * Set when the first child of a document starts. The icon names iconPassport, iconForeign and
     * iconIne map to PASSPORT, FOREIGN and INE, and any other icon gives an empty string.
     */
    private var idDocSelected = ""

    private val fileUtils: IFileUtils by inject()

    private lateinit var userValidationProcess: UserValidationProcess

    /**
     * Lazy, so requireContext is only called on first upload, after attachment. The fragment
     * itself is passed as the IUploadParse listener.
     */
    private val uploadFileParseService: UploadFileParseService by lazy {
        UploadFileParseService(requireContext(), this)
    }

    /**
     * When the connection flag turns true, any upload flagged as pending is sent. Each flag is
     * cleared before its send, so one connection event sends each pending upload only once.
     */
    private var serviceConnected: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            if (needToUploadSelfie) {
                needToUploadSelfie = false
                sendEventSelfieWithParse()
            }
            if (needToUploadId) {
                needToUploadId = false
                sendEventIdentificationWithParse()
            }
        }
    }

    //region LIFE CYCLE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A camera the system restored with this screen is the one the restored catalogue sets up.
        (childFragmentManager.findFragmentById(R.id.camera_view) as? CameraFragment)?.let { cameraFragment = it }
        // Starts with an empty selfie state and a list holding one empty identification state.
        // processPhotoSuccess inserts photos in front of that entry at childDocumentCount.
        userValidationProcess = UserValidationProcess(
            ValidationState.createEmptyProcess(), arrayListOf(ValidationState.createEmptyProcess())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateIdentityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so responses stop arriving once the view is destroyed
        // and binding is null.
        viewModel.events.observe(viewLifecycleOwner) { ev ->
            when (ev) {
                is ValidateIdentityEventResponse.LoadingGetDocuments -> {
                    showLoader()
                    // Continue stays disabled until processGetDocumentResult succeeds. A failed
                    // load leaves it disabled.
                    binding.btnContinue.isEnabled = false
                }
                is ValidateIdentityEventResponse.GetDocuments -> {
                    hideLoader()
                    processGetDocumentResult(ev.response)
                }
                is ValidateIdentityEventResponse.LoadingSetDocumentId -> {

                }
                is ValidateIdentityEventResponse.SetDocumentId -> {
                    processResult(ev.response)
                }
            }
        }

        // Opens this app's system settings page. This is the way to grant the camera permission
        // after the one in-app request has been used.
        binding.tvLinkPermissions.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            requireActivity().startActivityForResult(intent, 0)
        }

        binding.ivRotate.setOnClickListener {
            // Wraps at a full turn, for example 270 + 90 = 360 becomes 0.
            rotateTimes = rotateTimes.plus(90)
            rotateTimes = if (rotateTimes >= 360) 0 else rotateTimes
            binding.ivPhoto.rotation = rotateTimes.toFloat()
        }

        // From a review step, reopens the camera for the same step. The taken photo stays in
        // userValidationProcess until it is replaced or removed.
        binding.llNewPhoto.setOnClickListener {

            when (currentStep) {
                ValidationSteps.SelfieHasTaken -> {
                    screenForTakeSelfie(selectedDocument!!)
                }
                ValidationSteps.DocumentHasTaken -> {
                    screenForDocumentHasSelected(selectedDocument!!)
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (showTutorial) {
            showTutorial = false
            postScreenEvent(ValidateIdentityFragmentEvent.ShowTutorial)
        } else {
            // The catalogue is fetched only while missing, because a successful load resets the
            // flow to the selfie step. Returning from the tutorial or settings therefore keeps
            // progress.
            if (documentCatalogue == null) {
                viewModel.postEvent(ValidateIdentityEventRequest.GetDocuments)
            }
            setupCamera()
        }
    }

    /**
     * Attaches a CameraFragment to the camera container once. It skips when one is already added,
     * including one restored in onCreate.
     */
    private fun setupCamera() {
        if (::cameraFragment.isInitialized && cameraFragment.isAdded) {
            return
        }
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        cameraFragment = CameraFragment(this)
        fragmentTransaction.replace(binding.cameraView.id, cameraFragment)
        fragmentTransaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before the binding is cleared, so onFinish cannot touch a
        // destroyed view.
        countDownPlaceholder.cancel()
        _binding = null
    }

    /**
     * In the KYC flow back always leaves through OnBackKYC, whatever the step. Otherwise back
     * moves one stage back through the capture flow.
     */
    override fun onBackPressed() {
        if (EValidateIdentityActions.valueOf(args.flowAction) == EValidateIdentityActions.IS_KYC) {
            postScreenEvent(ValidateIdentityFragmentEvent.OnBackKYC)
        } else {
            // TakeSelfie and PermissionDenied leave the screen: merchants get OnBackMerchant,
            // everyone else gets OnBack.
            when (currentStep) {
                ValidationSteps.TakeSelfie -> {
                    //si no se ha ingresado al flujo, permitir salir!
                    if (accountManager.currentUser.isExternalMerchant) {
                        postScreenEvent(ValidateIdentityFragmentEvent.OnBackMerchant)
                    } else {
                        postScreenEvent(ValidateIdentityFragmentEvent.OnBack)
                    }
                }
                ValidationSteps.SelectDocument -> {
                    screenForTakeSelfie(selectedDocument!!)
                }
                // At the first child this returns to document selection and resets
                // selectedDocument to the selfie entry. Otherwise it drops the identification
                // state at the current index and reopens the previous child's camera.
                ValidationSteps.TakeDocument -> {
                    if (childDocumentCount == 0) {
                        selectedDocument = documentCatalogue!![SELFIE]
                        screenForSelectDocument()
                    } else {
                        userValidationProcess.validationIdentificationState.removeAt(childDocumentCount)
                        childDocumentCount -= 1
                        screenForDocumentHasSelected(selectedDocument!!)
                    }
                }
                ValidationSteps.SelfieHasTaken -> {
                    screenForTakeSelfie(selectedDocument!!)
                }
                // Removes the photo processPhotoSuccess just inserted at this index. At child 0 it
                // then goes back to selection. For a later child it steps back to the previous
                // child's camera rather than retaking the current one.
                ValidationSteps.DocumentHasTaken -> {
                    userValidationProcess.validationIdentificationState.removeAt(childDocumentCount)
                    if (childDocumentCount == 0) {
                        selectedDocument = documentCatalogue!![SELFIE]
                        screenForSelectDocument()
                    } else {
                        childDocumentCount -= 1
                        screenForDocumentHasSelected(selectedDocument!!)
                    }
                }
                ValidationSteps.PermissionDenied -> {
                    //si no se ha ingresado al flujo, permitir salir!
                    if (accountManager.currentUser.isExternalMerchant) {
                        postScreenEvent(ValidateIdentityFragmentEvent.OnBackMerchant)
                    } else {
                        postScreenEvent(ValidateIdentityFragmentEvent.OnBack)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only a granted first result reopens the camera. A denial here leaves the
        // permission-denied layout in place.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupCameraFragment()
        }
    }

    override fun getScreen(): ScreenEvent {
        return ValidateIdentityFragmentName
    }

    /**
     * On success this stores the catalogue, selects the selfie entry, opens the selfie camera and
     * re-enables continue. On failure it shows the response message, or a generic one.
     */
    private fun processGetDocumentResult(result: Result<List<ValidateIdentityDocument>>) {
        if (result.isSuccess) {
            documentCatalogue = result.result!!
            selectedDocument = documentCatalogue!![SELFIE]
            screenForTakeSelfie(selectedDocument!!)
            binding.btnContinue.isEnabled = true
        } else {
            showError(
                getString(R.string.ups_with_out_emoji),
                result.error?.errorMessage ?: getString(R.string.something_went_wrong)
            )
        }
    }

    //endregion

    //region CAMERA
    private var needToUploadSelfie = false
    private var needToUploadId = false

    /**
     * Configura el layout para mostrar las diferentes cátegorías que puede seleccionar el usuario
     */
    private fun setupDocuments() {

        // The option list is rebuilt on every call. It skips index 0 and the last entry, so a
        // catalogue of four entries shows entries 1 and 2.
        binding.llOptionsContainer.removeAllViews()

        documentCatalogue?.let { locDocumentCatalogue ->
            for ((index, document) in locDocumentCatalogue.withIndex()) {
                if (index > 0) {
                    if (index < locDocumentCatalogue.size - 1) {
                        val itemView = layoutInflater.inflate(
                            R.layout.layout_document_option,
                            binding.llOptionsContainer,
                            false
                        )

                        itemView.findViewById<AppCompatTextView>(R.id.tv_title).text =
                            document.title
                        itemView.findViewById<AppCompatTextView>(R.id.tv_subtitle).text =
                            document.subtitle

                        // iconPassport, iconIne and iconForeign share one document drawable.
                        // iconSelfie and unknown names share the selfie drawable.
                        when (document.iconName) {
                            "iconPassport" -> itemView.findViewById<AppCompatImageView>(R.id.iv_icon).setImageDrawable(
                                ActivityCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_document_legal_users
                                )
                            )
                            "iconIne" -> itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
                                .setImageDrawable(
                                    ActivityCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_document_legal_users
                                    )
                                )
                            "iconForeign" -> itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
                                .setImageDrawable(
                                    ActivityCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_document_legal_users
                                    )
                                )
                            "iconSelfie" -> itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
                                .setImageDrawable(
                                    ActivityCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_add_selfie
                                    )
                                )
                            else -> itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
                                .setImageDrawable(
                                    ActivityCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_add_selfie
                                    )
                                )
                        }

                        // Tapping an option starts capture of that document at the current
                        // childDocumentCount. That count is 0 on every back path that reaches
                        // selection.
                        itemView.setOnClickListener {
                            screenForDocumentHasSelected(document)
                        }

                        binding.llOptionsContainer.addView(itemView)
                    }
                }
            }
        }
    }

    /**
     * Hides the camera and document list and shows the permission group with its settings link.
     * Back from here leaves the screen.
     */
    private fun screenForPermissionDenied() {
        currentStep = ValidationSteps.PermissionDenied

        binding.clDocumentBody.gone()
        binding.clOptionsHeader.visible()
        binding.clCamera.visible()
        binding.ivRotate.gone()
        binding.cameraView.gone()
        binding.groupPermission.visible()
    }

    /**
     * Inicio del escanéo de ID REQUEST
     */
    private fun screenForTakeSelfie(document: ValidateIdentityDocument) {
        // Resets both step indicators so the selfie is active and the document is inactive, then
        // opens the camera. The button takes the first child's buttonTitle when the document has
        // children.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpSelfie)

        binding.tvSelfie.text = document.shortName
        binding.tvSelfie.setTextColor(
            ActivityCompat.getColor(
                requireContext(),
                R.color.primary_color
            )
        )

        binding.tvDocument.text = getString(R.string.option_identification)
        binding.tvDocument.setTextColor(
            ActivityCompat.getColor(
                requireContext(),
                R.color.surface_color_700
            )
        )

        binding.soSelfie.setIsSuccess(false)
        binding.soSelfie.setIsActive(true)
        binding.soDocument.setIsSuccess(false)
        binding.soDocument.setIsActive(false)

        // Must be set before setupCameraFragment, which picks the front camera only for
        // TakeSelfie.
        currentStep = ValidationSteps.TakeSelfie
        setupCameraFragment()
        binding.ivPhoto.gone()
        binding.clDocumentBody.gone()
        binding.ivRotate.gone()
        binding.groupPermission.gone()
        binding.cameraView.visible()
        binding.llFooter.visible()
        binding.llNewPhoto.invisible()
        binding.clOptionsHeader.visible()
        binding.clCamera.visible()

        if (document.children.isNotEmpty()) {
            binding.btnContinue.text =
                (document.children[0] as ValidateIdentityDocumentChild).buttonTitle
        }
    }

    /**
     * Reinicio de proceso con selección de documento
     */
    private fun screenForSelectDocument() {
        // Marks the selfie as done and lists the document options. The footer holding continue is
        // hidden, so only an option tap or back moves on from here.
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpSelectID)

        currentStep = ValidationSteps.SelectDocument
        binding.soSelfie.setIsSuccess(true)
        binding.tvSelfie.setTextColor(
            ActivityCompat.getColor(
                requireContext(),
                R.color.status_success
            )
        )
        binding.soDocument.setIsActive(true)
        binding.tvDocument.text = getString(R.string.option_identification)
        binding.tvDocument.setTextColor(
            ActivityCompat.getColor(
                requireContext(),
                R.color.primary_color
            )
        )
        binding.clCamera.gone()
        binding.llNewPhoto.gone()
        binding.llFooter.gone()
        binding.clOptionsHeader.visible()
        binding.clDocumentBody.visible()

        // Document choices are rebuilt from documentCatalogue each time this screen opens.
        setupDocuments()
    }

    /**
     * Obtiene el resultado del escaneo de un SELFIE y de solicitar al usuario que realice
     * otra vez el proceso o seguir con la verificación
     *
     * @param photoFile Objeto que contiene la referencia a la imagen que se tomó
     */
    private fun screenForSelfieHasTaken(photoFile: File) {
        // The block runs once clCamera has been laid out, so the Picasso resize uses the
        // container's measured width and height.
        binding.clCamera.doOnLayout {
            currentStep = ValidationSteps.SelfieHasTaken
            binding.ivPhoto.colorFilter = null

            Picasso.get()
                .load(photoFile)
                .resize(binding.clCamera.width, binding.clCamera.height)
                .centerInside()
                .into(binding.ivPhoto)

            binding.llFooter.visible()
            binding.ivPhoto.visible()
            binding.cameraView.gone()
            binding.ivRotate.visible()
            binding.soSelfie.setIsSuccess(true)
            binding.tvSelfie.setTextColor(
                ActivityCompat.getColor(
                    requireContext(),
                    R.color.status_success
                )
            )
            binding.llNewPhoto.visible()
            binding.btnContinue.text = getString(R.string.next_text)
        }
    }

    /**
     * Like the selfie review, but it also marks the document indicator done and hides the guide
     * image and text.
     */
    private fun screenForDocumentHasTaken(photoFile: File) {
        binding.clCamera.doOnLayout {
            currentStep = ValidationSteps.DocumentHasTaken

            binding.soDocument.setIsSuccess(true)
            binding.tvDocument.setTextColor(
                ActivityCompat.getColor(
                    requireContext(),
                    R.color.status_success
                )
            )
            binding.ivPlaceholder.gone()
            binding.tvPlaceholder.gone()

            binding.ivPhoto.colorFilter = null
            Picasso.get()
                .load(photoFile)
                .resize(binding.clCamera.width, binding.clCamera.height)
                .centerInside()
                .into(binding.ivPhoto)

            binding.cameraView.gone()
            binding.llFooter.visible()
            binding.ivPhoto.visible()
            binding.llNewPhoto.visible()
            binding.ivRotate.visible()
            binding.btnContinue.text = getString(R.string.next_text)
        }
    }

    /**
     * Child 0 logs the front event and sets idDocSelected; later children log the back event.
     * Setting TakeDocument before setupCameraFragment selects the back camera.
     */
    private fun screenForDocumentHasSelected(document: ValidateIdentityDocument) {
        if (childDocumentCount == 0) {
            val bundle = Bundle()
            bundle.putString("document", document.shortName)
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpIdFront, bundle)

            idDocSelected = when (document.iconName) {
                "iconPassport" -> "PASSPORT"
                "iconForeign" -> "FOREIGN"
                "iconIne" -> "INE"
                else -> ""
            }
        } else {
            val bundle = Bundle()
            bundle.putString("document", document.shortName)
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpIdBack, bundle)
        }

        selectedDocument = document
        currentStep = ValidationSteps.TakeDocument
        setupCameraFragment()

        binding.tvDocument.text = document.shortName
        binding.tvDocument.setTextColor(
            ActivityCompat.getColor(
                requireContext(),
                R.color.primary_color
            )
        )
        binding.soDocument.setIsSuccess(false)
        binding.soDocument.setIsActive(true)
        // Child 0 shows 2 and child 1 shows 3, continuing after the selfie's number.
        binding.soDocument.number = childDocumentCount + 2

        // Shows the guide image for the current child and keeps continue disabled until the timer
        // ends.
        showPlaceholder()

        binding.llNewPhoto.gone()
        binding.clDocumentBody.gone()
        binding.ivPhoto.gone()
        binding.ivRotate.gone()
        binding.groupPermission.gone()
        binding.llNewPhoto.invisible()

        binding.clOptionsHeader.visible()
        binding.clCamera.visible()
        binding.llFooter.visible()


        // childDocumentCount must be a valid index into children whenever children is not empty.
        if (document.children.isNotEmpty()) {
            binding.btnContinue.text =
                (document.children[childDocumentCount] as ValidateIdentityDocumentChild).buttonTitle
        }
    }
    //endregion

    //region EVENT & EVENT PROCESSING

    private fun updateCameraUi() {
        // Installed each time the camera reports a granted permission. The single listener reads
        // currentStep at click time.
        binding.btnContinue.setOnClickListener {
            when (currentStep) {
                ValidationSteps.TakeSelfie, ValidationSteps.TakeDocument -> {
                    if (currentStep == ValidationSteps.TakeSelfie) {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpTookSelfie)
                    }

                    // The photo arrives later through onResult(PhotoResult), not as a return
                    // value.
                    cameraFragment.takePhoto()
                }
                ValidationSteps.SelfieHasTaken -> {

                    // Destructures into the selfie state and the identification list. When no
                    // upload is needed, a stored path is replaced by an empty state and the selfie
                    // camera reopens.
                    val (process, _) = userValidationProcess
                    if (process.needToUploadPhoto()) {
                        sendEventSelfieWithParse()
                    } else {
                        if (!process.isEmptyPath()) {
                            assignNewSelfieState()
                        }
                        screenForTakeSelfie(selectedDocument!!)
                    }
                }
                ValidationSteps.DocumentHasTaken -> {

                    val (_, secondaryProcess) = userValidationProcess

                    // Checks the entry at the current child. When no upload is needed,
                    // assignNewIdentificationState inserts an empty state in front of a stored one
                    // and the same child's camera reopens.
                    if (secondaryProcess[childDocumentCount].needToUploadPhoto()) {
                        sendEventIdentificationWithParse()
                    } else {
                        if (!secondaryProcess[childDocumentCount].isEmptyPath()) {
                            assignNewIdentificationState()
                        }

                        // With no selected document, falls back to the selection screen.
                        selectedDocument?.let { doc ->
                            screenForDocumentHasSelected(doc)
                        } ?: run {
                            screenForSelectDocument()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    internal fun sendEventSelfieWithParse() {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpClickUploadSelfie)

        val currentSelfie = userValidationProcess.validationSelfieState

        // Reads the selfie file stored by processPhotoSuccess. A null result makes the later
        // byteArray!! throw.
        val byteArray = fileUtils.getByteArrayFromFilePath(currentSelfie.filePath)

        // A missing selection is logged with the navigation stack size. It is then replaced by the
        // selfie entry, because uploadFile reads the child type from selectedDocument.
        if (selectedDocument == null) {
            var stackSize = 0

            navCoordinator?.getNavStack()?.let {
                stackSize = it.size
            }

            val bundle = Bundle()
            bundle.putString("stackSize", stackSize.toString())
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpErrorNPE, bundle)

            selectedDocument = documentCatalogue!![SELFIE]
        }

        uploadFile(byteArray!!)
    }

    /**
     * Uploads the photo stored at childDocumentCount. selectedDocument must already be set for
     * uploadFile.
     */
    internal fun sendEventIdentificationWithParse() {
        val currentSelfie =
            userValidationProcess.validationIdentificationState[childDocumentCount]
        val byteArray = fileUtils.getByteArrayFromFilePath(currentSelfie.filePath)
        uploadFile(byteArray!!)
    }

    /**
     * Shows the loader, which onResult(UploadParseResult) hides. The upload type comes from the
     * current child of selectedDocument.
     */
    private fun uploadFile(byteArray: ByteArray) {
        showLoader()

        val type =
            (selectedDocument!!.children[childDocumentCount] as ValidateIdentityDocumentChild).type
        uploadFileParseService.sendWithParse(byteArray, type)
    }

    /**
     * Handles the SetDocumentId response. A successful selfie opens selection. A successful
     * document photo either advances to the next child or, at the last one, posts
     * PhotosAreUploaded.
     */
    private fun processResult(result: Result<String>) {
        hideLoader()
        if (result.isSuccess) {
            if (selectedDocumentIsSelfie()) {
                screenForSelectDocument()
            } else {

                if (childDocumentCount == 0) {
                    electorKey = result.result ?: ""
                }
                // numPhotos minus one is the last child index. With numPhotos 2, child 0 advances
                // to 1, and at child 1 the flow finishes.
                val numDocuments: Int = (selectedDocument?.numPhotos ?: 0) - 1

                if (numDocuments == childDocumentCount) {
                    postScreenEvent(
                        ValidateIdentityFragmentEvent.PhotosAreUploaded(
                            args.flowAction,
                            electorKey,
                            idDocSelected
                        )
                    )
                } else {
                    childDocumentCount += 1
                    errorCount = 0
                    screenForDocumentHasSelected(selectedDocument!!)
                }
            }

        } else {
            // Failures count up per photo and reset when the flow moves to another child or the
            // selfie gives up.
            errorCount += 1

            // At the limit the failed photo is skipped. A selfie still goes to selection, and a
            // document photo advances or finishes exactly as on success.
            if (errorCount == maxErrors) {

                if (selectedDocumentIsSelfie()) {
                    errorCount = 0
                    screenForSelectDocument()
                } else {
                    val numDocuments: Int = (selectedDocument?.numPhotos ?: 0) - 1

                    if (numDocuments == childDocumentCount) {
                        postScreenEvent(
                            ValidateIdentityFragmentEvent.PhotosAreUploaded(
                                args.flowAction,
                                electorKey,
                                idDocSelected
                            )
                        )
                    } else {
                        childDocumentCount += 1
                        errorCount = 0
                        screenForDocumentHasSelected(selectedDocument!!)
                    }
                }

            } else {
                // Below the limit the camera reopens for the same photo. The error text then gets
                // the rotation hint appended.
                if (selectedDocumentIsSelfie()) {
                    screenForTakeSelfie(selectedDocument!!)
                } else {
                    screenForDocumentHasSelected(selectedDocument!!)
                }

                // Copies the error with the rotation hint added to its message. Only that message
                // is shown.
                val errorFinal = Error(
                    result.error!!.errorCode,
                    result.error!!.errorMessage + getString(R.string.message_rotation),
                    result.error!!.target,
                    result.error!!.innerErrorList,
                    result.error!!.exception
                )

                showError(getString(R.string.ups_with_out_emoji), errorFinal.errorMessage!!)
            }
        }
    }

    /**
     * Compares with the catalogue's selfie entry by equality, so documentCatalogue must be loaded.
     */
    private fun selectedDocumentIsSelfie() = selectedDocument == documentCatalogue!![SELFIE]

    /**
     * Inserts an empty state at the current index, which shifts the stored photo one position
     * later. The process is rebuilt around the same list.
     */
    private fun assignNewIdentificationState() {
        val currentSelfie = ValidationState.createEmptyProcess()
        userValidationProcess.validationIdentificationState.add(childDocumentCount, currentSelfie)
        userValidationProcess = UserValidationProcess(
            userValidationProcess.validationSelfieState,
            userValidationProcess.validationIdentificationState
        )
    }

    /**
     * Replaces the selfie state with an empty one and keeps the identification list.
     */
    private fun assignNewSelfieState() {
        val currentSelfie = ValidationState.createEmptyProcess()
        userValidationProcess = UserValidationProcess(
            currentSelfie,
            userValidationProcess.validationIdentificationState
        )
    }

    /**
     * Does nothing without a selected document. The children list is indexed by childDocumentCount
     * and each element is cast to ValidateIdentityDocumentChild.
     */
    private fun showPlaceholder() {
        selectedDocument?.let { documentSelected ->
            val currentElement =
                (documentSelected.children as List<Any?>)[childDocumentCount] as ValidateIdentityDocumentChild

            // imgBack gives the back guide image; imgFront and any unknown name give the front
            // guide image.
            val imgDrawable: Drawable? = when (currentElement.imageName) {
                "imgFront" -> ActivityCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_placeholder_ine_front
                )
                "imgBack" -> ActivityCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_placeholder_ine_back
                )
                else -> ActivityCompat.getDrawable(requireContext(), R.drawable.ic_placeholder_ine_front)
            }

            binding.ivPlaceholder.setImageDrawable(imgDrawable)
            binding.tvPlaceholder.text = currentElement.description

            binding.cameraView.gone()
            binding.ivPlaceholder.visible()
            binding.tvPlaceholder.visible()
            binding.btnContinue.isEnabled = false
            // The camera view and continue come back only when the timer finishes.
            countDownPlaceholder.start()
        }
    }
    //endregion

    //region CAMERA INTERFACE METHODS
    private fun setupCameraFragment() {
        // The front camera is used only for TakeSelfie; every other step uses the back camera.
        // cameraFragment must be assigned before this runs.
        val locCameraSource: ECameraSource =
            if (currentStep == ValidationSteps.TakeSelfie) ECameraSource.FRONT else ECameraSource.BACK

        // NoPermission shows the denied layout and may ask the system. An error shows the camera
        // error dialog, and any other result changes nothing.
        when (val res =
            cameraFragment.setupCamera(binding.ivPhoto.width, binding.ivPhoto.height, locCameraSource)) {
            is SetupResult.Error -> {
                showError(
                    getString(R.string.ups_with_out_emoji),
                    getString(R.string.camera_error)
                )
            }
            SetupResult.NoPermission -> permissionDenied()
            else -> Unit
        }
    }

    private fun permissionDenied() {
        screenForPermissionDenied()
        // The dialog's answer comes back through onRequestPermissionsResult.
        if (showAskPermission) {
            showAskPermission = false
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * The camera's own permission report. Granting sets up the camera and installs the continue
     * listener, without which continue does nothing.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            setupCameraFragment()
            updateCameraUi()
        } else {
            permissionDenied()
        }
    }

    override fun onResult(result: PhotoResult) {
        when (result) {
            is PhotoResult.Error -> {
                // Capture errors are only logged, so the screen stays on the capture step.
                Timber.e(result.cause)
            }
            PhotoResult.NoPermission -> {
                permissionDenied()
            }
            is PhotoResult.Success -> {
                processPhotoSuccess(result.photo)
            }
        }
    }

    private fun processPhotoSuccess(photoFile: File) {
        // Hops to the UI thread because the handling updates views and shared state.
        requireActivity().runOnUiThread {
            if (currentStep == ValidationSteps.TakeSelfie) {
                val currentSelfie = ValidationState(photoFile.path)
                userValidationProcess = UserValidationProcess(
                    currentSelfie,
                    userValidationProcess.validationIdentificationState
                )
                screenForSelfieHasTaken(photoFile)
            } else {
                // add inserts rather than replaces, so the entry already at this index moves one
                // position later. Back and retake remove or insert by the same index.
                userValidationProcess.validationIdentificationState.add(
                    childDocumentCount,
                    ValidationState(photoFile.path)
                )
                userValidationProcess = UserValidationProcess(
                    userValidationProcess.validationSelfieState,
                    userValidationProcess.validationIdentificationState
                )
                screenForDocumentHasTaken(photoFile)
            }
        }
    }

    /**
     * Forwarded to the observable flag, which sends pending uploads on connect.
     */
    override fun onServiceUpdate(isConected: Boolean) {
        this.serviceConnected = isConected
    }

    /**
     * Hides the loader from uploadFile. A success passes objectId and type to the view model,
     * whose SetDocumentId response reaches processResult.
     */
    override fun onResult(result: UploadParseResult) {
        hideLoader()

        when (result) {
            is UploadParseResult.Failure -> {
                manageParseFailure(result.e)
            }
            is UploadParseResult.Success -> {
                // The view model replies with a SetDocumentId event handled in the observer.
                viewModel.postEvent(
                    ValidateIdentityEventRequest.SetDocumentId(
                        result.objectId,
                        result.type
                    )
                )
            }
        }
    }

    /**
     * The screen stays on the review step. ParseException shows a dialog, IllegalArgumentException
     * shows a short toast about the image, and anything else shows a generic upload toast.
     */
    private fun manageParseFailure(e: Exception) {
        if (e is ParseException) {
            showError(
                getString(R.string.ups_with_out_emoji),
                "Ocurrió un error al subir la imagen, contacta a soporte"
            )
        } else if (e is IllegalArgumentException) {
            Toast.makeText(requireContext(), "la imagen no se puede procesar", Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(
                requireContext(),
                "Ocurrió un error al subir la imagen",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
    //endregion

    companion object {
        /**
         * Matched in onRequestPermissionsResult against the request made in permissionDenied.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 666
    }
}
