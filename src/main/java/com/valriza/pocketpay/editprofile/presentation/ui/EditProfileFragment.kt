/*
 * Runs a profile-editing screen: it asks ProfileMenuViewModel for the user, the list of states and
 * zip-code data, and receives every answer through the responseEvents observer, which
 * processResponse routes to the matching setup method. setupProfile fills each field from the
 * stored user and disables any field that already holds a value, so later edits touch only missing
 * data. A zip code is typed or taken from the device location through Geocoder, and its lookup
 * supplies the locality, the neighborhood choices and the ids used by buildUserAddress. A cropped
 * photo is written to "image.jpg", shown through Picasso and kept as Base64 for the update. On
 * save, the validators, the address policy and the gender and spinner checks must all pass before
 * postProfile sends the edited user.
 */
package com.valriza.pocketpay.editprofile.presentation.ui

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.alerts.BaseAlertConfig
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.NavigateCommand
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentEditProfileBinding
import com.valriza.pocketpay.dialog.ListDialog
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.editprofile.presentation.viewmodel.ProfileMenuViewModel
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.valriza.pocketpay.login.ui.HintSpinnerAdapter
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.domain.policy.CurpPolicy
import com.valriza.pocketpay.signup.presentation.ui.fragment.LocationPermissionActivity
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.utils.ColorUtils
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.IntentUtils
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.getFirstZPOrBlank
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.isGPSNetworkEnabled
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.valriza.pocketpay.utils.validator.BirthdayValidator
import com.valriza.pocketpay.utils.validator.ProfileValidator
import com.valriza.pocketpay.utils.validator.ProfileValidator.BirthInputValidator
import com.valriza.pocketpay.utils.validator.ProfileValidator.CurpInputValidator
import com.valriza.pocketpay.utils.validator.ProfileValidator.LayoutInputStateValidator
import com.valriza.pocketpay.utils.validator.ProfileValidator.MailInputValidator
import com.valriza.pocketpay.utils.validator.ProfileValidator.SimpleTextValidator
import com.valriza.pocketpay.utils.watchers.BirthDayTextWatcher
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Acts as the callback target for three dialogs: ListDialog reports a chosen state,
 * BirthDayTextWatcher reports a completed valid date, and OptionsDialog reports a chosen or
 * dismissed neighborhood.
 */
class EditProfileFragment :
    ToolbarFragment(),
    ListDialog.DismissListDialog,
    BirthDayTextWatcher.BirthdayListenerEvents,
    OptionsDialog.OptionsDialogListener {

    /**
     * Holds a view binding only between onCreateView and onDestroyView; binding uses !! on it, so
     * any access outside that window throws.
     */
    private var _binding: FragmentEditProfileBinding? = null
    private val binding get() = _binding!!

    private val curpPolicy: CurpPolicy by inject()
    private val addressPolicy: UserAddressPolicy by inject()

    /**
     * Filled by setupNeighborhoods after a successful zip lookup and handed to OptionsDialog when
     * the neighborhood field gains focus; it stays empty until such a lookup succeeds.
     */
    private var neighborhoodsOptions = mutableSetOf<OptionElement>()

    /**
     * Not reassigned in this class, so 0 is the orientation passed to processPhotoUri and to
     * getImageBase64.
     */
    private var mOrientationImage = 0
    /**
     * Base64 of the latest photo, set only once Picasso has shown it; null means no new photo, and
     * postProfile passes it unchanged to updateProfile.
     */
    private var mUserImage: String? = null

    //validators
    private var profileValidator: ProfileValidator? = null

    /**
     * Names shown in the state dialog; showStateDialog does nothing while this is still null,
     * before the GetStates response arrives.
     */
    private var states: ArrayList<String>? = null
    /**
     * Result of the latest successful zip lookup; buildUserAddress takes the municipality, state
     * and country ids from it and uses empty strings while it is null.
     */
    private var dataFromZipCode: DataFromZipCode? = null
    /**
     * Only the first state dialog is kept here; later dialogs are created fresh in
     * showStateDialog.
     */
    private var dialogState: ListDialog? = null

    /**
     * Bounds for the date picker, set in setupMinMaxBirthDay.
     */
    val minBirthDay: Calendar = Calendar.getInstance()
    val maxBirthDay: Calendar = Calendar.getInstance()
    /**
     * Start date for the picker, with month zero-based as in Calendar; setupMinMaxBirthDay sets it
     * to the latest allowed birthday, setupProfile overwrites it from a stored birth date, and a
     * picker selection overwrites it again.
     */
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null

    //Suggest location
    private var locationManager: LocationManager? = null

    /**
     * Becomes true once a zip code has been derived from the location, which stops the address
     * focus listener from starting another lookup.
     */
    private var locationWasGot = false
    /**
     * Set when the location permission is refused; after that checkPermissionForLocation does
     * nothing for the rest of this fragment's life.
     */
    private var userHasDeniedAccessToContacts = false

    /**
     * Injected through Koin; its responseEvents are observed in onCreate and its requests start
     * from onViewCreated and from user actions.
     */
    private val profileViewModel by inject<ProfileMenuViewModel>()

    /**
     * Registered as a property so it exists before the fragment is created, as the activity result
     * API requires. On success it reopens the same "image.jpg" that selectImage set as the crop
     * output; any exception only shows a short toast.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            try {
                val file = ImageHandler.getFileFromUri("image.jpg", requireContext())
                processPhotoUri(file, mOrientationImage)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Ocurrió un error al procesar la imagen", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Every check must pass. Because && stops at the first false, isValidAddress, which also sets
     * the address field errors, runs only when gender is chosen and profileValidator.isValid()
     * returns true.
     */
    private fun isCompleteProfile(): Boolean =
        (isFemale() || isMale()) && profileValidator!!.isValid() &&
            isValidAddress() && userHasSelectedOccupation() && userHasSelectedIncome()

    /**
     * Both radio checks look up the view through requireView, so they throw if the fragment has no
     * view.
     */
    private fun isFemale(): Boolean =
        requireView().findViewById<RadioButton>(R.id.rd_female).isChecked

    private fun isMale(): Boolean =
        requireView().findViewById<RadioButton>(R.id.rd_male).isChecked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so one observer is registered per fragment instance
        // rather than per view; null events are ignored.
        profileViewModel.responseEvents.observe(this) { response ->
            response?.let {
                processResponse(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentEditProfileBinding.inflate(inflater, container, false).also {
            // The binding is kept so the other methods can reach the inflated views until
            // onDestroyView clears it.
            _binding = it
        }.root

    /**
     * Order matters: the date bounds give showDatePicker non-null defaults before any setupProfile
     * runs, and setupValidator must exist before the GetStates response arrives, because that
     * response adds the state validator to profileValidator.list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.EditProfile)
        setupToolbar(getString(R.string.edit_profile_title), R.color.black, null)
        setupMinMaxBirthDay()
        setupViews()
        setupValidator()
        profileViewModel.getUserInfo()
        profileViewModel.getStates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }

    /**
     * Each branch checks only the first grant result; the location request made in this class asks
     * for a single permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The zip is found off the main thread and only passed to getNeighborhoods;
                    // the zip field text and locationWasGot are left unchanged on this path.
                    viewLifecycleOwner.lifecycleScope.launch { getNeighborhoods(withContext(Dispatchers.IO) { getCurrentZipCode() }) }
                } else {
                    // Remembered so later focus changes in the address fields do not ask again.
                    userHasDeniedAccessToContacts = true
                }
            }
            CAMERA_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IntentUtils.openTakePhotoIntent(this, "image.jpg")
                }
            }
            EXTERNAL_STORAGE_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IntentUtils.selectPicture(this)
                }
            }
            else -> {}
        }
    }

    /**
     * A success is expected to carry a non-null user and a failure a non-null error; both are read
     * with !!.
     */
    private fun setupProfileResult(result: Result<User>, occupations: List<String>, incomes: List<String>) {
        hideLoader()
        if (result.isSuccess) {
            setupProfile(result.result!!, occupations, incomes)
        } else {
            showError(getString(R.string.uh_something_were_wrong), result.error!!.errorMessage)
        }
    }

    /**
     * The text "null" counts as a missing value for the names, email, birth, country, nationality
     * and state. For example, a firstName of "null" leaves the name field empty and editable,
     * while "Ana" is shown and the field is disabled.
     */
    private fun setupProfile(me: User, occupations: List<String>, incomes: List<String>) {
        // Shows the stored profile picture at size_profile with the round transformation, using
        // the user placeholder until it loads.
        Picasso.get().load(me.imageProfileURL).placeholder(R.drawable.ic_user_single_bg)
            .resizeDimen(R.dimen.size_profile, R.dimen.size_profile)
            .transform(ImageUtils.RoundTransformation)
            .centerCrop()
            .into(binding.contentEditProfile.imageProfile)

        val firstName = if (me.firstName == "null") {
            ""
        } else {
            binding.contentEditProfile.editName.isEnabled = false
            me.firstName
        }

        val lastName = if (me.lastName == "null") {
            ""
        } else {
            binding.contentEditProfile.editLastName.isEnabled = false
            me.lastName
        }

        val secondLastName = if (me.lastName2 == "null") {
            ""
        } else {
            binding.contentEditProfile.editSecondLastName.isEnabled = false
            me.lastName2
        }

        binding.contentEditProfile.editName.setText(firstName)
        val email = if (me.email == "null") "" else me.email
        binding.contentEditProfile.editMail.setText(email)
        if (!me.email.isNullOrEmpty() && me.email != "null") {
            binding.contentEditProfile.editMail.isEnabled = false
        }
        binding.contentEditProfile.editLastName.setText(lastName)
        binding.contentEditProfile.editSecondLastName.setText(secondLastName)

        if (!TextUtils.isEmpty(me.birth) && me.birth != "null") {
            // The input filters are taken before the stored birth date is set and assigned back
            // afterwards, so the field ends up with the same filters it had before.
            val filters = binding.contentEditProfile.editBirth.filters
            binding.contentEditProfile.editBirth.setText(me.birth, TextView.BufferType.EDITABLE)
            binding.contentEditProfile.editBirth.filters = filters

            // The stored birth is read as day/month/year and the month is made zero-based for the
            // picker; "07/03/1990" gives day 7, month 2, year 1990. Any other number of parts
            // leaves the defaults, and a part that is not a number makes toInt throw.
            val splitBirth = me.birth!!.split("/")
            if (splitBirth.size == 3) {
                day = splitBirth[0].toInt()
                month = splitBirth[1].toInt() - 1
                year = splitBirth[2].toInt()
            }
            binding.contentEditProfile.editBirth.isEnabled = false
        }

        // Country and nationality are shown only for foreign users and are disabled once stored.
        if (me.isForeign) {
            binding.contentEditProfile.layoutCountry.visible()
            binding.contentEditProfile.layoutNationality.visible()
            val country = me.country ?: ""
            val nationality = me.nationality ?: ""

            binding.contentEditProfile.editCountry.setText(country)
            binding.contentEditProfile.editNationality.setText(nationality)

            if (!me.country.isNullOrEmpty() && me.country != "null") {
                binding.contentEditProfile.editCountry.isEnabled = false
            }

            if (!me.nationality.isNullOrEmpty() && me.nationality != "null") {
                binding.contentEditProfile.editNationality.isEnabled = false
            }
        } else {
            binding.contentEditProfile.layoutCountry.gone()
            binding.contentEditProfile.layoutNationality.gone()
        }
        // A foreign user always gets the fixed text "Soy Extranjero" in the state field, whatever
        // userState holds.
        val state = if (me.isForeign) "Soy Extranjero" else if (me.userState == "null") "" else me.userState
        binding.contentEditProfile.editState.setText(state)
        // && binds tighter than ||, so the field is locked when a real state is stored or when the
        // user is foreign.
        if (!me.userState.isNullOrEmpty() && me.userState != "null" || me.isForeign) {
            binding.contentEditProfile.editState.isEnabled = false
        }
        // A stored gender checks its radio and disables it, so a saved gender cannot be changed
        // here.
        if (me.userGender != null && !TextUtils.isEmpty(me.userGender)) {
            if (User.genderFemale == me.userGender) {
                binding.contentEditProfile.rdFemale.isChecked = true
                binding.contentEditProfile.rdFemale.isEnabled = false
            }
            if (User.genderMale == me.userGender) {
                binding.contentEditProfile.rdMale.isChecked = true
                binding.contentEditProfile.rdMale.isEnabled = false
            }
        }

        // HintSpinnerAdapter puts the hint at position 0, so list index i sits at spinner position
        // i + 1; an occupation at index 2 is selected as position 3.
        binding.contentEditProfile.occupations.adapter = HintSpinnerAdapter(
            requireContext(),
            R.layout.dropdown_item,
            getString(R.string.hint_occupations),
            occupations
        )
        val index = occupations.indexOf(me.occupation)
        if (index >= 0) {
            binding.contentEditProfile.occupations.setSelection(index + 1)
        }

        binding.contentEditProfile.incomes.adapter = HintSpinnerAdapter(
            requireContext(),
            R.layout.dropdown_item,
            getString(R.string.hint_occupations),
            incomes
        )
        // indexOf gives -1 for an unknown or missing income, so the selection falls to position 0,
        // the hint.
        val incomeIndex = incomes.indexOf(me.income)
        binding.contentEditProfile.incomes.setSelection(incomeIndex + 1)

        // An occupation or income that is stored and non-empty locks its spinner; setScrollToError
        // re-enables a spinner only when nothing is selected.
        if (me.income != "" && me.income != null) {
            binding.contentEditProfile.incomes.isEnabled = false
        }

        if (me.occupation != "" && me.occupation != null) {
            binding.contentEditProfile.occupations.isEnabled = false
        }
        // With a stored address, each non-empty part is shown and locked, and the zip is looked up
        // again to restore the neighborhood choices and the ids. Without one, a location lookup is
        // offered to suggest the zip.
        me.address?.let {
            binding.contentEditProfile.etStreet.setText(it.street)
            binding.contentEditProfile.etNeighborhood.setText(it.neighborhood)
            binding.contentEditProfile.etExtNum.setText(it.externalNumber)
            binding.contentEditProfile.etIntNum.setText(it.internalNumber)
            binding.contentEditProfile.etZipCode.setText(it.zipCode)
            binding.contentEditProfile.etLocality.setText(it.municipalityName)

            if (it.street.isNotEmpty()) {
                binding.contentEditProfile.etStreet.isEnabled = false
            }

            if (it.neighborhood.isNotEmpty()) {
                binding.contentEditProfile.etNeighborhood.isEnabled = false
            }

            if (it.externalNumber.isNotEmpty()) {
                binding.contentEditProfile.etExtNum.isEnabled = false
            }

            if (it.internalNumber.isNotEmpty()) {
                binding.contentEditProfile.etIntNum.isEnabled = false
            }

            if (it.zipCode.isNotEmpty()) {
                binding.contentEditProfile.etZipCode.isEnabled = false
            }

            if (it.municipalityName.isNotEmpty()) {
                binding.contentEditProfile.etLocality.isEnabled = false
            }

            if (!it.zipCode.isNullOrEmpty()) {
                profileViewModel.getDataFromZipCode(it.zipCode)
            }
        } ?: run {
            checkPermissionForLocation()
        }

        // A stored CURP is shown and locked; an empty one leaves the field for the user.
        if (!me.curp.isNullOrEmpty()) {
            binding.contentEditProfile.editCurp.setText(me.curp)
            binding.contentEditProfile.editCurp.isEnabled = false
        }
    }

    private fun setupViews() {
        // The watcher reports back to this fragment through onCompletedValidDate.
        binding.contentEditProfile.editBirth.addTextChangedListener(BirthDayTextWatcher(binding.contentEditProfile.editBirth, BirthdayValidator(), this))
        // The state dialog opens from a tap on the layout, a tap on the field, or focus on the
        // field; showStateDialog keeps these from stacking duplicate dialogs.
        binding.contentEditProfile.layoutState.setOnClickListener { showStateDialog() }
        binding.contentEditProfile.editState.setOnClickListener { showStateDialog() }
        binding.contentEditProfile.editState.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showStateDialog()
                }
            }

        // Focus on the birth field opens the date picker in place of typing.
        binding.contentEditProfile.editBirth.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDatePicker()
                }
            }

        // Shared by the zip, street and number fields. On gaining focus it tries a location lookup
        // while none has succeeded and the current user has no address. When the zip field loses
        // focus with a valid zip, it fetches that zip's data: "06600" is looked up, "0660" is not.
        val locationFocusListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (!locationWasGot && accountManager.currentUser.address == null) {
                    checkPermissionForLocation()
                }
            } else {
                if (binding.contentEditProfile.etZipCode == view &&
                    isValidZipCode(binding.contentEditProfile.etZipCode.text.toString())
                ) {
                    getNeighborhoods(binding.contentEditProfile.etZipCode.text.toString())
                }
            }
        }

        binding.contentEditProfile.etZipCode.onFocusChangeListener = locationFocusListener
        binding.contentEditProfile.etStreet.onFocusChangeListener = locationFocusListener
        binding.contentEditProfile.etExtNum.onFocusChangeListener = locationFocusListener
        binding.contentEditProfile.etIntNum.onFocusChangeListener = locationFocusListener

        // Each time the field gains focus it opens a dialog over the current neighborhoodsOptions;
        // onDismiss clears the focus so that a later focus opens it again.
        binding.contentEditProfile.etNeighborhood.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val dialog = OptionsDialog.createInstance(
                        items = neighborhoodsOptions,
                        dialogTitle = getString(R.string.neighborhood),
                        tag = TAG_NEIGHBORHOOD_DIALOG
                    )
                    showDialogFragment(dialog)
                }
            }

        // Saving runs only through onSaveProfile, which decides between posting and showing
        // errors.
        binding.contentEditProfile.buttonCreateProfile.setOnClickListener {
            onSaveProfile()
        }

        // The picture and the camera icon both start the same crop flow.
        binding.contentEditProfile.imageProfile.setOnClickListener {
            selectImage()
        }

        binding.contentEditProfile.cameraImage.setOnClickListener {
            selectImage()
        }
    }

    /**
     * Sends the profile only when every check passes; otherwise it shows the errors and scrolls to
     * them.
     */
    private fun onSaveProfile() {
        if (isCompleteProfile()) {
            postProfile()
        } else {
            setScrollToError()
        }
    }

    /**
     * Hides the soft keyboard before showing the dialog and makes this fragment its target so the
     * dialog can call onSelected and onDismiss. The cast with !! throws when the fragment has no
     * activity.
     */
    private fun showDialogFragment(dialog: OptionsDialog) {
        (activity as BaseActivity?)!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "com.valriza.pocketpay.dialog.OptionsDialog")
    }

    private fun postProfile() {
        // apply edits AccountManager.currentUser in place and returns that same object, so the
        // shared current user holds the edited values as soon as this runs, before the update
        // result is known.
        val currentUser = AccountManager.currentUser.apply {
            firstName = binding.contentEditProfile.editName.text.toString()
            lastName = binding.contentEditProfile.editLastName.text.toString()
            lastName2 = binding.contentEditProfile.editSecondLastName.text.toString()
            userState = binding.contentEditProfile.editState.text.toString()
            birth = binding.contentEditProfile.editBirth.text.toString()
            // Any state other than female is saved as male; isCompleteProfile has already required
            // one of the two radios to be checked.
            userGender = if (isFemale()) User.genderFemale else User.genderMale
            // The casts rely on both spinners holding String items, and isCompleteProfile has
            // already required a choice past the hint.
            occupation = binding.contentEditProfile.occupations.selectedItem as String
            income = binding.contentEditProfile.incomes.selectedItem as String
            address = buildUserAddress()
            curp = binding.contentEditProfile.editCurp.text.toString()
        }
        profileViewModel.updateProfile(currentUser, mUserImage)
    }

    /**
     * Rotates the cropped file, then shows it and encodes it. An IOException while rotating is
     * only logged, and the unrotated file is still used.
     */
    private fun processPhotoUri(uri: Uri, mOrientationImage: Int) {
        showLoader()
        try {
            ImageHandler.rotateBitmapFile(uri, requireActivity(), mOrientationImage)
            ImageHandler.getExifRotation(requireContext(), uri)
        } catch (e: IOException) {
            Timber.e(e)
        }
        // The crop output always goes to the same "image.jpg", so the cached entry for this uri is
        // dropped to make Picasso read the new file.
        Picasso.get().invalidate(uri)

        Picasso.get()
            .load(uri)
            .resizeDimen(
                R.dimen.size_profile,
                R.dimen.size_profile
            )
            .transform(ImageUtils.RoundTransformation)
            .centerCrop()
            .into(
                binding.contentEditProfile.imageProfile,
                object : Callback {
                    override fun onSuccess() {
                        // The Base64 is taken only after the image shows successfully; on error
                        // mUserImage keeps its previous value.
                        mUserImage = ImageHandler.getImageBase64(
                            requireActivity(),
                            uri,
                            mOrientationImage
                        )
                    }

                    override fun onError(e: Exception) {}
                }
            )
    }

    /**
     * Does nothing until states are loaded. The first call creates, stores and shows a dialog;
     * later calls show a fresh one only when no fragment tagged "ListDialog" is present, so a tap
     * and a focus event firing together open it once.
     */
    private fun showStateDialog() {
        if (states != null) {
            val description = getString(R.string.select_an_option)
            if (dialogState == null) {
                val config = BaseAlertConfig(description, "\uD83C\uDDF2\uD83C\uDDFD")
                dialogState = ListDialog.newInstance(config, states!!)
                dialogState!!.setTargetFragment(this, 123)
                dialogState!!.show(parentFragmentManager, "ListDialog")
            } else if (parentFragmentManager.findFragmentByTag("ListDialog") == null) {
                val config = BaseAlertConfig(description, "\uD83C\uDDF2\uD83C\uDDFD")
                val dialog = ListDialog.newInstance(config, states!!)
                dialog.setTargetFragment(this, 123)
                dialog.show(parentFragmentManager, "ListDialog")
            }
        }
    }

    /**
     * Marks the failing text fields, scrolls to the first one, then sets or clears the gender
     * error and the spinner error views.
     */
    private fun setScrollToError() {
        profileValidator!!.setErrors()
        val scrollError = requireView().findViewById<ScrollView>(R.id.scroll)
        val firstError = profileValidator!!.getFirstError()

        if (firstError != null && scrollError != null) {
            // Scrolls to the bottom edge of the first field that failed.
            scrollError.smoothScrollTo(0, firstError.bottom)
        }
        if (!isMale() && !isFemale()) {
            setErrorRadioButton()
        } else {
            clearRadioError()
        }

        val spinnerErrorOccuption = requireView().findViewById<View>(R.id.spinner_error_occupation)
        val mHasSelectOccupation = userHasSelectedOccupation()
        spinnerErrorOccuption.visibility = if (mHasSelectOccupation) View.GONE else View.VISIBLE

        // When all text fields pass but the occupation is missing, the form scrolls to the end and
        // the spinner is re-enabled, since setupProfile may have locked it.
        if (firstError == null && !mHasSelectOccupation) {
            scrollError.fullScroll(ScrollView.FOCUS_DOWN)
            binding.contentEditProfile.occupations.isEnabled = true
        }

        val spinnerErrorIncomes = requireView().findViewById<View>(R.id.spinner_error_incomes)
        val mHasSelectIncome = userHasSelectedIncome()
        spinnerErrorIncomes.visibility = if (mHasSelectIncome) View.GONE else View.VISIBLE

        if (firstError == null && !mHasSelectIncome) {
            scrollError.fullScroll(ScrollView.FOCUS_DOWN)
            binding.contentEditProfile.incomes.isEnabled = true
        }
    }

    /**
     * Every response from the view model is handled here; Loading shows the loader, and each later
     * branch takes care of hiding it.
     */
    private fun processResponse(response: ProfileMenuViewModel.Response) {
        when (response) {
            is ProfileMenuViewModel.Response.Loading -> {
                showLoader()
            }
            is ProfileMenuViewModel.Response.UserInfo -> {
                setupProfileResult(response.result, response.occupations, response.incomes)
            }
            is ProfileMenuViewModel.Response.UpdateProfile -> {
                hideLoader()
                showUpdateProfileResult(response)
            }
            is ProfileMenuViewModel.Response.GetStates -> {
                // Accepted state names are the lowercased server list plus the lowercased
                // state_array resource; the dialog shows the server list on success or the
                // resource list on failure. A server entry "Jalisco" is accepted as "jalisco"
                // alongside the resource entries.
                val result = response.result
                val mergeStates = arrayListOf<String>()
                if (result.isSuccess) {
                    result.result!!.forEach {
                        mergeStates.add(it.lowercase(Locale.ROOT))
                    }
                    resources.getStringArray(R.array.state_array).toList().forEach {
                        mergeStates.add(it.lowercase(Locale.ROOT))
                    }
                    states = result.result
                } else {
                    resources.getStringArray(R.array.state_array).toList().forEach {
                        mergeStates.add(it.lowercase(Locale.ROOT))
                    }
                    states = ArrayList(resources.getStringArray(R.array.state_array).toList())
                }
                // The safe call skips adding the state check when profileValidator does not exist
                // yet.
                profileValidator?.list?.add(
                    ProfileValidator.ArrayContainerElementValidator.createInstance(
                        binding.contentEditProfile.editState,
                        binding.contentEditProfile.layoutState,
                        getString(R.string.error_invalid_state),
                        mergeStates.toTypedArray()
                    )
                )
            }
            is ProfileMenuViewModel.Response.GetDataFromZipCode -> {
                // A successful lookup sets the locality and the neighborhood choices, and
                // setupNeighborhoods hides the loader; a failure only hides it.
                if (response.res.isSuccess) {
                    dataFromZipCode = response.res.result!!
                    binding.contentEditProfile.etLocality.setText(dataFromZipCode!!.locality.name)

                    setupNeighborhoods(dataFromZipCode!!.neighborhoods)
                } else {
                    hideLoader()
                }
            }
        }
    }

    /**
     * Reads the binding through createList, so it must run after the view exists.
     */
    private fun setupValidator() {
        profileValidator = ProfileValidator(createList())
    }

    /**
     * The earliest birthday is 1 January 1900 (Calendar month 0) and the latest is today's day and
     * month eighteen years back, which also becomes the picker's start date; for a year Y, the
     * limit lands on the same day and month in Y - 18.
     */
    private fun setupMinMaxBirthDay() {
        val today = Calendar.getInstance()
        minBirthDay.set(1900, 0, 1)
        maxBirthDay.set(
            today.get(Calendar.YEAR) - 18,
            today.get(Calendar.MONTH),
            today.get(Calendar.DATE)
        )
        year = maxBirthDay.get(Calendar.YEAR)
        month = maxBirthDay.get(Calendar.MONTH)
        day = maxBirthDay.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Checks the names, email, birth date and CURP. The state check is added later from the
     * GetStates response, and the address, gender and spinners are checked apart from this list.
     */
    private fun createList(): ArrayList<LayoutInputStateValidator> =
        ArrayList<LayoutInputStateValidator>().also {
            it.add(
                SimpleTextValidator.createInstance(
                    binding.contentEditProfile.editName,
                    binding.contentEditProfile.layoutName,
                    getString(R.string.error_empty_name)
                )
            )

            it.add(
                SimpleTextValidator.createInstance(
                    binding.contentEditProfile.editLastName,
                    binding.contentEditProfile.layoutLastName,
                    getString(R.string.error_last_name_empty)
                )
            )
            it.add(
                SimpleTextValidator.createInstance(
                    binding.contentEditProfile.editSecondLastName,
                    binding.contentEditProfile.layoutSecondLastName,
                    getString(R.string.error_second_last_name_empty)
                )
            )
            it.add(
                MailInputValidator.createInstance(
                    binding.contentEditProfile.editMail,
                    binding.contentEditProfile.layoutMail,
                    getString(R.string.error_invalid_email)
                )
            )

            it.add(
                BirthInputValidator.createInstance(
                    binding.contentEditProfile.editBirth,
                    binding.contentEditProfile.layoutBirth,
                    getString(R.string.error_invalid_birthday),
                    BirthdayValidator()
                )
            )

            it.add(
                CurpInputValidator.createInstance(
                    binding.contentEditProfile.editCurp,
                    binding.contentEditProfile.layoutCurp,
                    "El CURP no cumple con el formato correcto",
                    curpPolicy
                )
            )
        }

    /**
     * Only the female radio carries the gender error, so clearing it is enough.
     */
    private fun clearRadioError() {
        binding.contentEditProfile.rdFemale.error = null
    }

    /**
     * Puts the gender error on the female radio and re-enables both radios so a gender can be
     * picked even where setupProfile had locked them. When the first compound drawable is a
     * BitmapDrawable, it is mutated so the tint does not reach other uses of that drawable, then
     * tinted marigold and set as the error icon.
     */
    private fun setErrorRadioButton() {
        binding.contentEditProfile.rdFemale.error = getString(R.string.error_select_gender_value)
        val compoundDrawables = binding.contentEditProfile.rdFemale.compoundDrawables
        for (i in compoundDrawables.indices) {
            val tempDrawable = compoundDrawables[0]
            if (tempDrawable is BitmapDrawable) {
                val drawableReplace = tempDrawable.mutate()
                ColorUtils.changeDrawableColorATOP(
                    drawableReplace,
                    R.color.marigold,
                    requireContext()
                )

                binding.contentEditProfile.rdFemale.setError(
                    getString(R.string.error_select_gender_value),
                    drawableReplace
                )
            }
        }
        binding.contentEditProfile.rdFemale.isEnabled = true
        binding.contentEditProfile.rdMale.isEnabled = true
    }

    /**
     * Address errors are cleared in both cases. On success the event is logged, the navigation
     * coordinator is told, and the user is reloaded, which runs setupProfile again and locks any
     * field that now holds a value.
     */
    private fun showUpdateProfileResult(updateProfile: ProfileMenuViewModel.Response.UpdateProfile) {
        clearAddressErrors()
        if (updateProfile.result.isSuccess) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ChangedName)
            Toast.makeText(
                requireContext(),
                getString(R.string.success_update_profile),
                Toast.LENGTH_SHORT
            )
                .show()
            navCoordinator?.onScreenEvent(EditProfileFragmentEvent.OnSuccessUpdateProfile)
            profileViewModel.getUserInfo()
        } else {
            showError(getString(R.string.uh_something_were_wrong), updateProfile.result.error!!.errorMessage)
        }
    }

    /**
     * Opens the picker at year, month and day, which setupMinMaxBirthDay has already made
     * non-null. The picked date is written as dd/MM/yyyy with the zero-based month shifted: day 5
     * and month index 8 give "05/09/…", month index 9 gives "10".
     */
    private fun showDatePicker() {
        val datePicker = DatePickerDialog(
            requireContext(), R.style.DatePickerTheme,
            { _, selectedYear: Int, monthOfYear: Int, dayOfMonth ->
                year = selectedYear
                month = monthOfYear
                day = dayOfMonth
                val dayString = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                val monthString = if (monthOfYear < 9) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
                binding.contentEditProfile.editBirth.setText("$dayString/$monthString/$selectedYear")
            },
            year!!,
            month!!,
            day!!
        )
        // Limits the picker to the same range that setupMinMaxBirthDay set.
        datePicker.datePicker.maxDate = maxBirthDay.timeInMillis
        datePicker.datePicker.minDate = minBirthDay.timeInMillis
        // Closing the picker moves focus to the state field, whose focus listener then opens the
        // state dialog.
        datePicker.setOnDismissListener {
            binding.contentEditProfile.editState.requestFocus()
        }
        datePicker.setOnShowListener {
            KeyboardUtils.hide(binding.contentEditProfile.editBirth)
        }
        datePicker.show()
    }

    /**
     * Called by ListDialog with the chosen state.
     */
    override fun onSelectedValue(value: String) {
        binding.contentEditProfile.editState.setText(value, TextView.BufferType.EDITABLE)
    }

    /**
     * Called by the birthday watcher once the typed date is complete and valid; it dismisses any
     * state dialog that is open at that moment.
     */
    override fun onCompletedValidDate() {
        val dialogStateFragment = parentFragmentManager.findFragmentByTag("ListDialog") as ListDialog?
        dialogStateFragment?.dismiss()
    }

    override fun onDismissDialog(tag: String) {}

    /**
     * Position 0 is the hint, so only a position above 0 counts as a choice.
     */
    private fun userHasSelectedOccupation(): Boolean =
        binding.contentEditProfile.occupations.selectedItemPosition > 0

    private fun userHasSelectedIncome(): Boolean =
        binding.contentEditProfile.incomes.selectedItemPosition > 0

    /**
     * Text parts come from the fields and the ids from the last zip lookup, with empty strings
     * when no lookup has succeeded.
     */
    private fun buildUserAddress(): UserAddress = with(binding) {
        UserAddress(
            zipCode = contentEditProfile.etZipCode.text.toString(),
            street = contentEditProfile.etStreet.text.toString(),
            externalNumber = contentEditProfile.etExtNum.text.toString(),
            internalNumber = contentEditProfile.etIntNum.text.toString(),
            neighborhood = contentEditProfile.etNeighborhood.text.toString(),
            municipalityName = contentEditProfile.etLocality.text.toString(),
            municipalityId = dataFromZipCode?.locality?.id ?: "",
            stateName = dataFromZipCode?.state?.name ?: "",
            stateId = dataFromZipCode?.state?.id ?: "",
            countryName = dataFromZipCode?.country?.name ?: "",
            countryId = dataFromZipCode?.country?.id ?: ""
        )
    }

    /**
     * A zip must parse as a number and be exactly five characters: "06600" passes, "6600" fails on
     * length, "ab123" fails to parse.
     */
    private fun isValidZipCode(zipCode: String): Boolean =
        zipCode.toDoubleOrNull() != null && zipCode.length == 5

    /**
     * Asks UserAddressPolicy to check the address; when it reports errors, the result maps field
     * keys to messages. Each of the zip, street, exterior number and neighborhood fields gets its
     * message and is re-enabled, or has its error cleared. Only isSuccess decides the return
     * value.
     */
    private fun isValidAddress(): Boolean {
        val address: UserAddress = buildUserAddress()

        val result = addressPolicy.isValid(address)
        if (result.hasError) {
            result.result?.run {
                get("zipCode")?.let {
                    with(binding.contentEditProfile) {
                        layoutZipCode.error = it
                        etZipCode.isEnabled = true
                    }
                } ?: binding.contentEditProfile.layoutZipCode.clearError()

                get("street")?.let {
                    with(binding.contentEditProfile) {
                        layoutStreet.error = it
                        etStreet.isEnabled = true
                    }
                } ?: binding.contentEditProfile.layoutStreet.clearError()

                get("extNumber")?.let {
                    with(binding.contentEditProfile) {
                        layoutExtNum.error = it
                        etExtNum.isEnabled = true
                    }
                } ?: binding.contentEditProfile.layoutExtNum.clearError()

                get("neighborhood")?.let {
                    with(binding.contentEditProfile) {
                        layoutNeighborhood.error = it
                        etNeighborhood.isEnabled = true
                    }
                } ?: binding.contentEditProfile.layoutNeighborhood.clearError()
            }
        }
        return result.isSuccess
    }

    /**
     * Clears the same four address errors that isValidAddress can set.
     */
    private fun clearAddressErrors() {
        binding.contentEditProfile.layoutZipCode.clearError()
        binding.contentEditProfile.layoutStreet.clearError()
        binding.contentEditProfile.layoutExtNum.clearError()
        binding.contentEditProfile.layoutNeighborhood.clearError()
    }

    /**
     * Called on the IO dispatcher. It uses the last GPS fix, or else the most accurate fix from
     * the enabled providers, and asks Geocoder for that point's first zip code. When the service
     * check fails it starts LocationPermissionActivity and returns "". Having no fix, or any
     * exception, also gives "".
     */
    private fun getCurrentZipCode(): String {
        return try {
            var result = ""
            locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager?.let { locationManager ->
                if (locationManager.isGPSNetworkEnabled()) {
                    val location =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            ?: getLastKnownLocation()
                    location?.let { currentLocation ->
                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        result = geocoder.getFirstZPOrBlank(
                            currentLocation.latitude,
                            currentLocation.longitude
                        )
                    }
                } else {
                    LocationPermissionActivity.startActivity(requireActivity())
                }
                result
            } ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Keeps the fix with the smallest accuracy radius among enabled providers; fixes of 30 m and
     * 10 m give the 10 m one. Returns null when no provider has a fix.
     */
    private fun getLastKnownLocation(): Location? {
        val mLocationManager = locationManager!!
        val providers = mLocationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val location = mLocationManager.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                bestLocation = location
            }
        }
        return bestLocation
    }

    /**
     * Blank zips are not sent to the view model.
     */
    private fun getNeighborhoods(zipCode: String) {
        if (zipCode.isNotBlank()) profileViewModel.getDataFromZipCode(zipCode)
    }

    /**
     * Skipped after a refusal. Without the permission it asks for it, and the answer comes to
     * onRequestPermissionsResult; with it, the zip is looked up and the form is filled.
     */
    private fun checkPermissionForLocation() {
        if (!userHasDeniedAccessToContacts) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION
                )
            } else {
                // The zip is located off the main thread; what follows runs back on it.
                viewLifecycleOwner.lifecycleScope.launch {
                    val currentZipCode = withContext(Dispatchers.IO) { getCurrentZipCode() }
                    if (currentZipCode.isNotEmpty()) {
                        // The flag is set before focus moves to the street field, so that field's
                        // focus listener does not start another lookup.
                        locationWasGot = true

                        binding.contentEditProfile.etZipCode.setText(currentZipCode)
                        binding.contentEditProfile.etZipCode.clearFocus()
                        getNeighborhoods(currentZipCode)
                        binding.contentEditProfile.etStreet.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Replaces the choices with unselected entries for the new zip, then hides the loader that the
     * Loading response showed.
     */
    private fun setupNeighborhoods(neighborhoods: List<String>) {
        neighborhoodsOptions.clear()
        neighborhoods.forEach {
            neighborhoodsOptions.add(
                SimpleOptionElement(it, false)
            )
        }
        hideLoader()
    }

    /**
     * Opens the cropper with its output set to the same "image.jpg" that cropImage reads back,
     * writing PNG at a 1:1 starting ratio that the user may change because the ratio is not fixed.
     */
    private fun selectImage() {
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
     * Reports this screen to the navigation layer.
     */
    override fun getScreen(): ScreenEvent = EditProfileFragmentName

    /**
     * Called by OptionsDialog with the chosen neighborhood.
     */
    override fun onSelected(optionElement: OptionElement, tag: Int) {
        binding.contentEditProfile.etNeighborhood.setText(optionElement.title)
    }

    /**
     * Focus is cleared only for the neighborhood dialog, so a later focus opens it again.
     */
    override fun onDismiss(tag: Int) {
        if (tag == TAG_NEIGHBORHOOD_DIALOG)
            binding.contentEditProfile.etNeighborhood.clearFocus()
    }

    /**
     * The three request codes are distinct so onRequestPermissionsResult can tell the requests
     * apart; TAG_NEIGHBORHOOD_DIALOG is passed to OptionsDialog and compared in onDismiss.
     */
    companion object {
        const val KEY_DIALOG_SENDER = "com.valriza.pocketpay.user.screen.EditProfileFragment"
        private const val IS_HINT_POSITION = 0
        private const val TAG_NEIGHBORHOOD_DIALOG = 345
        private const val TAG = "EditProfileFragment"
        private const val EXTERNAL_STORAGE_REQUEST_CODE = 100
        private const val CAMERA_REQUEST_CODE = 101
        private const val LOCATION_PERMISSION = 102

        private const val AUTHORITY = "user"
        private const val PATH_PROFILE = "profile"

        /**
         * Get the [NavigateCommand] object
         */
        @JvmStatic
        fun createNavigationCommandWith(): NavigateCommand =
            NavigateCommand.createLink(AUTHORITY, setOf(PATH_PROFILE))?.let {
                // createLink may return null; the !! after let turns that into an exception rather
                // than a null command.
                NavigateCommand(it)
            }!!

        /**
         * Check if the [Uri] is corresponding with the fragment
         */
        @JvmStatic
        fun hasUriForProfile(uri: Uri): Boolean {
            // Matches only the scheme "swap", the authority "user" and a last path segment of
            // "profile"; a URI with any further segment after "profile" does not match.
            return (
                uri.scheme == "swap" &&
                    uri.authority == AUTHORITY &&
                    uri.lastPathSegment == PATH_PROFILE
                )
        }
    }
}
