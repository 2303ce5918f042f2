/*
 * Signup fragment that obtains the device's current location and reports the outcome to its host
 * through UserLocationPermissionListener. Each continue attempt asks SwapLocationManager for a
 * location. On success, the Location is stored and true is reported. A missing fix opens a GPS
 * dialog, a missing permission goes through a denial counter that can open the app settings, and
 * any other error shows a dialog through LoaderActivity. Flags set before leaving for settings
 * make onResume repeat the request, and getUserLocation works only after a success.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.databinding.FragmentUserLocationPermissionBinding
import com.valriza.pocketpay.location.CurrentLocationError
import com.valriza.pocketpay.location.SwapLocationManager
import com.valriza.pocketpay.location.SwapLocationRequestResult
import com.valriza.pocketpay.location.dialog.RequestLocationDialog
import com.valriza.pocketpay.location.dialog.RequestLocationDialogListener
import com.valriza.pocketpay.location.dialog.RequestLocationDialogMode
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment
import org.koin.android.ext.android.inject

class UserLocationPermissionFragment : Fragment(), ValidFragment {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentUserLocationPermissionBinding? = null

    private val binding get() = _binding!!

    private val swapLocationManager: SwapLocationManager by inject()

    /**
     * Assigned in onAttach, so the location callbacks can report without a null check.
     */
    private lateinit var listener: UserLocationPermissionListener

    /**
     * Counts NoPermissions failures and is never reset, so the settings branch stays reachable for
     * the fragment's lifetime.
     */
    private var locationDeniedCount = 0

    private var isFirstVisible: Boolean = true

    private var comeFromSettings = false

    private var comeFromAppSettings = false

    private var location: Location? = null

    var shouldItShow = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects a host that cannot receive results before any location request can run.
        if (context !is UserLocationPermissionListener) {
            throw ClassCastException("The context does not implement UserLocationPermissionListener")
        }

        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentUserLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Retry the location request after returning from the system settings
        if (comeFromSettings) {
            comeFromSettings = false
            onClickContinueButton()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held by the fragment.
        _binding = null
    }

    fun getUserLocation() : UserLocation {
        // Throws if no Success has been stored yet. The doubles become plain strings, so 51.5
        // becomes "51.5".
        return UserLocation(latitude = location!!.latitude.toString(), longitude = location!!.longitude.toString())
    }

    fun onClickContinueButton() {
        // The result arrives in a callback, and each branch either reports to the listener, leaves
        // for settings, or shows a dialog.
        swapLocationManager.getCurrentLocation {
            when(it) {
                is SwapLocationRequestResult.Failure -> {
                    when(it.error) {
                        CurrentLocationError.NoLocation -> {
                            turnGPSOn()
                        }
                        CurrentLocationError.NoPermissions -> {
                            handleNoPermission()
                        }
                        else -> {
                            (requireActivity() as LoaderActivity).showErrorDialog(message = getString(R.string.location_error))
                        }
                    }
                }
                is SwapLocationRequestResult.Success -> {
                    // Stored before reporting, so a listener that calls getUserLocation right away
                    // sees this fix.
                    location = it.location
                    listener.onValidLocation(true)
                }
            }
        }
    }

    // Second denial reports an invalid location; later denials open the app settings
    private fun handleNoPermission() {
        // The count holds earlier denials, because it is increased after this check. The first
        // denial does nothing, the second reports false, and the third and later open settings,
        // unless the request follows a return from the app settings, which reports false instead.
        val returnedFromAppSettings = comeFromAppSettings
        comeFromAppSettings = false
        if (locationDeniedCount > 1 && !returnedFromAppSettings) {
            goToSettings()
        } else if (locationDeniedCount >= 1) {
            listener.onValidLocation(false)
        }
        locationDeniedCount += 1
    }

    private fun turnGPSOn() {
        RequestLocationDialog.newInstance(RequestLocationDialogMode.ActivateGPSRequest, object:
            RequestLocationDialogListener {
            override fun onActivate() {
                // Set before leaving, so onResume repeats the request once the user comes back
                // from the location settings.
                comeFromSettings = true
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }).show(parentFragmentManager, null)
    }

    private fun goToSettings() {
        // Set before leaving so that onResume retries the request; a denial on that retry
        // reports false instead of reopening the settings.
        comeFromSettings = true
        comeFromAppSettings = true
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's package name opens this app's own details page.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun youAreVisibleNow() {
        // This only clears the flag; no other behavior depends on visibility here.
        if (isFirstVisible) {
            isFirstVisible = false
        }
    }

    /**
     * Always true, whether or not a location has been obtained.
     */
    override fun isValid() = true
}
