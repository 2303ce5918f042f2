/*
 * Collects a postal address for identity validation and tries to prefill it from the device's
 * location. Location access is checked first, and on grant the last known position is geocoded to
 * a zip code on Dispatchers.IO. That zip code is sent to the view model, whose events (observed in
 * onCreate) fill the locality and the neighborhood choices shown in an OptionsDialog. The footer
 * button validates the fields through UserAddressPolicy, marks per-field errors, and posts
 * SaveAddress. A successful save emits OnAddressSaved as a screen event.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateIdentityAddressBinding
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.OptionsDialog.Companion.createInstance
import com.valriza.pocketpay.dialog.OptionsDialog.OptionsDialogListener
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.presentation.ui.fragment.LocationPermissionActivity
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.getFirstZPOrBlank
import com.valriza.pocketpay.utils.extension.isGPSNetworkEnabled
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityAddressRequestEvent
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityAddressResponseEvent
import com.valriza.pocketpay.validateIdentity.viewmodel.ValidateIdentityAddressViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidateIdentityAddressFragment
    : ToolbarFragment(),
    OptionsDialogListener {

    // Non-null only between onCreateView and onDestroyView; reading binding outside that window
    // throws through the !! in the getter.
    var _binding: FragmentValidateIdentityAddressBinding? = null
    val binding: FragmentValidateIdentityAddressBinding get() = _binding!!

    // Becomes true only once a non-empty zip code was found from location; until then, focus gains
    // on the form fields retry the location lookup.
    private var locationWasGot = false
    // Result of the last successful zip lookup; buildUserAddress takes the locality, state and
    // country ids from it, and a failed lookup leaves the previous value in place.
    private var dataFromZipCode: DataFromZipCode? = null
    // Assigned in getCurrentZipCode and read by getLastKnownLocation, which relies on that
    // assignment having happened first.
    private var locationManager: LocationManager? = null
    // Kept on the fragment rather than the view, so the analytics event is logged once per
    // fragment instance even when the view is recreated.
    private var isFirstVisible = true

    private val viewModel: ValidateIdentityAddressViewModel by viewModel()
    private val policy: UserAddressPolicy by inject()

    // The same set instance is handed to the dialog, and setupNeighborhoods refills it in place
    // after each zip lookup.
    private var neighborhoodsOptions: MutableSet<OptionElement> = mutableSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so events are delivered from onCreate
        // onward rather than per view.
        viewModel.events.observe(this) {

            when (it) {
                ValidateIdentityAddressResponseEvent.ShowLoading -> showLoader()
                is ValidateIdentityAddressResponseEvent.AddressSaved -> {
                    hideLoader()
                    // The failure branch assumes error is present whenever isSuccess is false.
                    if (it.res.isSuccess) {
                        postScreenEvent(ValidateIdentityAddressFragmentEvent.OnAddressSaved)
                    } else {
                        showError(
                            getString(R.string.ups_with_out_emoji),
                            it.res.error!!.errorMessage
                        )
                    }
                }
                is ValidateIdentityAddressResponseEvent.GetDataFromZipCode -> {
                    // On success the loader is hidden at the end of setupNeighborhoods; on failure
                    // it is hidden here, and the previous locality and neighborhoods stay on
                    // screen.
                    if (it.res.isSuccess) {
                        dataFromZipCode = it.res.result!!
                        binding.etLocality.setText(dataFromZipCode?.locality?.name)
                        setupNeighborhoods(dataFromZipCode!!.neighborhoods)
                    } else {
                        hideLoader()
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
        _binding =
            FragmentValidateIdentityAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // setupViews runs on every view creation, but the analytics event fires only the first
        // time.
        if (isFirstVisible) {
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpAddress)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // The tag is ignored because this fragment opens only one options dialog, the neighborhood
    // list with tag 1.
    override fun onSelected(optionElement: OptionElement, tag: Int) {
        binding.etNeighborhood.setText(optionElement.title)
    }

    private fun setupViews() {
        // Shared by the zip, street and both number fields. When a field loses focus, only the zip
        // field triggers a lookup, e.g. leaving it with "01234" posts a request while "1234" does
        // not. When any of the four gains focus, location is retried while no zip code has been
        // obtained yet.
        val focusChangeListener = OnFocusChangeListener { editText, hasFocus ->
            if (!hasFocus) {
                if (binding.etZipCode == editText && isValidZipCode(binding.etZipCode.text.toString())
                ) {
                    getNeighborhoods(binding.etZipCode.text.toString())
                }
            } else {
                if (!locationWasGot) {
                    checkPermissionForLocation()
                }
            }
        }
        binding.etZipCode.onFocusChangeListener = focusChangeListener
        binding.etStreet.onFocusChangeListener = focusChangeListener
        binding.etExtNum.onFocusChangeListener = focusChangeListener
        binding.etIntNum.onFocusChangeListener = focusChangeListener

        // Opening the dialog on focus gain lets the neighborhood be picked from the list of the
        // last looked-up zip code; the selection returns through onSelected.
        binding.etNeighborhood.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDialogFragment(
                    createInstance(
                        neighborhoodsOptions,
                        getString(R.string.neighborhood),
                        1
                    )
                )
            }
        }

        binding.layoutFooter.btnFooterAction.setOnClickListener {
            clickAction()
        }

        // First location attempt; later attempts come from focus gains through the shared
        // listener.
        checkPermissionForLocation()
    }

    private fun showDialogFragment(dialogFragment: OptionsDialog) {
        (activity!! as BaseActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The target fragment is how the dialog reaches this fragment's onSelected and onDismiss.
        dialogFragment.setTargetFragment(this, 0)
        dialogFragment.show(parentFragmentManager, OptionsDialog::class.java.name)
    }

    // Clears before adding, so the dialog never mixes neighborhoods from two different zip codes.
    private fun setupNeighborhoods(neighborhoods: List<String>) {
        neighborhoodsOptions.clear()
        neighborhoods.forEach {
            neighborhoodsOptions.add(SimpleOptionElement(it, false))
        }
        hideLoader()
    }

    // Requires exactly five characters that parse as a number, e.g. "01234" passes, "1234" and
    // "12a45" fail.
    private fun isValidZipCode(zipCode: String) =
        zipCode.toDoubleOrNull() != null && zipCode.length == 5

    //location stuff

    private fun checkPermissionForLocation() {
        // Without permission a request is made and the outcome arrives in
        // onRequestPermissionsResult under LOCATION_PERMISSION.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION)
        } else {
            // The zip is located off the main thread. locationWasGot is set before the focus
            // changes below, so the focus-gain on etStreet does not call checkPermissionForLocation
            // again.
            viewLifecycleOwner.lifecycleScope.launch {
                val zipCode = withContext(Dispatchers.IO) { getCurrentZipCode() }
                // An empty result means no zip could be resolved; locationWasGot stays false so
                // the next focus gain tries again.
                if (zipCode.isNotEmpty()) {
                    locationWasGot = true
                    binding.etZipCode.setText(zipCode)
                    binding.etZipCode.clearFocus()
                    getNeighborhoods(zipCode)
                    binding.etStreet.requestFocus()
                }
            }
        }
    }

    // Runs on Dispatchers.IO. The GPS fix is preferred, falling back to the most accurate fix
    // among enabled providers. The result is blank when there is no fix, the geocoder finds
    // nothing, or anything throws.
    private fun getCurrentZipCode(): String {
        var result = ""
        try {
            locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager?.let { manager ->
                if (manager.isGPSNetworkEnabled()) {
                    (manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        ?: getLastKnownLocation())?.run {
                        result = Geocoder(requireContext(), Locale.getDefault())
                            .getFirstZPOrBlank(latitude, longitude)
                    }
                } else {
                    // When location services are off, no zip is produced and the user is sent to
                    // LocationPermissionActivity instead.
                    LocationPermissionActivity.startActivity(requireActivity())
                }
            }
        } catch (e: Exception) {
            // Any failure while resolving the location leaves the zip code blank
        }
        return result
    }

    // Compares each enabled provider's last fix by accuracy radius, where smaller is better: with
    // fixes of 50 m and 12 m, the 12 m fix wins. Providers without a fix are skipped, and null is
    // returned when none has one.
    private fun getLastKnownLocation(): Location? {
        val providers = locationManager!!.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = locationManager!!.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    // A blank zip code, as returned when location fails, sends no request.
    private fun getNeighborhoods(zipCode: String) {
        if (zipCode.isNotBlank()) {
            viewModel.postEvent(ValidateIdentityAddressRequestEvent.GetDataFromZipCode(zipCode))
        }
    }

    // ====================================================================
    // ===> Save Address =====================================================
    // ====================================================================

    //RequestPermissionsResultCallback
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Acts only when the location request was granted. Here only the neighborhood lookup runs:
        // the zip field is not filled and locationWasGot stays false.
        if (requestCode == LOCATION_PERMISSION && grantResults.isNotEmpty() && grantResults[0] ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The zip code is resolved on Dispatchers.IO and the view model request is posted
            // after returning to the main thread.
            viewLifecycleOwner.lifecycleScope.launch { getNeighborhoods(withContext(Dispatchers.IO) { getCurrentZipCode() }) }
        }
    }

    // Reads the current field text at call time, so each call reflects the latest edits.
    private fun buildUserAddress(): UserAddress {
        val zipCode = binding.etZipCode.text.toString()
        val street = binding.etStreet.text.toString()
        val externalNumber = binding.etExtNum.text.toString()
        val internalNumber = binding.etIntNum.text.toString()
        val neighborhood = binding.etNeighborhood.text.toString()
        val locality = binding.etLocality.text.toString()
        // The ids and state and country names exist only after a successful zip lookup; otherwise
        // they are empty strings.
        val localityId = dataFromZipCode?.locality?.id ?: ""
        val state = dataFromZipCode?.state?.name ?: ""
        val stateId = dataFromZipCode?.state?.id ?: ""
        val country = dataFromZipCode?.country?.name ?: ""
        val countryId = dataFromZipCode?.country?.id ?: ""

        return UserAddress(
            zipCode,
            street,
            externalNumber,
            internalNumber,
            neighborhood,
            locality,
            localityId,
            state,
            stateId,
            country,
            countryId
        )
    }

    // Field errors are updated only when the policy reports errors. Each of the four mapped keys
    // either sets its layout's error or clears it, and the return value comes from isSuccess, not
    // from the map.
    private fun isValid(): Boolean {
        val res = policy.isValid(buildUserAddress())
        if (res.hasError) {
            res.result?.let {
                it["zipCode"]?.let { error ->
                    binding.layoutZipCode.error = error
                } ?: run {
                    binding.layoutZipCode.clearError()
                }
                it["street"]?.let { error ->
                    binding.layoutStreet.error = error
                } ?: run {
                    binding.layoutStreet.clearError()
                }
                it["extNumber"]?.let { error ->
                    binding.layoutExtNum.error = error
                } ?: run {
                    binding.layoutExtNum.clearError()
                }
                it["neighborhood"]?.let { error ->
                    binding.layoutNeighborhood.error = error
                } ?: run {
                    binding.layoutNeighborhood.clearError()
                }
            }
        }
        return res.isSuccess
    }

    // The address is rebuilt for the request after validation, so the saved data matches the
    // fields that were just checked.
    private fun clickAction() {
        if (isValid()) {
            viewModel.postEvent(ValidateIdentityAddressRequestEvent.SaveAddress(address = buildUserAddress()))
        }
    }

    // Identifies this screen to the navigation layer that ToolbarFragment uses.
    override fun getScreen(): ScreenEvent =
        ValidateIdentityAddressFragmentName

    // Dismissing the neighborhood dialog without choosing leaves the field unchanged.
    override fun onDismiss(tag: Int) {
    }

    companion object {
        /**
         * Request code shared by requestPermissions and onRequestPermissionsResult to recognise
         * this permission request.
         */
        const val LOCATION_PERMISSION = 431
    }
}
