/*
 * Shows the user's KYC data (occupation, income and address) in a form that starts read-only, lets
 * the user switch it to edit mode, and sends the values to KYCUserDataViewModel to be saved.
 * onCreateView observes the view model's events and requests the option lists, and onResume
 * requests the stored data. A KYCDataLoad event rebuilds the form through setupViews. Text
 * watchers copy the address fields into backing properties whose setters re-run validation, and a
 * valid zip code triggers a lookup that refills the neighborhood options, locality and state. The
 * isFillingForm flag separates values the code sets from values the user types, so that only typed
 * zip codes overwrite the looked-up fields.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentKycConfirmUserDataBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.utils.extension.AddressFieldError
import com.valriza.pocketpay.utils.extension.ZipCodeAddressFieldError
import com.valriza.pocketpay.utils.extension.isValidAddressField
import com.valriza.pocketpay.utils.extension.isValidZipCode
import com.valriza.pocketpay.validateIdentity.domain.model.KYCUserData
import com.valriza.pocketpay.validateIdentity.viewmodel.KYCUserDataViewModel
import com.valriza.pocketpay.validateIdentity.viewmodel.KYCUserDataViewModel.KYCUserDataResponseEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OptionsDialogListener so that picks from the occupation, income and neighborhood
 * dialogs come back through onSelected, told apart by their tag.
 */
class KYCConfirmUserDataFragment : ToolbarFragment(), OptionsDialog.OptionsDialogListener {
    private var _binding: FragmentKycConfirmUserDataBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws,
     * because of the non-null assertion.
     */
    private val binding: FragmentKycConfirmUserDataBinding get() = _binding!!
    /**
     * Assigned in onViewCreated and iterated by setupFormMode, so it must be set before the
     * observer handles any KYCDataLoad event.
     */
    private lateinit var formViews: List<TextInputLayout>
    /**
     * Latest data from a KYCDataLoad event; setupFormData uses it only when its zipCode is
     * non-empty, and otherwise falls back to the account profile.
     */
    private var userData: KYCUserData? = null
    /**
     * Keeps setupViews, which runs again on each data load and on edit, from stacking duplicate
     * watchers. It is reset in onDestroyView because a new binding brings new views with no
     * watchers.
     */
    private var addressWatchersAdded = false
    /**
     * True only while setupFormData writes values into the fields; validateZipCode reads it when
     * it starts a lookup.
     */
    private var isFillingForm = false

    enum class UserDataMode {
        READ, EDIT
    }

    private val viewModel by viewModel<KYCUserDataViewModel>()
    private val occupationItems: MutableSet<OptionElement> = mutableSetOf()
    private val incomeItems: MutableSet<OptionElement> = mutableSetOf()
    private val neighborhoodItems: MutableSet<OptionElement> = mutableSetOf()
    private val user: User by lazy { accountManager.currentUser }
    /**
     * The equality guard means that setting the same text again starts no second lookup and no
     * second validation.
     */
    private var zipCode: String = ""
        set(value) {
            if (value == field) return
            field = value
            validateZipCode()
        }
    /**
     * Each change re-runs validateForm, which enables or disables btnAction; the guard skips
     * unchanged values.
     */
    private var street: String = ""
        set(value) {
            if (value == field) return
            field = value
            validateForm()
        }
    private var number: String = ""
        set(value) {
            if (value == field) return
            field = value
            validateForm()
        }
    private var neighborhood: String = ""
        set(value) {
            if (value == field) return
            field = value
            validateForm()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKycConfirmUserDataBinding.inflate(inflater, container, false)
        // A KYCDataLoad event rebuilds the whole form in READ mode, so every load triggered from
        // onResume puts the form back into read mode with the loaded values.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                KYCUserDataResponseEvent.Loading -> showLoader()
                is KYCUserDataResponseEvent.ItemsResult -> setItems(event.result)
                is KYCUserDataResponseEvent.GetDataFromZipCode -> {
                    hideLoader()
                    setZipData(event.res, event.isUserInput)
                }
                KYCUserDataResponseEvent.InvalidZipCode -> {
                    hideLoader()
                    setInvalidZipCode()
                }
                KYCUserDataResponseEvent.SaveError -> {
                    hideLoader()
                    showError(message = getString(R.string.default_kyc_error_msg))
                }
                KYCUserDataResponseEvent.SaveSuccess -> {
                    hideLoader()
                    nextScreen()
                }
                is KYCUserDataResponseEvent.KYCDataLoad -> {
                    userData = event.data
                    setupViews(UserDataMode.READ)
                }
                else -> {}
            }
        }

        // Runs once per view creation; the ItemsResult event that follows fills the occupation and
        // income option sets.
        viewModel.loadItems()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formViews = mutableListOf(
            binding.tilOccupation,
            binding.tilIncome,
            binding.layoutZipCode,
            binding.layoutStreet,
            binding.layoutExtNum,
            binding.layoutIntNum,
            binding.layoutNeighborhood
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The watchers belonged to the destroyed views, so the next setupViews call must add them
        // again to the new binding.
        addressWatchersAdded = false
    }

    /**
     * Watchers are added before setupFormData writes the fields, so the fill passes through the
     * setters and can start a zip lookup while isFillingForm is true. Click listeners are replaced
     * on each call rather than added again.
     */
    private fun setupViews(mode: UserDataMode) {
        setupFormMode(mode)
        setupAddressTextFields()
        setupFormData()
        binding.btnAction.setOnClickListener {
            val occupation = binding.tietOccupation.text.toString()
            val income = binding.tietIncome.text.toString()
            val zipCode = binding.etZipCode.text.toString()
            val street = binding.etStreet.text.toString()
            val extNum = binding.etExtNum.text.toString()
            val intNum = binding.etIntNum.text.toString().ifEmpty { "" }
            val neighborhood = binding.etNeighborhood.text.toString()
            val locality = binding.etLocality.text.toString()
            val state = binding.etState.text.toString()
            // The outcome comes back through the observer as SaveSuccess, which moves to the next
            // screen, or as SaveError, which shows the default KYC error.
            viewModel.saveUserData(
                occupation = occupation,
                income = income,
                zipCode = zipCode,
                street = street,
                extNumber = extNum,
                intNumber = intNum,
                neighborhood = neighborhood,
                locality = locality,
                state = state
            )
        }
        // Rebuilds the form in EDIT mode, which also writes the field values again from userData
        // or the profile.
        binding.btnEdit.setOnClickListener {
            setupViews(UserDataMode.EDIT)
        }
        binding.tietOccupation.setOnClickListener { showOccupationOptions() }
        binding.tietIncome.setOnClickListener { showIncomeOptions() }
    }

    /**
     * Only the views in formViews are enabled or disabled here; locality and state are not in that
     * list and keep their current state.
     */
    private fun setupFormMode(mode: UserDataMode) {
        formViews.forEach {
            it.isEnabled = mode == UserDataMode.EDIT
        }
        when (mode) {
            UserDataMode.READ -> {
                binding.btnAction.text = getString(R.string.title_continue)
                binding.btnEdit.visibility = View.VISIBLE
            }
            UserDataMode.EDIT -> {
                binding.btnAction.text = getString(R.string.save_changes)
                binding.btnEdit.visibility = View.GONE
            }
        }
    }

    /**
     * Basic users get the address section hidden, and the method returns before the fill flag is
     * set. validateForm also returns early for them, so btnAction is never disabled by validation.
     */
    private fun setupFormData() {
        if (user.isBasic()) {
            binding.contentAddress.visibility = View.GONE
            return
        }
        binding.contentAddress.visibility = View.VISIBLE
        isFillingForm = true
        // Empty or null stored zip code: the form falls back to the account user's occupation,
        // income and address.
        if (userData?.zipCode.isNullOrEmpty()) {
            binding.tietOccupation.setText(user.occupation)
            binding.tietIncome.setText(user.income)
            val address = user.address
            if (address != null) {
                binding.etZipCode.setText(address.zipCode)
                binding.etStreet.setText(address.street)
                binding.etExtNum.setText(address.externalNumber)
                binding.etIntNum.setText(address.internalNumber)
                binding.etNeighborhood.setText(address.neighborhood)
                binding.etLocality.setText(address.municipalityName)
                binding.etState.setText(address.stateName)
            } else {
                // Setting empty text on properties that are already empty leaves them unchanged,
                // so their setters do not validate. The explicit validateForm below disables
                // btnAction, because blank fields fail their checks, and the form is forced into
                // EDIT mode.
                binding.etZipCode.setText("")
                binding.etStreet.setText("")
                binding.etExtNum.setText("")
                binding.etIntNum.setText("")
                binding.etNeighborhood.setText("")
                binding.etLocality.setText("")
                binding.etState.setText("")
                setupFormMode(UserDataMode.EDIT)
                validateForm()
            }
        } else {
            binding.tietOccupation.setText(userData?.occupation)
            binding.tietIncome.setText(userData?.income)
            binding.etZipCode.setText(userData?.zipCode)
            binding.etStreet.setText(userData?.street)
            binding.etExtNum.setText(userData?.extNumber)
            binding.etIntNum.setText(userData?.intNumber)
            binding.etNeighborhood.setText(userData?.neighborhood)
            binding.etLocality.setText(userData?.locality)
            binding.etState.setText(userData?.state)
        }
        // Any zip lookup started during the fill has already received isUserInput false, so a
        // later reply still leaves the filled locality and state alone.
        isFillingForm = false
    }

    private fun setupAddressTextFields() {
        // Set before the guard because a click listener replaces the previous one, while text
        // watchers would pile up.
        binding.etNeighborhood.setOnClickListener { showNeighborhoodOptions() }
        if (addressWatchersAdded) return
        addressWatchersAdded = true
        binding.etZipCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            // The error is redrawn on every change notification, even when the setter's guard
            // skipped validation, so a programmatic fill can also show or clear errors.
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                zipCode = text.toString()
                displayZipCodeError()
            }
        })
        binding.etStreet.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                street = text.toString()
                displayStreetError()
            }
        })
        binding.etExtNum.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                number = text.toString()
                displayNumberError()
            }
        })
        binding.etNeighborhood.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                neighborhood = text.toString()
                displayNeighborhoodError()
            }
        })
    }

    private fun showOccupationOptions() {
        showDialogFragment(
            OptionsDialog.createInstance(
                occupationItems,
                getString(R.string.occupations),
                OCCUPATION_SELECT_TAG
            )
        )
    }

    private fun showIncomeOptions() {
        showDialogFragment(
            OptionsDialog.createInstance(
                incomeItems,
                getString(R.string.source_of_income),
                INCOME_SELECT_TAG
            )
        )
    }

    private fun showNeighborhoodOptions() {
        showDialogFragment(
            OptionsDialog.createInstance(
                neighborhoodItems,
                getString(R.string.neighborhood),
                NEIGHBORHOOD_SELECT_TAG
            )
        )
    }

    /**
     * The target fragment lets OptionsDialog report back to onSelected. The tag given to
     * createInstance tells onSelected which field to fill.
     */
    private fun showDialogFragment(dialog: OptionsDialog) {
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "com.valriza.pocketpay.dialog.OptionsDialog")
    }

    /**
     * Replaces both option sets with unselected entries built from the platform configuration.
     */
    private fun setItems(result: Result<PlatformConfiguration>) {
        occupationItems.clear()
        result.result!!.occupations.forEach { occupationItems.add(SimpleOptionElement(it, false)) }
        incomeItems.clear()
        result.result!!.sourceOfIncomes.forEach { incomeItems.add(SimpleOptionElement(it, false)) }
    }

    /**
     * A null result leaves everything as it is. The neighborhood options are rebuilt, and the
     * entry equal to the current text is marked selected.
     */
    private fun setZipData(res: Result<DataFromZipCode>, isUserInput: Boolean) {
        val result = res.result ?: return
        neighborhoodItems.clear()
        result.neighborhoods.forEach { neighborhoodItems.add(
            SimpleOptionElement(it, it == binding.etNeighborhood.text.toString())
        ) }
        // Only for typed zip codes: the neighborhood is kept only if the new list contains it, and
        // locality and state are overwritten. For example, if the current neighborhood is missing
        // from the new list, the field is cleared, the neighborhood setter fails validation and
        // btnAction is disabled.
        if (isUserInput) {
            val matchingNeighborhood = resolveNeighborhood(
                binding.etNeighborhood.text.toString(),
                neighborhoodItems
            )
            binding.etNeighborhood.setText(matchingNeighborhood)
            binding.etLocality.setText(result.locality.name)
            binding.etState.setText(result.state.name)
            validateForm()
        }
    }

    /**
     * Exact, case-sensitive match on the title; first throws when nothing matches, and that case
     * becomes an empty string.
     */
    private fun resolveNeighborhood(actual: String, neighborhoodItems: Set<OptionElement>): String {
        return try {
            neighborhoodItems.first { it.title == actual }.title
        } catch (e: NoSuchElementException) {
            ""
        }
    }

    /**
     * Clearing the zip field fires its watcher; if zipCode was non-empty, the setter runs
     * validateZipCode, which finds it invalid and disables btnAction through validateForm.
     */
    private fun setInvalidZipCode() {
        neighborhoodItems.clear()
        binding.etZipCode.setText("")
        binding.etNeighborhood.setText("")
        binding.etLocality.setText("")
        binding.etState.setText("")
    }

    private fun validateZipCode() {
        // Only a zip code not set while filling the form counts as user input, so only then does
        // the lookup result refresh neighborhood, locality and state.
        if (isValidZipCode()) viewModel.getDataFromZipCode(zipCode, !isFillingForm)
        else validateForm()
    }

    /**
     * Only zip code, street, external number and neighborhood are checked; the checks stop at the
     * first one that fails. Internal number, occupation and income never affect btnAction.
     */
    private fun validateForm() {
        if (user.isBasic()) return
        updateUi (
            isValidZipCode()
            && isValidStreet()
            && isValidNumber()
            && isValidNeighborhood()
        )
    }

    private fun updateUi(isValid: Boolean) {
        binding.btnAction.isEnabled = isValid
    }

    /**
     * A null result from the extension clears the layout error; each error kind maps to its own
     * message.
     */
    private fun displayZipCodeError() {
        binding.layoutZipCode.error = when (zipCode.isValidZipCode()) {
            null -> null
            ZipCodeAddressFieldError.Blank -> getString(R.string.error_required_field)
            ZipCodeAddressFieldError.TooShort -> getString(R.string.error_field_too_short)
            ZipCodeAddressFieldError.Invalid -> getString(R.string.error_invalid_field)
        }
    }

    private fun displayStreetError() {
        binding.layoutStreet.error = when (street.isValidAddressField()) {
            null -> null
            AddressFieldError.Blank -> getString(R.string.error_required_field)
        }
    }

    private fun displayNumberError() {
        binding.layoutExtNum.error = when (number.isValidAddressField()) {
            null -> null
            AddressFieldError.Blank -> getString(R.string.error_required_field)
        }
    }

    private fun displayNeighborhoodError() {
        binding.layoutNeighborhood.error = when (neighborhood.isValidAddressField()) {
            null -> null
            AddressFieldError.Blank -> getString(R.string.error_required_field)
        }
    }

    /**
     * Each check is valid when its extension returns no error; a blank value returns Blank, so
     * empty fields fail.
     */
    private fun isValidZipCode() =
        zipCode.isValidZipCode() == null

    private fun isValidStreet() =
        street.isValidAddressField() == null

    private fun isValidNumber() =
        number.isValidAddressField() == null

    private fun isValidNeighborhood() =
        neighborhood.isValidAddressField() == null

    /**
     * The posted event carries whether the user is basic.
     */
    private fun nextScreen() {
        postScreenEvent(KYCConfirmUserDataFragmentEvents.KYCDataConfirm(user.isBasic()))
    }

    /**
     * Setting the neighborhood text fires its watcher, which updates the backing property and
     * re-runs validation. Unknown tags are ignored.
     */
    override fun onSelected(optionElement: OptionElement, tag: Int) {
        when (tag) {
            OCCUPATION_SELECT_TAG -> binding.tietOccupation.setText(optionElement.title)
            INCOME_SELECT_TAG -> binding.tietIncome.setText(optionElement.title)
            NEIGHBORHOOD_SELECT_TAG -> binding.etNeighborhood.setText(optionElement.title)
        }
    }

    override fun onDismiss(tag: Int) { }

    /**
     * Distinct values, because onSelected uses them to tell the three dialogs apart.
     */
    companion object {
        private const val OCCUPATION_SELECT_TAG        = 1
        private const val INCOME_SELECT_TAG            = 2
        private const val NEIGHBORHOOD_SELECT_TAG      = 3
    }

    /**
     * Reads accountManager.currentUser on each call rather than the lazily cached user.
     */
    override fun getScreen(): ScreenEvent =
        if (accountManager.currentUser.kycMandatory)
            KYCConfirmUserDataMandatoryFragmentName
        else
            KYCConfirmUserDataFragmentName
}
