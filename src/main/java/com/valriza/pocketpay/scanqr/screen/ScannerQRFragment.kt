/*
 * Shows a camera preview that decodes QR codes and reports the first text read as a screen event.
 * When camera permission is missing, it hides the camera frame, shows a panel that opens this
 * app's system settings page, and requests the permission. onResume rechecks the permission each
 * time, so a later grant brings the camera up through setupQR, and onPause stops the camera under
 * the same check.
 */
package com.valriza.pocketpay.scanqr.screen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent

class ScannerQRFragment : NavigationFragment(), QRCodeReaderView.OnQRCodeReadListener {


    companion object {
        /**
         * Request code that tags the camera permission request.
         */
        private const val GRANT_PERMISION_CAMERA = 1210
    }

    /**
     * Stays null until setupQR runs, which happens only once permission is held; onResume checks
     * it to decide whether setup is still needed.
     */
    private var qrCodeReaderView: QRCodeReaderView? = null

    private fun isCameraGranted(): Boolean = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun getScreen(): ScreenEvent {
        return ScannerQRFragmentName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_scanner_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isCameraGranted()) {
            view.findViewById<View>(R.id.camera_frame).visibility = View.GONE
            view.findViewById<View>(R.id.frame_no_permission).visibility = View.VISIBLE
            view.findViewById<View>(R.id.frame_no_permission).setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI points the settings screen at this app's details page, where the
                // user can grant the camera.
                intent.data = Uri.fromParts("package", activity!!.packageName, null)
                startActivity(intent)
            }
            // Returning here skips setupQR, so the reader is never bound without permission;
            // onResume sets it up once permission is granted.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), GRANT_PERMISION_CAMERA)
            return
        }
        setupQR()
    }

    override fun onQRCodeRead(text: String, points: Array<PointF>) {
        // The camera is stopped first so the decoder does not report the same code again while the
        // event is handled.
        qrCodeReaderView!!.stopCamera()
        val bundle = Bundle()
        // The analytics event is ContactSelected, tagged with type qr so it can be told apart from
        // other ways of choosing a contact.
        bundle.putString("type", "qr")
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ContactSelected, bundle)
        postScreenEvent(ScannerQRFragmentEvent.OnQRScanned(text))
    }

    override fun onResume() {
        super.onResume()
        if (isCameraGranted()) {
            view!!.findViewById<View>(R.id.camera_frame).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.frame_no_permission).visibility = View.GONE

            // This covers permission that was missing at onViewCreated and granted afterwards.
            if (qrCodeReaderView == null) {
                setupQR()
            }
            qrCodeReaderView!!.startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // This uses the same check as onResume, which is where the reader is created and started,
        // so the reader is set up whenever this runs after a resume.
        if (isCameraGranted()) {
            qrCodeReaderView!!.stopCamera()
        }
    }

    private fun setupQR(){
        // view!! means setupQR may only run once the view exists, as it does in onViewCreated and
        // onResume.
        qrCodeReaderView = view!!.findViewById<QRCodeReaderView>(R.id.qrdecoderview)
        qrCodeReaderView!!.setOnQRCodeReadListener(this)
        // Use this function to enable/disable decoding
        qrCodeReaderView!!.setQRDecodingEnabled(true)
        // Use this function to change the autofocus interval
        qrCodeReaderView!!.setAutofocusInterval(2000L)
        // Use this function to enable/disable Torch
        qrCodeReaderView!!.setTorchEnabled(true)
        // Use this function to set back camera preview
        qrCodeReaderView!!.setBackCamera()

    }
}
