/*
 * Collects a postal address for a card inside a bottom sheet, prefilling it from the current
 * user's saved address and from the zip code of the device's last known location. onCreateDialog
 * subscribes to viewModel.addressEvents, builds the dialog, and once the content is laid out
 * configures the sheet behavior and calls setupViews, which wires field listeners, starts the
 * location check and fills the saved address. A zip lookup goes through viewModel.getDataFromZip
 * and returns as a GetDataFromZipCode event, which stores dataFromZipCode, fills the locality and
 * the neighborhood options. The save button sends buildUserAddress to viewModel.saveAddress, and
 * the result arrives as SaveCardAddressResult. Instances must come from createInstance, because
 * cardId is set only there.
 */
package com.valriza.pocketpay.address.screen

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Dialog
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.addcard.presentation.viewmodel.SaveCardAddressResponseEvent
import com.valriza.pocketpay.addcard.presentation.viewmodel.SaveCardAddressViewModel
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.BottomSheetSaveCardAddressBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.dialog.OptionsDialog
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.dialog.model.SimpleOptionElement
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.signup.presentation.ui.fragment.LocationPermissionActivity
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.user.policy.UserAddressPolicy
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.clearError
import com.valriza.pocketpay.utils.extension.getFirstZPOrBlank
import com.valriza.pocketpay.utils.extension.isGPSNetworkEnabled
import com.valriza.pocketpay.utils.extension.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Acts as the OptionsDialog listener, so the neighborhood picker started in showDialogFragment
 * reports its choice back through onSelected.
 */
class SaveCardAddressBottomSheet : NavigationBottomSheet(), OptionsDialog.OptionsDialogListener {

    /**
     * Assigned only by createInstance; the save button and the success path read it, and reading
     * it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var cardId: String
    internal var dialog: BottomSheetDialog? = null
    private var dialogView: View? = null
    private var lastState: Int? = null
    private var listener: SaveCardAddressListener? = null
    private var _binding: BottomSheetSaveCardAddressBinding? = null
    private val policy: UserAddressPolicy by inject()
    private val viewModel: SaveCardAddressViewModel by viewModel()

    /**
     * Throws once onDestroyView has nulled _binding, so any late event or callback touching the
     * fields must run before that.
     */
    private val binding get() = _binding!!
    /**
     * Holds the neighborhood choices of the last successful lookup; it stays empty until a lookup
     * succeeds, so the picker opens with nothing to choose before then.
     */
    private val neighborhoodsOptions: MutableSet<OptionElement> = mutableSetOf()

    private var locationManager: LocationManager? = null
    /**
     * Becomes true only after a non-empty zip code came from location; while false, every focus
     * gain on the shared-listener fields runs the permission and location check again.
     */
    private var locationWasGot = false
    /**
     * Last successful zip lookup; buildUserAddress takes the locality id and the state and country
     * from it, or empty strings when it is null.
     */
    private var dataFromZipCode: DataFromZipCode? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet itself is the lifecycle owner because no view exists yet at this point;
        // ShowLoader shows the loader, both other handled events end up hiding it, and any other
        // event is ignored.
        viewModel.addressEvents.observe(this) { res ->
            when (res) {
                SaveCardAddressResponseEvent.ShowLoader -> showLoader()
                is SaveCardAddressResponseEvent.GetDataFromZipCode -> processGetDataFromZip(res)
                is SaveCardAddressResponseEvent.SaveCardAddressResult -> processSaveAddress(res)
                else -> {}
            }
        }

        // Inflated without a parent, so the layout params are supplied to setContentView instead.
        _binding = BottomSheetSaveCardAddressBinding.inflate(LayoutInflater.from(requireContext()))

        dialog = BottomSheetDialog(requireContext(), theme)
        dialogView = binding.root

        // Full display height in pixels; the !! throws if the sheet is not attached to an
        // activity.
        val screenHeight = activity?.windowManager?.defaultDisplay?.height!!

        val toolBarHeight = ScreenUtils.convertDpToPixel(60f, context)

        // Height is the display height minus ScreenUtils.convertDpToPixel(60f); if that returns
        // 180 on a 2400 px display, the sheet is 2220 px tall.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight - toolBarHeight).toInt())

        dialog!!.setContentView(dialogView!!, params)

        // Both branches run the same setup; the bottom sheet view and its behavior are only usable
        // after layout, so if layout has not happened yet the setup waits for the first layout
        // change.
        if(ViewCompat.isLaidOut(dialogView!!) && !dialogView!!.isLayoutRequested ) {

            val bottomSheetView = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheetView!!)

            lastState = BottomSheetBehavior.STATE_EXPANDED

            behavior.state = lastState!!

            // With a peek height of 0 a collapsed sheet would show nothing, which is why the
            // callback turns collapsed into hidden.
            behavior.peekHeight = 0

            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                    // a collapsed sheet is hidden, a hidden one dismisses the dialog
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Calls the fragment's own onDismiss with the dialog directly, tying
                            // the hidden state to the fragment's dismiss handling.
                            onDismiss(dialog!!)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // setupViews runs only from here or the layout listener, so listeners and prefill are
            // set up once per created dialog.
            setupViews()
        }
        else {

            dialogView!!.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layout passes, such as the keyboard opening, do not
                    // repeat the setup and register every watcher again.
                    v.removeOnLayoutChangeListener(this)

                    val bottomSheetView = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheetView!!)

                    lastState = BottomSheetBehavior.STATE_EXPANDED

                    behavior.state = lastState!!

                    behavior.peekHeight = 0

                    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {


                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    onDismiss(dialog!!)
                                }
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                                }
                            }

                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })

                    setupViews()
                }
            })
        }

        return dialog!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, events still arriving from the view model would hit binding and throw.
        _binding = null
    }

    private fun processGetDataFromZip(res: SaveCardAddressResponseEvent.GetDataFromZipCode) {
        // On success the result is assumed non-null; the loader is then hidden inside
        // setupNeighborhoods, while a failure only hides it and shows no message.
        if (res.res.isSuccess) {
            res.res.result!!.run {
                dataFromZipCode = this
                binding.etLocality.setText(this.locality.name)
                setupNeighborhoods(this.neighborhoods)
            }
        } else {
            hideLoader()
        }
    }

    private fun processSaveAddress(res: SaveCardAddressResponseEvent.SaveCardAddressResult) {
        hideLoader()

        if (res.res.isSuccess) {
            // The listener is told to refresh before the message appears; OK and dismissing the
            // message both close the sheet, cancel does nothing.
            listener?.needRefreshCards(cardId)

            navCoordinator?.showMessage("\u00a1Felicidades!","Dirección guardada", listener = object : MessageDialog.MessageDialogListener{
                override fun onOkClicked() {
                    dismiss()
                }

                override fun onDismiss() {
                    dismiss()
                }

                override fun onCancelClicked() {

                }
            })

        } else {
            // A failed result is assumed to carry an error; the sheet stays open so the user can
            // retry.
            navCoordinator?.showError(res.res.error!!.errorMessage)
        }
    }

    private fun setupViews() {
        // Shared by the zip, street, exterior and interior fields. On blur the zip field starts a
        // lookup when it holds a valid code, and the three validated fields set the save button
        // from their own check; on focus gain the location check runs again until a zip came from
        // location.
        val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (binding.etZipCode == v) {
                    if(isValidZipCode(binding.etZipCode.text.toString())) {
                        getNeighborhoods(binding.etZipCode.text.toString())
                    }
                }

                if (v == binding.etZipCode) {
                    binding.btnSaveAddress.isEnabled = isValid("zipCode")
                } else if (v == binding.etStreet) {
                    binding.btnSaveAddress.isEnabled = isValid("street")
                } else if (v == binding.etExtNum) {
                    binding.btnSaveAddress.isEnabled = isValid("extNumber")
                }
            } else {
                if (!locationWasGot)
                    checkPermissionForLocation()
            }
        }

        binding.etZipCode.onFocusChangeListener = onFocusChangeListener
        binding.etStreet.onFocusChangeListener = onFocusChangeListener
        binding.etExtNum.onFocusChangeListener = onFocusChangeListener
        binding.etIntNum.onFocusChangeListener = onFocusChangeListener

        // Each watcher first validates the whole form, which updates every error label, then
        // validates its own field again; both calls set the save button.
        binding.etZipCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("zipCode")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etStreet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("street")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etExtNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("extNumber")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etNeighborhood.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid()
                isValid("neighborhood")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The neighborhood field has only this listener; focusing it opens the picker with the
        // current options and tag 1, which comes back unused in onSelected and onDismiss.
        binding.etNeighborhood.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDialogFragment(
                    OptionsDialog.createInstance(
                        neighborhoodsOptions,
                        getString(R.string.neighborhood),
                        1
                    )
                )
            } else {
                isValid("neighborhood")
            }
        }

        // Each setText(null) fires the field's watcher, so errors are recomputed while clearing;
        // the final call settles all labels and the button on the empty form.
        dialogView!!.findViewById<AppCompatTextView>(R.id.tv_clear_address).setOnClickListener{
            binding.etZipCode.setText(null)
            binding.etStreet.setText(null)
            binding.etLocality.setText(null)
            binding.etNeighborhood.setText(null)
            binding.etExtNum.setText(null)
            binding.etIntNum.setText(null)
            binding.btnSaveAddress.isEnabled = isValid()
        }

        binding.btnSaveAddress.setOnClickListener {
            // Sends the fields exactly as they are now, with ids from the last lookup.
            viewModel.saveAddress(buildUserAddress(),cardId)
        }

        // The coroutine started here suspends on the IO call, so the saved address below is filled
        // first, and a non-empty zip from location later overwrites the zip field and starts a new
        // lookup.
        checkPermissionForLocation()

        // fill user address
        accountManager.currentUser.address?.let {
            setAddress(it)
        }
    }

    private fun showDialogFragment(dialog: OptionsDialog) {
        // Assumes the host is a BaseActivity and throws ClassCastException otherwise; hiding the
        // keyboard keeps it from covering the picker.
        val activity = activity as BaseActivity
        activity.window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Sets the target so the picker can call onSelected and onDismiss on this sheet.
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, "com.valriza.pocketpay.dialog.OptionsDialog")
    }

    private fun setupNeighborhoods(neighborhoods: List<String>) {
        // Cleared first so options from a previous zip code do not stay next to the new ones.
        neighborhoodsOptions.clear()
        neighborhoods.forEach {
            neighborhoodsOptions.add(
                SimpleOptionElement(it, false)
            )
        }
        hideLoader()
    }

    private fun isValidZipCode(value: String): Boolean{
        // Requires five characters that parse as a number: "06700" passes, "0670" fails on length
        // and "0670A" fails on parsing.
        return value.toDoubleOrNull() != null && value.length == 5
    }

    private fun checkPermissionForLocation(){
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is the only step taken without permission; this method does not look up
            // a location on that path.
            requestPermissions(
                arrayOf(ACCESS_FINE_LOCATION),
                431
            )
        } else {
            // The code is located off the main thread; what follows runs back on it. The sheet
            // has no view of its own (its content is the dialog's), so the sheet's lifecycle holds it.
            lifecycleScope.launch {
                val cp: String = withContext(Dispatchers.IO) { getCurrentZipCode() }

                // Empty means no location, no geocoder match or a caught exception, and then the
                // fields are left as they are.
                if(cp.isNotEmpty()) {
                    locationWasGot = true
                    binding.etZipCode.setText(cp)
                    // Clearing focus can run the shared blur branch, which itself starts a lookup
                    // for a valid code before the explicit call below.
                    binding.etZipCode.clearFocus()
                    getNeighborhoods(cp)
                    binding.etStreet.requestFocus()
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher; any exception yields "". The GPS last known fix is preferred,
     * then the best fix among enabled providers, and the zip code comes from the first geocoder
     * result or blank.
     */
    private fun getCurrentZipCode(): String {
        return try {
            var cp = ""
            locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (locationManager?.isGPSNetworkEnabled() == true) {
                var location: Location? =
                    locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location == null) {
                    location = getLastKnownLocation()
                }
                location?.let {
                    cp = Geocoder(requireContext(), Locale.getDefault()).getFirstZPOrBlank(it.latitude, it.longitude)
                }
            } else {
                // When the check fails, the location activity is opened and "" is returned.
                LocationPermissionActivity.startActivity(requireActivity())
            }
            cp
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Picks the fix with the smallest accuracy radius: with fixes of 40 m and 12 m the 12 m one
     * wins; providers without a fix are skipped, and null comes back when none has one.
     */
    private fun getLastKnownLocation(): Location? {
        val providers: List<String> = locationManager!!.getProviders(true)

        var bestLocation: Location? = null

        for (provider in providers) {
            val l = locationManager!!.getLastKnownLocation(provider) ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    private fun getNeighborhoods(zipCode: String){
        // Blank codes are never sent to the view model.
        if(zipCode.isNotBlank()) {
            viewModel.getDataFromZip(zipCode)
        }
    }

    private fun buildUserAddress(): UserAddress {
        val zipCode = binding.etZipCode.text.toString()
        val street = binding.etStreet.text.toString()
        val extNum = binding.etExtNum.text.toString()
        val intNum = binding.etIntNum.text.toString()
        val neighborhood = binding.etNeighborhood.text.toString()
        val locality = binding.etLocality.text.toString()

        // The locality name comes from the field, but its id comes from the lookup, so the two can
        // differ if the field was edited.
        val localityId = dataFromZipCode?.locality?.id ?: ""

        val stateName = dataFromZipCode?.state?.name ?: ""
        val stateId = dataFromZipCode?.state?.id ?: ""

        val countryName = dataFromZipCode?.country?.name ?: ""
        val countryId = dataFromZipCode?.country?.id ?: ""

        return UserAddress(
            zipCode, street, extNum, intNum, neighborhood, locality, localityId, stateName, stateId, countryName, countryId
        )
    }

    /**
     * The policy returns a map from field key to error text. With no field every one of the four
     * labels is updated; with a field only that label is updated, and an unknown key updates none.
     * The save button follows the overall result in every case.
     */
    private fun isValid(field: String? = null): Boolean{
        val res = policy.isValid(buildUserAddress())

        if(res.hasError){
            // If the policy reports an error without a map, no label changes, but the button is
            // still disabled.
            res.result?.run {
                if(field == null || field == "zipCode"){
                    this["zipCode"]?.let{
                        binding.layoutZipCode.error = it
                    }?: binding.layoutZipCode.clearError()
                }

                if(field == null || field == "street"){
                    this["street"]?.let{
                        binding.layoutStreet.error = it
                    }?: binding.layoutStreet.clearError()
                }

                if(field == null || field == "extNumber"){
                    this["extNumber"]?.let{
                        binding.layoutExtNum.error = it
                    }?: binding.layoutExtNum.clearError()
                }

                if(field == null || field == "neighborhood"){
                    this["neighborhood"]?.let{
                        binding.layoutNeighborhood.error = it
                    }?: binding.layoutNeighborhood.clearError()
                }
            }
        }
        else{
            clearAllErrors()
        }

        binding.btnSaveAddress.isEnabled = res.isSuccess

        return res.isSuccess
    }

    /**
     * The interior number has no error label, so it is not handled here.
     */
    private fun clearAllErrors(){
        binding.layoutZipCode.clearError()
        binding.layoutStreet.clearError()
        binding.layoutExtNum.clearError()
        binding.layoutNeighborhood.clearError()
    }

    private fun setAddress(address: UserAddress){
        // Each setText fires that field's watcher and validation; errors are then cleared and the
        // button is forced on, whatever those checks returned.
        binding.etZipCode.setText(address.zipCode)
        binding.etStreet.setText(address.street)
        binding.etLocality.setText(address.municipalityName)
        binding.etNeighborhood.setText(address.neighborhood)
        binding.etExtNum.setText(address.externalNumber)
        binding.etIntNum.setText(address.internalNumber)

        // Shows the clear link only once a saved address has been filled.
        dialogView!!.findViewById<AppCompatTextView>(R.id.tv_clear_address)?.visible()

        clearAllErrors()

        binding.btnSaveAddress.isEnabled = true
    }

    override fun onDismiss(tag: Int) {

    }

    override fun onSelected(optionElement: OptionElement, tag: Int) {
        // Setting the text fires the neighborhood watcher, which revalidates the form.
        binding.etNeighborhood.setText(optionElement.title)
    }

    companion object{
        private const val FRAGMENT_REQUEST_CODE = 158

        /**
         * The only place that sets cardId and listener, so sheets must be created here rather than
         * with the bare constructor.
         */
        @JvmStatic
        fun createInstance(
            cardId: String,
            listener: SaveCardAddressListener
        ): SaveCardAddressBottomSheet {
            val sheet = SaveCardAddressBottomSheet()
            sheet.cardId = cardId
            sheet.listener = listener
            return sheet
        }
    }
}
