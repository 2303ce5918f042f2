/*
 * Runs a camera screen that decodes a QR code and returns its text to the caller as an activity
 * result. A caller launches it with startActivityForResultQR, then reads the text under KEY_TEXT
 * when the request code is KEY_CODE_RESULT and the result is RESULT_OK. If camera permission is
 * missing, onCreate shows a panel that opens the app's settings and requests the permission.
 * onResume checks the permission again and builds the reader if it does not exist yet, so granting
 * the permission and coming back starts the camera. onPause stops the camera only when the
 * permission is held, matching onResume.
 */
package com.valriza.pocketpay.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents

class ScannerQRActivity : BaseActivity(), QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Stays null until setupQR runs, which happens only once camera permission is granted;
     * onResume, onPause and onQRCodeRead dereference it with !!.
     */
    private var qrCodeReaderView: QRCodeReaderView? = null
    companion object {
        val KEY_TEXT = "com.valriza.pocketpay.activity.KEY_TEXT"
        val KEY_CODE_RESULT = 200
        private val GRANT_PERMISION_CAMERA = 1210
        fun startActivityForResultQR(activity : FragmentActivity) {
            activity.startActivityForResult(Intent(activity, ScannerQRActivity::class.java), KEY_CODE_RESULT)
        }
    }

    private fun isCameraGranted() : Boolean {
        return ContextCompat.checkSelfPermission(this,
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner_qr)
        if (!isCameraGranted()){
            findViewById<View>(R.id.camera_frame).visibility = View.GONE
            findViewById<View>(R.id.frame_no_permission).visibility = View.VISIBLE
            // Opens the app's system settings so the user can grant the camera permission
            findViewById<View>(R.id.frame_no_permission).setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CAMERA),
                GRANT_PERMISION_CAMERA)
            // Returning here skips setupQR and leaves the reader null; onResume builds it once the
            // permission check passes.
            return
        }
        setupQR()
    }

    private fun setupQR() {
        qrCodeReaderView = findViewById<View>(R.id.qrdecoderview) as QRCodeReaderView
        qrCodeReaderView!!.setOnQRCodeReadListener(this)
        qrCodeReaderView!!.setQRDecodingEnabled(true)
        qrCodeReaderView!!.setAutofocusInterval(2000L)
        qrCodeReaderView!!.setTorchEnabled(true)
        qrCodeReaderView!!.setBackCamera()
    }

    /**
     * Stops the camera first, then returns the decoded text with RESULT_OK and logs a
     * ContactSelected event tagged with type "qr" before finishing.
     */
    override fun onQRCodeRead(text: String, points: Array<PointF>) {
        qrCodeReaderView!!.stopCamera()
        val intent = Intent()
        intent.putExtra(KEY_TEXT, text)
        setResult(Activity.RESULT_OK, intent)
        val bundle = Bundle()
        bundle.putString("type", "qr")

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ContactSelected, bundle)
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (!isCameraGranted()) return
        findViewById<View>(R.id.camera_frame).visibility = View.VISIBLE
        findViewById<View>(R.id.frame_no_permission).visibility = View.GONE
        // Covers a permission that was denied in onCreate and granted later, when the reader was
        // never built.
        if (qrCodeReaderView == null ) setupQR()
        qrCodeReaderView!!.startCamera()
    }

    override fun onPause() {
        super.onPause()
        if (!isCameraGranted()) return
        qrCodeReaderView!!.stopCamera()
    }
}
