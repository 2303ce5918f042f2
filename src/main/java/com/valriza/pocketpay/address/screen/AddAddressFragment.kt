/*
 * Collects a postal address for a card in a form fragment, prefilling it from the saved user
 * address or from the device's location. With permission granted, the location is reverse-geocoded
 * to a zip code, which the view model turns into locality and neighborhood data; that data comes
 * back through the observed address events. Every text change or focus loss rebuilds a
 * UserAddress, runs it through UserAddressPolicy and shows per-field errors. The host listener is
 * told whether the address is complete. The location lookup stops being retried on field focus
 * once a zip code has been found.
 */
package com.valriza.pocketpay.address.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.address.viewmodel.AddCardAddressRequestEvent
import com.valriza.pocketpay.address.viewmodel.AddCardAddressResponseEvent
import com.valriza.pocketpay.address.viewmodel.AddCardAddressViewModel
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentAddAddressBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.presentation.ui.fragment.LocationPermissionActivity
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.getFirstZPOrBlank
import com.valriza.pocketpay.utils.extension.isGPSNetworkEnabled
import com.valriza.pocketpay.utils.extension.visible
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddAddressFragment : EmbebedFragment(), OptionsDialog.OptionsDialogListener {
    private var _binding: FragmentAddAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled in
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private var listener: AddAddressFragmentListener? = null
    private val viewModel: AddCardAddressViewModel by viewModel()
    private var locationManager: LocationManager? = null
    /**
     * Becomes true only after a non-empty zip code is found, so that focusing a field stops
     * triggering new location lookups.
     */
    private var locationWasGot = false
    /**
     * Last successful zip lookup. buildUserAddress reads its locality, state and country ids, and
     * falls back to empty strings while it is null.
     */
    private var dataFromZipCode: DataFromZipCode? = null
    /**
     * Must be set through useUserAddress() before the view is created, since setupViews reads it
     * only once to choose between prefilling and a location lookup.
     */
    private var useUserAddress: Boolean = false
    private val policy: UserAddressPolicy by inject()
    private var isFirstVisible = true
    /**
     * Starts empty and is replaced wholesale on each successful zip lookup, so the neighborhood
     * dialog lists nothing until one succeeds.
     */
    private val neighborhoodsOptions: MutableSet<OptionElement> = mutableSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so loader and zip results are handled as long as
        // the fragment exists. Other event types are ignored.
        viewModel.addressEvents.observe(this) {
            when (it) {
                AddCardAddressResponseEvent.ShowLoader -> {
                    showLoader()
                }
                is AddCardAddressResponseEvent.GetDataFromZipCode -> {
                    processGetDataFromZip(it)
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        if (isFirstVisible) {
            isFirstVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        binding.etZipCode.onFocusChangeListener = onFocusListener
        binding.etStreet.onFocusChangeListener = onFocusListener
        binding.etExtNum.onFocusChangeListener = onFocusListener
        binding.etIntNum.onFocusChangeListener = onFocusListener

        binding.etZipCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The first call refreshes errors on all fields and notifies the listener. The
                // second repeats the check scoped to the field being edited.
                isValid()
                isValid("zipCode")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etStreet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("street")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etExtNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("extNumber")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etNeighborhood.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("neighborhood")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Focusing the neighborhood field opens a picker instead of allowing free typing. The
        // choice comes back through onSelected.
        binding.etNeighborhood.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val dialog: OptionsDialog = OptionsDialog.createInstance(
                    neighborhoodsOptions,
                    getString(R.string.neighborhood),
                    1
                )
                showDialogFragment(dialog)
            }
        }

        // Assigning null text fires each field's watcher, so validation runs during the reset. The
        // explicit not-completed call guarantees the host is told, whatever the policy returns.
        binding.tvClearAddress.setOnClickListener {
            binding.etZipCode.text = null
            binding.etStreet.text = null
            binding.etLocality.text = null
            binding.etNeighborhood.text = null
            binding.etExtNum.text = null
            binding.etIntNum.text = null
            listener?.onAddressNotCompleted()
        }
        if(useUserAddress) {
            accountManager.currentUser.address?.let { setAddress(it) }
        } else {
            checkPermissionForLocation()
        }
    }

    private fun processGetDataFromZip(it: AddCardAddressResponseEvent.GetDataFromZipCode) {
        // On success, hideLoader runs at the end of setupNeighborhoods. On failure it runs here,
        // so the loader is hidden on both paths.
        if (it.res.isSuccess) {
            val data = it.res.result!!
            dataFromZipCode = data
            binding.etLocality.setText(data.locality.name)
            setupNeighborhoods(data.neighborhoods)
        } else {
            hideLoader()
        }
    }

    private fun showDialogFragment(dialog: OptionsDialog) {
        (activity as BaseActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
        )
        // Makes this fragment the dialog's target so its selection reaches onSelected through
        // OptionsDialogListener.
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "com.valriza.pocketpay.dialog.OptionsDialog")
    }

    private fun setupNeighborhoods(neighborhoods: List<String>) {
        // Clearing first keeps neighborhoods from a previous zip code out of the list.
        neighborhoodsOptions.clear()
        neighborhoods.forEach {
            neighborhoodsOptions.add(SimpleOptionElement(it, false))
        }
        hideLoader()
    }

    private val onFocusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (view == binding.etZipCode && isValidZipCode(binding.etZipCode.text.toString())) {
                    getNeighborhoods(binding.etZipCode.text.toString())
                }
                if (view == binding.etZipCode) {
                    isValid("zipCode")
                } else if (view == binding.etStreet) {
                    isValid("street")
                } else if (view == binding.etExtNum) {
                    isValid("extNumber")
                }
            } else {
                if (!locationWasGot) {
                    checkPermissionForLocation()
                }
            }
        }

    /**
     * Accepts exactly five characters that parse as a number. For example, "06600" passes (parsed
     * as 6600.0, length 5), while "0660" fails on length and "12a45" fails to parse.
     */
    private fun isValidZipCode(zipCode: String): Boolean {
        return (zipCode.toDoubleOrNull() != null && zipCode.length == 5)
    }

    private fun checkPermissionForLocation() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_REQUEST_CODE
            )
        } else {
            // With permission granted, the zip is located off the main thread; once found it is
            // filled in, then focus moves on to the street field.
            viewLifecycleOwner.lifecycleScope.launch {
                val currentZipCode = withContext(Dispatchers.IO) { getCurrentZipCode() }
                if (currentZipCode.isNotEmpty()) {
                    // Set before setText, which fires the zip watcher, so the flag already
                    // reflects the found zip during that validation.
                    locationWasGot = true
                    binding.etZipCode.setText(currentZipCode)
                    binding.etZipCode.clearFocus()

                    getNeighborhoods(currentZipCode)
                    binding.etStreet.requestFocus()
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO. Every failure path yields an empty string, which callers treat as
     * "nothing found": a disabled location source, no cached fix, or any exception from the lookup
     * or geocoding.
     */
    private fun getCurrentZipCode(): String {
        try {
            var zipCode = ""
            locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager!!.isGPSNetworkEnabled()) {
                // The cached GPS fix is preferred. Only when it is missing is the best fix across
                // all enabled providers used.
                var location: Location? = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location = getLastKnownLocation()
                }
                if (location != null) {
                    val gcd = Geocoder(requireContext(), Locale.getDefault())
                    zipCode = gcd.getFirstZPOrBlank(location.latitude, location.longitude)
                }
            } else {
                // When location sources are off, the user is sent to a separate screen instead,
                // and this call still returns an empty zip code.
                LocationPermissionActivity.startActivity(requireActivity())
            }
            return zipCode
        } catch (e: Exception) {
            return ""
        }
    }

    // Most accurate last known location among the enabled providers
    private fun getLastKnownLocation(): Location? {
        // Only providers that are enabled are queried, and providers without a cached fix are
        // skipped.
        val providers: List<String> = locationManager!!.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = locationManager!!.getLastKnownLocation(provider) ?: continue
            // Accuracy is an error radius, so smaller is better. With a gps fix at 20 m and a
            // network fix at 50 m, the gps fix is kept.
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    private fun getNeighborhoods(zipCode: String) {
        // A blank zip, such as a failed location lookup, never reaches the view model.
        if (zipCode.isNotBlank()) {
            viewModel.postEvent(AddCardAddressRequestEvent.GetDataFromZipCode(zipCode))
        }
    }

    /**
     * Reads all six fields as shown at the time of the call, so the result always reflects the
     * current form. The ids, state and country come only from dataFromZipCode.
     */
    private fun buildUserAddress(): UserAddress {
        val zipCode = binding.etZipCode.text.toString()
        val street = binding.etStreet.text.toString()
        val externalNumber: String = binding.etExtNum.text.toString()
        val internalNumber: String = binding.etIntNum.text.toString()
        val neighborhood: String = binding.etNeighborhood.text.toString()
        val locality: String = binding.etLocality.text.toString()
        return UserAddress(
            zipCode,
            street,
            externalNumber,
            internalNumber,
            neighborhood,
            locality,
            dataFromZipCode?.locality?.id ?: "",
            dataFromZipCode?.state?.name ?: "",
            dataFromZipCode?.state?.id ?: "",
            dataFromZipCode?.country?.name ?: "",
            dataFromZipCode?.country?.id ?: ""
        )
    }

    /**
     * Returns whether the policy accepts the whole address. The field argument only limits which
     * error labels are updated: null updates all four, "street" only the street. The listener is
     * notified on every call either way, and a completed address is rebuilt fresh for it.
     */
    fun isValid(field: String? = null): Boolean {
        val result = policy.isValid(buildUserAddress())
        // The policy's error map is keyed by field name. A field with no entry has its error
        // cleared, so fixing one field removes its message while others keep theirs.
        if (result.hasError) {
            result.result?.let {
                if (field == null || field == "zipCode") {
                    val zipCodeError = it["zipCode"]
                    if (zipCodeError != null) {
                        binding.layoutZipCode.error = zipCodeError
                    } else {
                        binding.layoutZipCode.clearError()
                    }
                }
                if (field == null || field == "street") {
                    val streetError = it["street"]
                    if (streetError != null) {
                        binding.layoutStreet.error = streetError
                    } else {
                        binding.layoutStreet.clearError()
                    }
                }
                if (field == null || field == "extNumber") {
                    val externalNumberError = it["extNumber"]
                    if (externalNumberError != null) {
                        binding.layoutExtNum.error = externalNumberError
                    } else {
                        binding.layoutExtNum.clearError()
                    }
                }
                if (field == null || field == "neighborhood") {
                    val neighborhoodError = it["neighborhood"]
                    if (neighborhoodError != null) {
                        binding.layoutNeighborhood.error = neighborhoodError
                    } else {
                        binding.layoutNeighborhood.clearError()
                    }
                }
            }
        } else {
            // With no errors at all, every label is cleared, including ones not named by field.
            clearAllErrors()
        }
        // Whether the address counts as complete is decided by isSuccess, not by the absence of
        // errors.
        if (result.isSuccess) {
            listener?.onAddressCompleted(buildUserAddress())
        } else {
            listener?.onAddressNotCompleted()
        }
        return result.isSuccess
    }

    private fun clearAllErrors() {
        binding.layoutZipCode.clearError()
        binding.layoutStreet.clearError()
        binding.layoutExtNum.clearError()
        binding.layoutNeighborhood.clearError()
    }

    /**
     * Intended for the host; it reflects the form's current text, not the last address passed to
     * the listener.
     */
    fun getAddress(): UserAddress {
        return buildUserAddress()
    }

    fun useUserAddress() {
        useUserAddress = true
    }

    /**
     * Each setText fires that field's watcher, so validation runs on partly filled forms while the
     * fields are set one by one. Clearing errors at the end removes messages raised by those
     * intermediate checks. The listener receives the given address object rather than one rebuilt
     * from the fields.
     */
    private fun setAddress(userAddress: UserAddress) {
        binding.etZipCode.setText(userAddress.zipCode)
        binding.etStreet.setText(userAddress.street)
        binding.etLocality.setText(userAddress.municipalityName)
        binding.etNeighborhood.setText(userAddress.neighborhood)
        binding.etExtNum.setText(userAddress.externalNumber)
        binding.etIntNum.setText(userAddress.internalNumber)
        requireView().findViewById<View>(R.id.tv_clear_address).visible()
        listener?.onAddressCompleted(userAddress)
        clearAllErrors()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only one permission is requested, so index 0 is its result. An empty results array, as
        // when the request is interrupted, is treated as not granted.
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the lookup runs here, once the zip is located off the main thread. The zip field
            // is not filled and locationWasGot stays false, so the next field focus fills it via
            // checkPermissionForLocation.
            viewLifecycleOwner.lifecycleScope.launch { getNeighborhoods(withContext(Dispatchers.IO) { getCurrentZipCode() }) }
        }
    }

    override fun onSelected(optionElement: OptionElement, tag: Int) {
        // Setting the text fires the neighborhood watcher, which validates and notifies the
        // listener. The tag is not used.
        binding.etNeighborhood.setText(optionElement.title)
    }

    override fun onDismiss(tag: Int) {
    }

    override fun getScreen(): ScreenEvent = AddAddressFragmentName

    companion object {
        /**
         * Ties a permission result to the request made in checkPermissionForLocation.
         */
        private const val LOCATION_REQUEST_CODE = 431

        @JvmStatic
        fun newInstance(listener: AddAddressFragmentListener) =
            AddAddressFragment().apply {
                this.listener = listener
            }
    }
}
