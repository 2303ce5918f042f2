/*
 * Collects the signup user's names, birthday, gender and state of birth, plus birth country and
 * nationality for foreign-born users, and keeps the host activity told whether the form is
 * complete. Loading is driven by the view model's events: onCreateView requests the states, a
 * states result requests the countries, and each result fills the option sets that OptionsDialog
 * shows when a picker field gains focus. Text watchers, radio listeners, dialog selections and
 * visibility calls each end in isValidUserNameFields, with a ResultValidProfile built from the
 * current field text. The host may also call setData, showError and clearErrors, but only while
 * the view binding exists, between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.databinding.FragmentUserNameFieldsBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.HeaderOptionElement
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.AddressCatalogField
import com.valriza.pocketpay.signup.data.model.ValidateCurpResponse
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import com.valriza.pocketpay.signup.presentation.viewmodel.UserNameFieldsViewModel
import com.valriza.pocketpay.utils.StateListener
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.isEmpty
import com.valriza.pocketpay.utils.extension.isNotEmpty
import com.valriza.pocketpay.utils.extension.toPascalCase
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.valriza.pocketpay.utils.validator.BirthdayValidator
import com.valriza.pocketpay.utils.watchers.BirthDayTextWatcher
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Calendar

class UserNameFieldsFragment : Fragment(),
    ValidFragment,
    BirthDayTextWatcher.BirthdayListenerEvents,
    OptionsDialog.OptionsDialogListener {

    companion object {

        /**
         * Request codes given to OptionsDialog and handed back in onSelected and onDismiss, so the
         * callbacks know which field the chosen option belongs to.
         */
        private const val STATE_SELECT_TAG = 1
        private const val BIRTH_COUNTRY_SELECT_TAG = 2
        private const val NATIONALITY_SELECT_TAG = 3

        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        @JvmStatic
        fun createInstance() = UserNameFieldsFragment().apply {
            arguments = Bundle()
        }
    }

    //region VARIABLES
    private var _binding: FragmentUserNameFieldsBinding? = null
    /**
     * Throws once _binding is nulled in onDestroyView, so any public method that touches views
     * must not be called after the view is destroyed.
     */
    private val binding: FragmentUserNameFieldsBinding get() = _binding!!
    /**
     * Set in onAttach only to confirm the host type; this class makes no further use of it.
     */
    private var stateListener: StateListener? = null
    /**
     * Assigned in onAttach before any view exists, so every listener below can call it without a
     * null check.
     */
    private lateinit var profileListener: UserProfileListener
    /**
     * Raw catalogs stay null until their response arrives; the id lookups in createValidProfile
     * and setData then give empty or default values.
     */
    private var statesList: List<AddressCatalogField>? = null
    private var countriesList: List<AddressCatalogField>? = null
    /**
     * Option lists for the three pickers, rebuilt from the catalogs and mutated in onSelected so
     * that at most one entry per set is marked selected.
     */
    private val stateOptions: MutableSet<OptionElement> = mutableSetOf()
    private val countryOptions: MutableSet<OptionElement> = mutableSetOf()
    private val nationalityOptions: MutableSet<OptionElement> = mutableSetOf()
    /**
     * Empty means no gender chosen yet; it is set by the radio checked-change listeners or by
     * setData.
     */
    private var gender: String = ""
    private val userNameFieldsViewModel: UserNameFieldsViewModel by inject()
    private val birthdayValidator = BirthdayValidator()
    /**
     * Date the picker opens on, with a zero-based month as Calendar and DatePicker use.
     * setupMinMaxBirthDay seeds it before any picker can show, and each pick overwrites it, so a
     * reopened picker starts at the last chosen date.
     */
    private var year: Int? = null
    private var month: Int? = null
    private var day: Int? = null
    /**
     * Ensures the screen-shown analytics event is logged only the first time youAreVisibleNow
     * runs.
     */
    private var isFirstVisible: Boolean = true
    private val minBirthDay = Calendar.getInstance()
    private val maxBirthDay = Calendar.getInstance()
    //endregion

    interface UserProfileListener {
        // Called with the completeness flag from hasFinishedProfile and a snapshot of every field,
        // whether or not the form is complete.
        fun isValidUserNameFields(isValid: Boolean, resultValidProfile: ResultValidProfile)
        fun onError(errorMessage: String)
    }

    //region LIFECYCLE
    override fun onAttach(context: Context) {
        // The host activity must implement both StateListener and UserProfileListener; if either
        // is missing, attaching throws ClassCastException.
        super.onAttach(context)
        if (context is StateListener) {
            stateListener = context
        } else {
            throw ClassCastException("Error activity must implement StateListener")
        }
        if (context is UserProfileListener) {
            profileListener = context
        } else {
            throw ClassCastException("Error activity must implement UserProfileListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is registered before the states request goes out, so the response reaches
        // processResult even if it arrives right away.
        _binding = FragmentUserNameFieldsBinding.inflate(inflater, container, false)
        userNameFieldsViewModel.events.observe(viewLifecycleOwner) {
            processResult(it)
        }
        userNameFieldsViewModel.getStates()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, because setupViews attaches listeners to the inflated
        // views.
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        userNameFieldsViewModel.events.removeObservers(this)
        _binding = null
    }
    //endregion

    private fun setupViews() {
        // Wires every input. The name fields report on each keystroke, the birthday field opens a
        // date picker, and the state, country and nationality fields open an OptionsDialog on
        // focus gain. The radio buttons keep the gender field in sync.
        val focusListener: View.OnFocusChangeListener =
            View.OnFocusChangeListener { view: View, b: Boolean ->
                logEvent(view, b)
                isCompleteProfile()
            }
        // Fires on every character change, so the host sees the completeness flag update live and
        // the inline "must enter" error follows the text.
        binding.tietName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                isCompleteProfile()
                verifyText(binding.tietName)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.tietLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                isCompleteProfile()
                verifyText(binding.tietLastName)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.tietSecondLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                isCompleteProfile()
                verifyText(binding.tietSecondLastName)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // The watcher gets its own BirthdayValidator and calls back onCompletedValidDate through
        // this fragment's BirthdayListenerEvents implementation.
        binding.tietBirthday.addTextChangedListener(
            BirthDayTextWatcher(
                binding.tietBirthday,
                BirthdayValidator(),
                this
            )
        )
        // RadioButton toggles its checked state before calling its click listener, so by this
        // point the checked-change listeners below have already updated gender. The error is
        // cleared on rdFemale because showError places the gender error there.
        val genderListener: View.OnClickListener = View.OnClickListener {
            binding.rdFemale.error = null
            profileListener.isValidUserNameFields(isValid(), getCompleteValidUser())
        }
        // On first focus with no text, the picker opens and the field stops taking focus, so later
        // opens go through the click listener instead of the focus listener.
        binding.tietBirthday.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            val text = binding.tietBirthday.text
            when (b) {
                true -> {
                    if (text == null || text.isEmpty()) {
                        showDatePicker()
                        binding.tietBirthday.isFocusable = false
                    }
                }
                else -> {}
            }
        }
        binding.tietBirthday.setOnClickListener {
            showDatePicker()
        }
        // Must run before the birthday field can be tapped, because showDatePicker unwraps year,
        // month and day, which are first set here.
        setupMinMaxBirthDay()
        // Each picker field opens its dialog whenever it gains focus. onSelected and onDismiss
        // clear its focus afterwards, so tapping the field again can re-trigger the dialog.
        binding.tietState.onFocusChangeListener = View.OnFocusChangeListener { view: View, b: Boolean ->
            when (b) {
                true -> {
                    val title = getString(R.string.place_of_birth)
                    val dialogFragment =
                        OptionsDialog.createInstance(stateOptions, title, STATE_SELECT_TAG)
                    showDialogFragment(dialogFragment)
                }
                else -> {}
            }
        }
        binding.tietBirthCountry.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, b: Boolean ->
                when (b) {
                    true -> {
                        val title = getString(R.string.birth_country)
                        val dialogFragment =
                            OptionsDialog.createInstance(countryOptions, title, BIRTH_COUNTRY_SELECT_TAG)
                        // The country and nationality lists get the search box; the state list
                        // does not.
                        dialogFragment.showFinder = true
                        showDialogFragment(dialogFragment)
                    }
                    else -> {}
                }
            }
        binding.tietNationality.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, b: Boolean ->
                when (b) {
                    true -> {
                        val title = getString(R.string.nationality)
                        val dialogFragment =
                            OptionsDialog.createInstance(
                                nationalityOptions,
                                title,
                                NATIONALITY_SELECT_TAG
                            )
                        dialogFragment.showFinder = true
                        showDialogFragment(dialogFragment)
                    }
                    else -> {}
                }
            }
        binding.rdFemale.setOnClickListener(genderListener)
        binding.rdMale.setOnClickListener(genderListener)
        // Only the checked side writes gender, so switching radios replaces the value rather than
        // clearing it.
        binding.rdFemale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                gender = User.genderFemale
            }
        }
        binding.rdMale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                gender = User.genderMale
            }
        }
    }

    private fun isFemale(): Boolean = gender == User.genderFemale

    private fun isMale(): Boolean = gender == User.genderMale

    private fun showErrorLayout(textInputLayout: TextInputLayout, idRes: Int) {
        textInputLayout.error = getString(idRes)
    }

    private fun clearError(layout: TextInputLayout) {
        layout.error = null
    }

    /**
     * Builds the snapshot from the raw field text. Ids are found by matching catalog names to the
     * text, ignoring letter case only, so displayed Pascal-case names still match upper-case
     * catalog entries. The state id is "" with no match. Gender falls back to female unless male
     * is selected. The nationality id stays null with no match.
     */
    private fun createValidProfile(): ResultValidProfile {
        val resultValidProfile =
            ResultValidProfile(
                binding.tietName.text.toString(),
                binding.tietLastName.text.toString(),
                binding.tietSecondLastName.text.toString(),
                binding.tietState.text.toString(),
                statesList?.firstOrNull {
                    it.name.equals(binding.tietState.text.toString(), ignoreCase = true)
                }?.id ?: "",
                binding.tietBirthday.text.toString(),
                if (isMale()) User.genderMale else User.genderFemale,
                binding.tietBirthCountry.text.toString(),
                binding.tietNationality.text.toString(),
                // Falls back to México's id when the birth country has no match
                countriesList?.firstOrNull {
                    it.name.equals(binding.tietBirthCountry.text.toString(), ignoreCase = true)
                }?.id ?: countriesList?.firstOrNull {
                    it.name.equals("México", ignoreCase = true)
                }?.id ?: "",
                countriesList?.firstOrNull {
                    it.name.equals(binding.tietNationality.text.toString(), ignoreCase = true)
                }?.id
            )
        return resultValidProfile
    }

    /**
     * Only the three name fields are handled; any other edit text falls through with no effect.
     * The error texts are fixed Spanish strings, not resources.
     */
    private fun verifyText(et: TextInputEditText) {
        val text = et.text
        when (et) {
            binding.tietName -> {
                when (text.isNullOrEmpty()) {
                    true -> binding.tilName.error = "Debes ingresar el nombre"
                    false -> binding.tilName.clearError()
                }
            }
            binding.tietLastName -> {
                when (text.isNullOrEmpty()) {
                    true -> binding.tilLastName.error = "Debes ingresar el apellido paterno"
                    false -> binding.tilLastName.clearError()
                }
            }
            binding.tietSecondLastName -> {
                when (text.isNullOrEmpty()) {
                    true -> binding.tilSecondLastName.error = "Debes ingresar el apellido materno"
                    false -> binding.tilSecondLastName.clearError()
                }
            }
        }
    }

    /**
     * If the fragment is not attached to an activity, nothing is shown. Otherwise this fragment is
     * set as the dialog's target and the dialog is shown under its class name as tag.
     */
    private fun showDialogFragment(dialog: OptionsDialog) {
        val fm: FragmentManager? = activity?.supportFragmentManager
        if (fm != null) {
            dialog.apply {
                setTargetFragment(this@UserNameFieldsFragment, 0)
                show(fm, OptionsDialog::class.java.name)
            }
        }
    }

    /**
     * Only TextInputEditText views are forwarded. Other views, and a null view, are ignored.
     */
    private fun logEvent(v: View?, hasFocus: Boolean) {
        if (v != null) {
            when (v) {
                is TextInputEditText -> {
                    isEditTextFullAndHasFocus(v, hasFocus)
                }
            }
        }
    }

    private fun isEditTextFullAndHasFocus(edt: TextInputEditText?, hasFocus: Boolean): Boolean {
        return when {
            edt != null && edt.isEmpty() -> {
                true
            }
            hasFocus -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Requires both names and the second last name, a state, a birthday that BirthdayValidator
     * accepts, and a chosen gender. Birth country and nationality are not checked, so a
     * foreign-born user can pass with them empty.
     */
    private fun hasFinishedProfile(): Boolean {
        return binding.tietName.isNotEmpty() &&
                binding.tietLastName.isNotEmpty() &&
                binding.tietSecondLastName.isNotEmpty() &&
                binding.tietState.isNotEmpty() &&
                binding.tietBirthday.isNotEmpty() &&
                birthdayValidator.isValidDate(binding.tietBirthday.text.toString()) &&
                (isMale() || isFemale())
    }

    /**
     * Single path from most listeners to the host: it sends the current validity together with a
     * fresh snapshot.
     */
    private fun isCompleteProfile() {
        profileListener.isValidUserNameFields(isValid(), createValidProfile())
    }

    /**
     * A failed response is reported through onError, and failed states still request the
     * countries. Loading is ignored. On success, result is assumed non-null.
     */
    private fun processResult(response: UserNameFieldsViewModel.Response) {
        when (response) {
            is UserNameFieldsViewModel.Response.GetStates -> {
                when (response.res.isSuccess) {
                    true -> {
                        // setStates also starts the countries request, so countries always load
                        // after states. The failure branch starts it too.
                        setStates(response.res.result!!)
                    }
                    else -> {
                        profileListener.onError(response.res.error!!.errorMessage)
                        userNameFieldsViewModel.getCountries()
                    }
                }
            }
            // Loading needs no UI here, so it is deliberately ignored.
            UserNameFieldsViewModel.Response.Loading -> {
            }
            is UserNameFieldsViewModel.Response.GetCountries -> {
                when (response.res.isSuccess) {
                    true -> {
                        setCountries(response.res.result!!)
                    }
                    else -> {
                        profileListener.onError(response.res.error!!.errorMessage)
                    }
                }
            }
        }
    }

    private fun setStates(list: List<AddressCatalogField>) {
        userNameFieldsViewModel.getCountries()
        statesList = list
        stateOptions.add(HeaderOptionElement(getString(R.string.foreign), false))
        stateOptions.add(SimpleOptionElement(getString(R.string.i_am_foreign), false))
        stateOptions.add(HeaderOptionElement(getString(R.string.born_in_mexico), false))
        list.forEach {
            stateOptions.add(SimpleOptionElement(it.name.toPascalCase(), false))
        }
    }

    private fun setCountries(list: List<AddressCatalogField>) {
        countriesList = list
        // Starts as a space so the first country, whose name begins with any other character,
        // opens a header. For example, sorted names "Alemania", "Argentina", "Brasil" give: header
        // A, Alemania, Argentina, header B, Brasil. Both sets get the same entries, so country and
        // nationality titles match one-to-one.
        var char = ' '
        list.sortedBy { it.name }.forEach {
            if (it.name.first() != char) {
                char = it.name.first()
                countryOptions.add(HeaderOptionElement(char.toString(), false))
                nationalityOptions.add(HeaderOptionElement(char.toString(), false))
            }
            countryOptions.add(SimpleOptionElement(it.name.toPascalCase(), false))
            nationalityOptions.add(SimpleOptionElement(it.name.toPascalCase(), false))
        }
    }

    /**
     * Writes the picked date as dd/MM/yyyy. The month arrives zero-based, so it is padded while
     * below 9 and then incremented. For example, picking day 5 with month index 2 in 1990 gives
     * "05/03/1990", and month index 9 gives "10".
     */
    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerTheme,
            DatePickerDialog.OnDateSetListener { _, p1, p2, p3 ->
                year = p1
                month = p2
                day = p3
                val dayString = if (p3 < 10) "0" + p3.toString() else p3.toString()
                val monthString =
                    if (month!! < 9) "0" + (month!! + 1).toString() else (month!! + 1).toString()
                binding.tietBirthday.setText(
                    "%s/%s/%s".format(
                        dayString,
                        monthString,
                        p1
                    )
                )
            }, year!!, month!!, day!!
        )


        datePickerDialog.setTitle("Fecha de nacimiento")
        datePickerDialog.apply {
            // Restricts the selectable range to between the first of January 1900 and the date
            // from 18 years ago, both set by setupMinMaxBirthDay.
            datePicker.maxDate = maxBirthDay.timeInMillis
            datePicker.minDate = minBirthDay.timeInMillis
            // On dismiss, focus moves on to the state field if it is still empty, and gaining that
            // focus opens the state picker. This chains the two pickers.
            setOnDismissListener {
                binding.tietBirthday.clearFocus()
                if (binding.tietState.text.isNullOrEmpty()) {
                    binding.tietState.requestFocus()
                }
            }
            setOnShowListener {
                KeyboardUtils.hide(binding.tietBirthday)
            }
            // A failure to show the dialog is logged and swallowed, leaving the field unchanged.
            try {
                create()
                show()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun setupMinMaxBirthDay() {
        val today = Calendar.getInstance()
        minBirthDay.set(1900, 0, 1)
        // The latest allowed birthday is today's day and month, 18 years back. For example, a
        // current year Y caps the picker at year Y minus 18. The picker's initial date is set to
        // that same limit.
        maxBirthDay.set(
            today.get(Calendar.YEAR) - 18,
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        year = maxBirthDay.get(Calendar.YEAR)
        month = maxBirthDay.get(Calendar.MONTH)
        day = maxBirthDay.get(Calendar.DAY_OF_MONTH)
    }

    //region FUNCTIONS AND CALLBACK VALID USER CLASS
    data class ResultValidProfile(
        val firstName: String,
        val firstSecondName: String,
        val lastSecondName: String,
        val placeOfBirth: String,
        val placeOfBirthId: String,
        val birthday: String,
        val gender: String,
        val birthCountry: String,
        val nationality: String,
        val countryId: String,
        val nationalityId: String?
    )

    /**
     * Public entry for the same snapshot that isCompleteProfile sends; it reads the views, so the
     * binding must exist.
     */
    fun getCompleteValidUser(): ResultValidProfile {
        return createValidProfile()
    }

    /**
     * Clears the inline errors on every layout plus the gender error on rdFemale, without changing
     * any field values.
     */
    fun clearErrors() {
        binding.tilSecondLastName.clearError()
        binding.tilLastName.clearError()
        binding.tilName.clearError()
        binding.tilBirthCountry.clearError()
        binding.tilNationality.clearError()
        binding.tilBirthday.clearError()
        binding.tilState.clearError()
        binding.rdFemale.error = null
    }

    /**
     * Checks run in order, so a later check can replace an earlier message. First, each empty
     * field in the table gets its required-field error and each filled one is cleared. Then a
     * filled but invalid birthday gets the invalid-birthday error, and a filled state not found in
     * the state_array resource gets the invalid-state error.
     */
    fun showError() {
        val validations = arrayListOf(
            createRelation(
                R.string.error_empty_name,
                binding.tietName,
                binding.tilName
            ),
            createRelation(
                R.string.error_last_name_empty,
                binding.tietLastName,
                binding.tilLastName
            ),
            createRelation(
                R.string.error_second_last_name_empty,
                binding.tietSecondLastName,
                binding.tilSecondLastName
            ),
            createRelation(
                R.string.required_field,
                binding.tietBirthday,
                binding.tilBirthday
            ),
            createRelation(
                R.string.error_invalid_state,
                binding.tietState,
                binding.tilState
            ),
            createRelation(
                R.string.required_field,
                binding.tietBirthCountry,
                binding.tilBirthCountry
            ),
            createRelation(
                R.string.required_field,
                binding.tietNationality,
                binding.tilNationality
            )
        )
        // Each relation is a three-item list destructured by position, as message id, edit text
        // and layout. Its elements are typed Any, hence the casts.
        for ((message, editText, textInputLayout) in validations) {
            when ((editText as TextInputEditText).isEmpty()) {
                true -> showErrorLayout(textInputLayout as TextInputLayout, message as Int)
                false -> clearError(textInputLayout as TextInputLayout)
            }
        }
        when (binding.tietBirthday.isNotEmpty() &&
                !birthdayValidator.isValidDate(binding.tietBirthday.text.toString())) {
            true -> {
                binding.tilBirthday.error = getString(R.string.error_invalid_birthday)
            }
            false -> {}
        }
        //Check if the state is valid with a quick check using a local states array from strings
        when (binding.tietState.isNotEmpty() && !resources.getStringArray(R.array.state_array)
                .contains(binding.tietState.text.toString())) {
            true -> {
                binding.tilState.error = getString(R.string.error_invalid_state)
            }
            false -> {}
        }
        // The gender error is attached to the female radio button, looked up through the
        // fragment's view.
        when (isFemale() || isMale()) {
            true -> {
                view?.findViewById<RadioButton>(R.id.rd_female)?.error = null
            }
            false -> {
                view?.findViewById<RadioButton>(R.id.rd_female)?.error =
                        getString(R.string.error_select_gender_value)
            }
        }
    }

    /**
     * Bundles a message resource id with a field and its layout, in the order the loop in
     * showError destructures them.
     */
    private fun createRelation(
        message: Int,
        editText: TextInputEditText,
        textInputLayout: TextInputLayout
    ) = arrayListOf(message, editText, textInputLayout)


    /**
     * Fills the form from a ValidateCurpResponse and then disables the prefilled fields;
     * nationality stays editable. Each setText fires the text watchers, which report to the host
     * again.
     */
    fun setData(data: ValidateCurpResponse) {
        binding.tietName.setText(data.firstName.toPascalCase())
        binding.tietLastName.setText(data.lastName.toPascalCase())
        binding.tietSecondLastName.setText(data.lastName2.toPascalCase())
        binding.tietBirthday.setText(data.birthDay)
        // gender first takes the raw sex value. If checking a radio changes its state, its
        // checked-change listener then overwrites gender with the User constant. Any value other
        // than genderFemale selects male.
        gender = data.sex
        when (data.sex) {
            User.genderFemale -> {
                binding.rdFemale.isChecked = true
            }
            else -> {
                binding.rdMale.isChecked = true
            }
        }
        // Looked up by id in the loaded catalogs. A missing state gives an empty field, and a
        // missing country, or countries not yet loaded, shows México.
        val stateName = statesList?.firstOrNull { it.id == data.stateId }?.name ?: ""
        val countryName = countriesList?.firstOrNull { it.id == data.countryId }?.name ?: "México"
        binding.tietState.setText(stateName)
        binding.tietBirthCountry.setText(countryName)
        binding.tietName.isEnabled = false
        binding.tietLastName.isEnabled = false
        binding.tietSecondLastName.isEnabled = false
        binding.tietBirthday.isEnabled = false
        binding.rdFemale.isEnabled = false
        binding.rdMale.isEnabled = false
        binding.tietState.isEnabled = false
        binding.tietBirthCountry.isEnabled = false
    }
    //endregion

    // region VALID FRAGMENT
    override fun onCompletedValidDate() {
        // Reached when BirthDayTextWatcher reports a completed date, so the host is updated as
        // soon as the birthday becomes full.
        profileListener.isValidUserNameFields(isValid(), getCompleteValidUser())
    }

    override fun isValid(): Boolean = hasFinishedProfile()

    /**
     * Logs the screen-shown analytics event once per fragment instance, but reports validity on
     * every call.
     */
    override fun youAreVisibleNow() {
        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowRegisterName, Bundle.EMPTY)
        }
        isCompleteProfile()
    }
    //endregion

    //region OPTIONS DIALOG
    override fun onSelected(optionElement: OptionElement, tag: Int) {
        // For each picker, focus is cleared first so the field can reopen its dialog later. The
        // chosen title is then written into the field, and the option set keeps a single selected
        // entry: the old one is unmarked before the entry with the same title is marked.
        when (tag) {
            STATE_SELECT_TAG -> {
                binding.tilState.clearError()
                binding.tietState.clearFocus()
                binding.tietState.setText(optionElement.title)
                stateOptions.firstOrNull {
                    it.isSelected
                }?.isSelected = false
                stateOptions.firstOrNull {
                    it.title == optionElement.title
                }?.isSelected = true
                when (optionElement.title == getString(R.string.i_am_foreign)) {
                    false -> {
                        binding.tietBirthCountry.setText("")
                        binding.tietNationality.setText("")
                        binding.tilBirthCountry.gone()
                        binding.tilNationality.gone()
                        binding.root.requestFocus()
                    }
                    else -> {
                        binding.tilBirthCountry.visible()
                        binding.tilNationality.visible()
                        binding.tietBirthCountry.requestFocus()
                    }
                }
            }
            BIRTH_COUNTRY_SELECT_TAG -> {
                binding.tilBirthCountry.clearError()
                binding.tietBirthCountry.clearFocus()
                binding.tietBirthCountry.setText(optionElement.title)
                // Picking a birth country also fills nationality with the same title and marks it
                // selected in nationalityOptions. The shared titles built in setCountries make
                // that match possible.
                binding.tietNationality.setText(optionElement.title)
                countryOptions.firstOrNull {
                    it.isSelected
                }?.isSelected = false
                countryOptions.firstOrNull {
                    it.title == optionElement.title
                }?.isSelected = true
                nationalityOptions.firstOrNull {
                    it.isSelected
                }?.isSelected = false
                nationalityOptions.firstOrNull {
                    it.title == optionElement.title
                }?.isSelected = true
                binding.root.requestFocus()
            }
            NATIONALITY_SELECT_TAG -> {
                binding.tilNationality.clearError()
                binding.tietNationality.clearFocus()
                binding.tietNationality.setText(optionElement.title)
                nationalityOptions.firstOrNull {
                    it.isSelected
                }?.isSelected = false
                nationalityOptions.firstOrNull {
                    it.title == optionElement.title
                }?.isSelected = true
                binding.root.requestFocus()
            }
            else -> {

            }
        }
        // Reports after every selection, including an unknown tag, so the host always sees the
        // updated snapshot.
        isCompleteProfile()
    }

    /**
     * Closing a picker without a value leaves the matching "must choose" error on its layout.
     * Focus always goes back to the root, so the field can trigger its dialog again on the next
     * focus.
     */
    override fun onDismiss(tag: Int) {
        when (tag) {
            STATE_SELECT_TAG -> {
                binding.tietState.clearFocus()
                if (binding.tietState.isEmpty()) {
                    binding.tilState.error = getString(R.string.must_choose_state)
                }
            }
            BIRTH_COUNTRY_SELECT_TAG -> {
                binding.tietBirthCountry.clearFocus()
                if (binding.tietBirthCountry.isEmpty()) {
                    binding.tilBirthCountry.error =
                        getString(R.string.must_choose_country)
                }
            }
            NATIONALITY_SELECT_TAG -> {
                binding.tietNationality.clearFocus()
                if (binding.tietNationality.isEmpty()) {
                    binding.tilNationality.error =
                        getString(R.string.must_choose_nationality)
                }
            }
        }
        this.binding.root.requestFocus()
    }
    //endregion
}
