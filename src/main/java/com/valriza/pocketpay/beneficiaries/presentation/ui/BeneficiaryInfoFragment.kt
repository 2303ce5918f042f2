/*
 * Collects one beneficiary's name, birth date, share percentage and address from a form, and keeps
 * a Beneficiary snapshot in step with what is typed. Each field's text listener rebuilds the
 * snapshot through notifyDataHasChanged and then tells the single BeneficiaryInfoListener that the
 * host registered with subscribeToPercentage. When the zip code reaches five characters, the
 * listener is asked for location data. The host answers through setDataFromZipCode, which fills
 * the locality and the neighborhood choices shown in the options dialog. The host can also push
 * saved data with setDataFromServer, set or clear a percentage error, and poll isCompleteInfo.
 * Binding access is valid only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import com.valriza.pocketpay.R
import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.databinding.FragmentBeneficiaryInfoBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import java.util.Calendar
import org.koin.android.ext.android.inject
import timber.log.Timber

class BeneficiaryInfoFragment : EmbebedFragment() {

    private var _binding: FragmentBeneficiaryInfoBinding? = null

    private val policy: UserAddressPolicy by inject()
    private val minBirthDay: Calendar = Calendar.getInstance()
    private val maxBirthDay: Calendar = Calendar.getInstance()
    /**
     * Hold the date the picker opens on, with month zero-based as in Calendar. setupMinMaxBirthDay
     * seeds them, so the non-null assertions in showDatePicker rely on setupViews having run
     * first.
     */
    private var day: Int? = null
    private var month: Int? = null
    private var year: Int? = null
    /**
     * Refilled by setupNeighborhoods from the last zip code lookup and passed to the neighborhood
     * dialog on each focus. It stays empty until a lookup result arrives.
     */
    private var neighborhoodsOptions: MutableSet<OptionElement> = mutableSetOf()
    /**
     * The last lookup result. It supplies the ids and the state and country names for
     * buildAddress, and lets checkZipCodeForGetData skip asking again for the same code. clearAll
     * resets it.
     */
    private var dataFromZipCode: DataFromZipCode? = null
    private var listener: BeneficiaryInfoListener? = null

    /**
     * Parsed from the percentage field, and 0 when that field is empty or holds a non-digit.
     * isCompleteInfo requires a value above 0.
     */
    var percentage: Int = 0
    /**
     * Snapshot of the form, replaced on each change. It is null until onViewCreated.
     */
    var beneficiaryInfo: Beneficiary? = null

    override fun getScreen() = BeneficiaryInfoFragmentName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBeneficiaryInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Builds a first snapshot right after the listeners are attached, so isCompleteInfo has
        // something to check before any edit. With empty fields it reports incomplete.
        beneficiaryInfo = Beneficiary(
            firstName = binding.tietName.text.toString(),
            lastName = binding.tietLastName.text.toString(),
            lastName2 = binding.tietLastName2.text.toString(),
            birthDate = formatDate(binding.tietBirthdate.text.toString()),
            percentage = percentage,
            address = buildAddress()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws, because the getter asserts non-null.
        _binding = null
    }

    private fun setupViews() {
        // Must run first, because it seeds year, month and day for the date picker.
        setupMinMaxBirthDay()
        val address = accountManager.currentUser.address
        // The shortcut that copies the signed-in user's address is shown only when that user has
        // one.
        if (address == null) {
            binding.tvUseMyAddress.gone()
        } else {
            binding.tvUseMyAddress.visible()
            binding.tvUseMyAddress.setOnClickListener {
                fillAddress(address)
            }
        }
        // Fires on each keystroke, but a lookup is only requested once the code has exactly five
        // characters.
        binding.tietZipCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkZipCodeForGetData(s.toString())
                notifyDataHasChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The birth date is chosen only through the picker, which opens whenever the field gains
        // focus.
        binding.tietBirthdate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePicker()
            }
        }
        // "12" sets percentage to 12, and empty text sets it to 0. Text with a non-digit, such as
        // "1a", sets 0, shows an error and returns before notifying, so neither the snapshot nor
        // the listener sees that edit.
        binding.tietPercentage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    if (TextUtils.isDigitsOnly(s)) {
                        percentage = s.toString().toInt()
                    } else {
                        percentage = 0
                        binding.tilPercentage.error = "Sólo números"
                        return
                    }
                } else {
                    percentage = 0
                }
                notifyDataHasChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Both selecting and dismissing move focus on to the percentage field. Because of that,
        // focusing the neighborhood field again opens the dialog again.
        binding.tietNeighborhood.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDialogFragment(OptionsDialog.createInstance(
                    neighborhoodsOptions,
                    getString(R.string.neighborhood),
                    1,
                    listener = object : OptionsDialog.OptionsDialogListener {
                        override fun onSelected(
                            optionElement: OptionElement,
                            tag: Int
                        ) {
                            binding.tietNeighborhood.setText(optionElement.title)
                            binding.tietPercentage.requestFocus()
                        }

                        override fun onDismiss(tag: Int) {
                            binding.tietPercentage.requestFocus()
                        }
                    }
                ))
            }
        }
        // One shared handler that ignores the change details and just rebuilds the snapshot and
        // notifies.
        val notifyChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> notifyDataHasChanged() }
        binding.tietName.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietName.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietLastName.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietLastName2.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietBirthdate.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietZipCode.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietStreet.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietExtNum.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietIntNum.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietNeighborhood.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }
        binding.tietLocality.doOnTextChanged { s, start, before, count -> notifyChanged(s, start, before, count) }

        binding.tvClear.setOnClickListener {
            clearAll()
        }
    }

    /**
     * Reads every field fresh and converts the birth date to year-month-day. It replaces the
     * snapshot before calling the listener, so a listener that reads beneficiaryInfo sees the new
     * values.
     */
    private fun notifyDataHasChanged() {
        beneficiaryInfo = Beneficiary(
            firstName = binding.tietName.text.toString(),
            lastName = binding.tietLastName.text.toString(),
            lastName2 = binding.tietLastName2.text.toString(),
            birthDate = formatDate(binding.tietBirthdate.text.toString()),
            percentage = percentage,
            address = buildAddress()
        )
        listener?.onDataHasChanged()
    }

    /**
     * Typed values come from the form, while the ids and the state and country names come only
     * from the last lookup and are empty strings without one. The locality name is taken from the
     * field, but its id comes from the lookup.
     */
    private fun buildAddress(): UserAddress {
        val zipCode = binding.tietZipCode.text.toString()
        val street = binding.tietStreet.text.toString()
        val externalNumber = binding.tietExtNum.text.toString()
        val internalNumber = binding.tietIntNum.text.toString()
        val neighborhood = binding.tietNeighborhood.text.toString()
        val locality = binding.tietLocality.text.toString()
        val localityId = dataFromZipCode?.locality?.id ?: ""
        val state = dataFromZipCode?.state?.name ?: ""
        val stateId = dataFromZipCode?.state?.id ?: ""
        val country = dataFromZipCode?.country?.name ?: ""
        val countryId = dataFromZipCode?.country?.id ?: ""
        return UserAddress(
            zipCode = zipCode,
            street = street,
            externalNumber = externalNumber,
            internalNumber = internalNumber,
            neighborhood = neighborhood,
            municipalityName = locality,
            municipalityId = localityId,
            stateName = state,
            stateId = stateId,
            countryName = country,
            countryId = countryId
        )
    }

    val binding get() = _binding!!

    /**
     * Validates the snapshot's address rather than the live fields, and returns false when there
     * is no snapshot.
     */
    private fun isValidAddress(): Boolean {
        val address = beneficiaryInfo?.address ?: return false
        return policy.isValid(address).isSuccess
    }

    /**
     * Locality is not copied here. Setting the zip code fires its watcher, which may request a
     * lookup that then fills the locality. Each setText also rebuilds the snapshot and notifies.
     */
    private fun fillAddress(userAddress: UserAddress) {
        binding.tietStreet.setText(userAddress.street)
        binding.tietIntNum.setText(userAddress.internalNumber)
        binding.tietExtNum.setText(userAddress.externalNumber)
        binding.tietZipCode.setText(userAddress.zipCode)
        binding.tietNeighborhood.setText(userAddress.neighborhood)
    }

    /**
     * Five spaces fail the blank check. A code equal to the last lookup's zip is not requested
     * again, so editing back to the same code does not repeat the request.
     */
    private fun checkZipCodeForGetData(zipCode: String) {
        if (zipCode.isNotBlank() && zipCode.length == 5) {
            if (dataFromZipCode?.zipCode != zipCode) {
                listener?.needDataFromZipCode(zipCode)
            }
        }
    }

    private fun setupNeighborhoods(neighborhoods: List<String>) {
        // Replaces the old choices rather than adding to them, then calls hideLoader.
        neighborhoodsOptions.clear()
        neighborhoods.forEach {
            neighborhoodsOptions.add(SimpleOptionElement(it, false))
        }
        hideLoader()
    }

    private fun showDatePicker() {
        // Pads the day and the one-based month to two digits. For example, day 5 with
        // selectedMonth 2 gives "05/03/" followed by the year. The check is month < 9 because
        // month + 1 is then below 10.
        val dateSetListener = DatePickerDialog.OnDateSetListener {
                _, selectedYear, selectedMonth, selectedDay ->
            year = selectedYear
            month = selectedMonth
            day = selectedDay
            // These locals shadow the fields, which keep the raw picked values so the picker
            // reopens on the last choice.
            val day = if (day!! < 10) "0$day" else "$day"
            // Calendar months are zero-based
            val month = if (month!! < 9) "0${month!! + 1}" else "${month!! + 1}"
            binding.tietBirthdate.setText("$day/$month/$year")
        }

        val calendarTitle = "Fecha de nacimiento"

        val dialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerTheme,
            dateSetListener,
            year!!,
            month!!,
            day!!
        )
        dialog.setTitle(calendarTitle)
        // Limits the choice to dates from the first day of 1900 up to the cutoff that is eighteen
        // years back.
        dialog.datePicker.maxDate = maxBirthDay.timeInMillis
        dialog.datePicker.minDate = minBirthDay.timeInMillis
        // Moving focus to the zip code also lets the birth date field gain focus again and reopen
        // the picker.
        dialog.setOnDismissListener {
            binding.tietZipCode.requestFocus()
        }
        dialog.setOnShowListener {
            KeyboardUtils.hide(binding.tietBirthdate)
        }
        // A failure to show the dialog is logged instead of propagating.
        try {
            dialog.create()
            dialog.show()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * The maximum is today's month and day with the year reduced by 18. The picker starts on that
     * maximum.
     */
    private fun setupMinMaxBirthDay() {
        val calendar: Calendar = Calendar.getInstance()
        minBirthDay.set(1900, 0, 1)
        maxBirthDay.set(
            calendar.get(Calendar.YEAR) - 18,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        year = maxBirthDay.get(Calendar.YEAR)
        month = maxBirthDay.get(Calendar.MONTH)
        day = maxBirthDay.get(Calendar.DAY_OF_MONTH)
    }

    // dd/MM/yyyy -> yyyy-MM-dd
    private fun formatDate(date: String): String {
        // Text that does not split into exactly three parts on "/" is returned unchanged. Empty
        // text stays empty, which is why isCompleteInfo's birth date check fails for a blank
        // field.
        val elements = date.split("/")
        return if (elements.size != 3) date else "${elements[2]}-${elements[1]}-${elements[0]}"
    }

    // yyyy-MM-dd[T...] -> dd/MM/yyyy
    private fun formatDateFromServer(date: String): String {
        // Drops anything from the first "T" onward before splitting on "-". A value that does not
        // give three parts is returned unchanged.
        val elements = date.split("T")[0].split("-")
        return if (elements.size != 3) date else "${elements[2]}/${elements[1]}/${elements[0]}"
    }

    private fun showDialogFragment(dialog: OptionsDialog) {
        // Hides the keyboard opened by focusing the field, then shows the dialog tagged with its
        // class name.
        KeyboardUtils.hide(binding.tietNeighborhood)
        dialog.show(parentFragmentManager, OptionsDialog::class.java.name)
    }

    /**
     * Clearing the zip code does not trigger a lookup, because its length is then 0. Each setText
     * rebuilds the snapshot and notifies. Neighborhood options from the last lookup are kept.
     */
    private fun clearAll() {
        dataFromZipCode = null
        percentage = 0
        binding.tietName.setText("")
        binding.tietLastName.setText("")
        binding.tietLastName2.setText("")
        binding.tietBirthdate.setText("")
        binding.tietPercentage.setText("")
        binding.tietStreet.setText("")
        binding.tietExtNum.setText("")
        binding.tietIntNum.setText("")
        binding.tietNeighborhood.setText("")
        binding.tietLocality.setText("")
        binding.tietZipCode.setText("")
    }

    fun setPercentageError() {
        // Stays shown until clearPercentageError is called or a non-digit edit replaces it. Typing
        // digits does not clear it.
        binding.tilPercentage.error = getString(R.string.beneficiary_info_percentage_error)
    }

    fun clearPercentageError() {
        binding.tilPercentage.error = null
    }

    fun subscribeToPercentage(listener: BeneficiaryInfoListener) {
        // Holds a single listener, and a later call replaces the earlier one.
        this.listener = listener
    }

    /**
     * Checks the snapshot. The birth date only has to be non-empty, and its format is not checked.
     * The address must also pass the policy and the percentage must be above 0.
     */
    fun isCompleteInfo(): Boolean {
        val completeOne = beneficiaryInfo?.firstName?.isNotEmpty() == true &&
                beneficiaryInfo?.lastName?.isNotEmpty() == true &&
                beneficiaryInfo?.lastName2?.isNotEmpty() == true &&
                beneficiaryInfo?.birthDate?.isNotEmpty() == true
        return completeOne && isValidAddress() && percentage > 0
    }

    /**
     * Each setText fires the watchers, so the percentage is parsed from its text and the snapshot
     * is updated. The address goes through fillAddress, so the locality appears only after a later
     * lookup. Call this only while the view exists.
     */
    fun setDataFromServer(beneficiary: Beneficiary) {
        binding.tietName.setText(beneficiary.firstName)
        binding.tietLastName.setText(beneficiary.lastName)
        binding.tietLastName2.setText(beneficiary.lastName2)
        binding.tietBirthdate.setText(formatDateFromServer(beneficiary.birthDate))
        binding.tietPercentage.setText(beneficiary.percentage.toString())
        fillAddress(beneficiary.address)
    }

    fun setDataFromZipCode(data: DataFromZipCode) {
        // Stored before the locality text is set, so the rebuild triggered by that setText already
        // includes the lookup ids.
        this.dataFromZipCode = data
        binding.tietLocality.setText(data.locality.name)
        setupNeighborhoods(data.neighborhoods)
    }

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"
        const val ON_PERCENTAGE_CHANGED_REQUEST = "ON_PERCENTAGE_CHANGED_REQUEST"
        const val PERCENTAGE_BUNDLE_KEY = "PERCENTAGE_BUNDLE_KEY"

        /**
         * Creates the fragment with the given position stored under ARG_POSITION in its arguments.
         */
        @JvmStatic
        fun newInstance(position: Int) =
            BeneficiaryInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
