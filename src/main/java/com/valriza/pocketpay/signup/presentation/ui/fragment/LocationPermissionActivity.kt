/*
 * Shows a screen that asks for fine location permission and closes itself once the permission is
 * granted. Continue either requests the permission or, after a denial, opens the app's system
 * settings page. A grant is detected either in the permission dialog result or on a later resume.
 * Two flags, firstResume and errorHasBeenShowed, decide which of these paths runs.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.databinding.ActivityLocationPermissionBinding

class LocationPermissionActivity : AppCompatActivity() {

    private var _binding: ActivityLocationPermissionBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays true only until the first onResume, so the screen does not re-check the permission
     * before the user has seen it.
     */
    private var firstResume = true
    /**
     * Once true, Continue opens the app's settings page instead of asking again.
     */
    private var errorHasBeenShowed = false
    companion object {
        private const val LOCATION_PERMISSION = 1

        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LocationPermissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // A later resume, such as returning from the settings page, finishes the activity through
        // checkPermissionForLocation when the permission is now granted; a resume while it is
        // still denied does nothing.
        if (!firstResume && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            checkPermissionForLocation()
        }
        firstResume = false
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    private fun setupViews() {
        binding.includeLayout.btnContinue.setOnClickListener { clickContinue() }
        binding.includeLayout.ivClose.setOnClickListener { finish() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // An empty grantResults array, such as from an interrupted request, is handled the
            // same as a denial.
            LOCATION_PERMISSION -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finish()
            } else {
                screenForAccessDenied()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun screenForAccessDenied() {
        errorHasBeenShowed = true
        binding.includeLayout.tvTitle.text = "Error"
        binding.includeLayout.tvSubtitle.text = "Error!"
        binding.includeLayout.tvMessage.text = "Mensaje de error!"
    }

    private fun checkPermissionForLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under LOCATION_PERMISSION.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION)
        } else {
            finish()
        }
    }

    private fun clickContinue() {
        if (errorHasBeenShowed) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Pointing the intent at this package's URI opens this app's details page, where the
            // user can grant the permission by hand.
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            this.startActivityForResult(intent, 0)
        } else {
            checkPermissionForLocation()
        }
    }
}
