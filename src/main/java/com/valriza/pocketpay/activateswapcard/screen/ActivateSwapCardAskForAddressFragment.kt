/*
 * Collects a mailing address before a card swap activation, using a five-digit zip code lookup to
 * fill the locality and the neighborhood choices. The footer button is enabled only while the
 * policy accepts the form. Every field change rebuilds a UserAddress from the text fields and
 * checks it. Zip code edits also post a lookup event to the view model, whose reply stores
 * dataFromZipCode, sets the locality and refills the neighborhood picker. The footer posts a save
 * event, and the observed reply either hands the result to the nav coordinator or shows an error
 * dialog. The hosting activity must be a BaseActivity, because the loader and error calls cast to
 * it.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.SaveAddressResponse
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardAskForAddressViewModel
import com.valriza.pocketpay.activateswapcard.viewmodel.AddressRequestEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.AddressResponseEvent
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAskForAddressBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateSwapCardAskForAddressFragment : ToolbarFragment() {

    // region Members & Properties
    private var _binding: FragmentAskForAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: ActivateSwapCardAskForAddressViewModel by viewModel()
    private val policy: UserAddressPolicy by inject()

    /**
     * Holds the last successful zip lookup, the only source of ids, state and country in
     * buildAddress. It stays set while the zip text is edited, until a new lookup succeeds or
     * clearAll runs.
     */
    private var dataFromZipCode: DataFromZipCode? = null
    /**
     * Empty until a lookup succeeds, so the picker opened before then has no options.
     */
    private val neighborhoodsOptions: MutableSet<OptionElement> = mutableSetOf()
    // endregion Members & Properties

    // region Base Methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAskForAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with viewLifecycleOwner, so events stop arriving once the view is destroyed and
        // the binding is null.
        addViewModelObserver()
        setupToolbar(getString(R.string.back_title), R.color.surface_color_700, R.color.white)
        setupViews()
    }

    override fun getScreen(): ScreenEvent = ActivateSwapCardAskForAddressFragmentName

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }
    // endregion Base Methods

    // region Widget Methods
    private fun setupViews() {
        // The "use my address" link appears only when the current user has a stored address.
        val myAddress = accountManager.currentUser.address
        if (myAddress != null) {
            binding.tvUseMyAddress.visible()
            binding.tvUseMyAddress.setOnClickListener {
                fillAddress(myAddress)
            }
        } else binding.tvUseMyAddress.gone()

        binding.layoutFooter.btnFooterAction.setOnClickListener {
            viewModel.postEvent(AddressRequestEvent.SaveAddress(buildAddress()))
        }

        // The neighborhood is chosen from the picker on focus, not typed. Both dialog callbacks
        // move focus to the root so the field can gain focus again and reopen it.
        binding.tietNeighborhood.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showNeighborhoodDialog()
            }
        }

        // Runs the lookup check before recomputing validity, on every zip change including
        // programmatic setText calls.
        binding.tietZipCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val zipCode = s.toString()
                checkZipCodeForGetData(zipCode)
                binding.layoutFooter.btnFooterAction.isEnabled = isValidAddress()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // Each field recomputes the button state on every change. Until the first change, the
        // button keeps whatever state the layout gives it.
        binding.tietStreet.doOnTextChanged { _, _, _, _ ->
            binding.layoutFooter.btnFooterAction.isEnabled = isValidAddress()
        }
        binding.tietExtNum.doOnTextChanged { _, _, _, _ ->
            binding.layoutFooter.btnFooterAction.isEnabled = isValidAddress()
        }
        binding.tietIntNum.doOnTextChanged { _, _, _, _ ->
            binding.layoutFooter.btnFooterAction.isEnabled = isValidAddress()
        }
        binding.tietNeighborhood.doOnTextChanged { _, _, _, _ ->
            binding.layoutFooter.btnFooterAction.isEnabled = isValidAddress()
        }
        binding.tietLocality.doOnTextChanged { _, _, _, _ ->
            binding.layoutFooter.btnFooterAction.isEnabled = isValidAddress()
        }

        binding.tvClearAddress.setOnClickListener {
            clearAll()
        }

        binding.layoutFooter.btnFooterAction.text = getString(R.string.activate_swap_card_address_button_text)
    }

    /**
     * Locality is not set here. Setting the zip code fires its watcher, and a successful lookup
     * then fills the locality.
     */
    private fun fillAddress(address: UserAddress) {
        with(address) {
            binding.tietStreet.setText(street)
            binding.tietIntNum.setText(internalNumber)
            binding.tietExtNum.setText(externalNumber)
            binding.tietZipCode.setText(zipCode)
            binding.tietNeighborhood.setText(neighborhood)
        }
    }

    /**
     * Posts a lookup only at exactly five characters and only for a zip that differs from the
     * stored one. Typing "12345" one digit at a time posts one request, on the fifth digit.
     * Deleting the last digit and retyping it posts none, because the stored data still matches.
     */
    private fun checkZipCodeForGetData(zipCode: String) {
        if (zipCode.isBlank()) return
        if (zipCode.length == 5) {
            if (dataFromZipCode?.zipCode == zipCode) return
            viewModel.postEvent(
                AddressRequestEvent.GetDataFromZipCode(zipCode)
            )
        }
    }

    /**
     * Reads every field as entered. Ids, state and country are empty strings when no lookup has
     * succeeded, and the municipality name comes from the locality field, not from the lookup.
     */
    private fun buildAddress(): UserAddress {
        val zipCode = binding.tietZipCode.text.toString()
        val street = binding.tietStreet.text.toString()
        val extNumber = binding.tietExtNum.text.toString()
        val intNumber = binding.tietIntNum.text.toString()
        val neighborhood = binding.tietNeighborhood.text.toString()
        val locality = binding.tietLocality.text.toString()
        val localityId = dataFromZipCode?.locality?.id.orEmpty()
        val state = dataFromZipCode?.state?.name.orEmpty()
        val stateId = dataFromZipCode?.state?.id.orEmpty()
        val country = dataFromZipCode?.country?.name.orEmpty()
        val countryId = dataFromZipCode?.country?.id.orEmpty()

        return UserAddress(
            zipCode = zipCode,
            street = street,
            externalNumber = extNumber,
            internalNumber = intNumber,
            neighborhood = neighborhood,
            municipalityName = locality,
            municipalityId = localityId,
            stateName = state,
            stateId = stateId,
            countryName = country,
            countryId = countryId
        )
    }

    /**
     * Hides the keyboard that focusing the field would otherwise raise. Tag 1 is passed back to
     * both callbacks.
     */
    private fun showNeighborhoodDialog() {
        KeyboardUtils.hide(binding.tietNeighborhood)
        val title = getString(R.string.neighborhood)
        val callback = object : OptionsDialog.OptionsDialogListener {
            override fun onSelected(optionElement: OptionElement, tag: Int) {
                binding.tietNeighborhood.setText(optionElement.title)
                binding.root.requestFocus()
            }

            override fun onDismiss(tag: Int) {
                binding.root.requestFocus()
            }

        }
        val dialog = OptionsDialog.createInstance(
            neighborhoodsOptions,
            title,
            tag = 1,
            listener = callback
        )
        dialog.show(parentFragmentManager, OptionsDialog::class.java.name)
    }

    /**
     * Clears the stored lookup first, so re-entering the same zip looks it up again. Emptying the
     * zip returns early in the blank check, so no request is posted.
     */
    private fun clearAll() {
        dataFromZipCode = null
        binding.tietStreet.setText("")
        binding.tietExtNum.setText("")
        binding.tietIntNum.setText("")
        binding.tietNeighborhood.setText("")
        binding.tietLocality.setText("")
        binding.tietZipCode.setText("")
    }

    /**
     * Replaces all options with unselected entries, one per name returned by the lookup.
     */
    private fun setupNeighborhoods(neighborhoods: List<String>) {
        neighborhoodsOptions.clear()
        for (neighborhood in neighborhoods) {
            neighborhoodsOptions.add(
                SimpleOptionElement(neighborhood, false)
            )
        }
    }

    /**
     * Builds a fresh address from the current text on every call, so the policy runs on each
     * keystroke in any field.
     */
    private fun isValidAddress(): Boolean {
        return policy.isValid(buildAddress()).isSuccess
    }
    // endregion Widget Methods

    // region Life Cycle
    private fun addViewModelObserver() {
        // Only loading-save, save and zip lookup replies are handled; any other event is ignored.
        viewModel.addressEvents.observe(viewLifecycleOwner) { event ->
            if (event is AddressResponseEvent.LoadingSaveAddress) {
                (activity as BaseActivity).showLoader()
            } else if (event is AddressResponseEvent.SaveAddress) {
                // Logged on every save reply, whether it succeeded or failed.
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.RequestedSwapCard, Bundle.EMPTY)
                processSaveAddressResult(event.resSaveAddress)
            } else if (event is AddressResponseEvent.GetDataFromZipCode) {
                processGetDataFromZipCode(event.res)
            }
        }
    }

    private fun processGetDataFromZipCode(res: Result<DataFromZipCode>) {
        // On failure, the previous lookup data, locality and neighborhood options are left
        // unchanged.
        hideLoader()
        if (res.isSuccess) {
            // Assumes a successful result carries a non-null value.
            dataFromZipCode = res.result!!
            binding.tietLocality.setText(dataFromZipCode!!.locality.name)
            setupNeighborhoods(dataFromZipCode!!.neighborhoods)
        }
    }

    private fun processSaveAddressResult(result: Result<SaveAddressResponse>) {
        (activity as BaseActivity).hideLoader()
        // Success passes the saved response to the coordinator. Failure shows the error message
        // with a help action that opens support with a fixed label.
        if (result.isSuccess) {
            navCoordinator?.onScreenEvent(
                ActivateSwapCardAskForAddressFragmentEvent.OnSaveAddress(result.result!!)
            )
        } else (activity as BaseActivity).showErrorDialog(
            message = result.error!!.errorMessage,
            onHelpPressCallback = {
                navCoordinator?.showSupport("Activación Tarjeta Swap Dirección")
            },
        )
    }
    // endregion Life Cycle
}
