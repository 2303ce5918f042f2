/*
 * Shows a screen that gets the READ_CONTACTS permission and reports the outcome to its caller as a
 * RESULT_OK result whose boolean extra says whether access was granted. It works in one of two
 * modes, chosen by whether the explanation extra is present in the launching intent. In the normal
 * mode, each onPostResume asks the system for the permission, and onRequestPermissionsResult sets
 * the result and closes the screen. In explanation mode, it never asks; a button opens the app's
 * system settings, and the screen finishes only when a later resume finds the permission granted.
 */
package com.valriza.pocketpay.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R

class AskPermissionContactActivity : BaseActivity() {

    companion object {
        /**
         * Extra holding the caller's own code; it is echoed back in the result only when
         * permission is granted.
         */
        const val KEY_REQUEST_CODE = "AskPermissionContactActivity.KEY_REQUEST_CODE"
        val EXTRA_PERMISSION_RESULT = "AskPermissionContactActivity.EXTRA_PERMISSION_RESULT"
        /**
         * Public code for callers to use with startActivityForResult; nothing in this file reads
         * it.
         */
        val ASK_PERMISSION_CODE = 10

        private val MY_PERMISSIONS_REQUEST_READ_CONTACTS = 102
        private val KEY_EXPLAIN_PERMISSION = "KEY_EXPLAIN_PERMISSION"

        private val TAG = "AskPermissionActivity"

        /**
         * The result returns to the fragment's onActivityResult under the given code, because the
         * fragment, not an activity, starts it.
         */
        fun startActivityForExplanation(obtainableFragment: Fragment, code: Int) {
            val intent = Intent(obtainableFragment.context, AskPermissionContactActivity::class.java)
            // Only the presence of this extra matters later, since onCreate and onPostResume test
            // it with hasExtra and ignore its value.
            intent.putExtra(KEY_EXPLAIN_PERMISSION, true)
            obtainableFragment.startActivityForResult(intent, code)
        }
    }

    private var requestCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_permission_contact)

        // A missing extra gives 0 here, so the field's initial -1 is always replaced.
        requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0)

        // Explanation mode swaps the text and shows a button that opens this package's settings
        // page, where the user can grant access by hand.
        if (intent.hasExtra(KEY_EXPLAIN_PERMISSION)) {
            /*make button open the application settings*/
            findViewById<TextView>(R.id.title_text).setText(R.string.contact_explanation_swap)
            findViewById<View>(R.id.text_description).visibility = View.GONE
            findViewById<View>(R.id.button_ok).visibility = View.VISIBLE
            findViewById<View>(R.id.button_ok).setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        }
    }


    /**
     * This runs on every resume, including the return from the settings screen or the permission
     * dialog. That is how explanation mode sees a permission granted outside the app.
     */
    override fun onPostResume() {
        super.onPostResume()

        /*checking if contacts permission granted*/
        val write = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        if (write == PackageManager.PERMISSION_GRANTED) {
            runOnUiThread {
                val intent = Intent()
                intent.putExtra(EXTRA_PERMISSION_RESULT, true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        /*if intent are DetailsSettings then stay otherwise ask permission*/
        if (!intent.hasExtra(KEY_EXPLAIN_PERMISSION)) {
            ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS
            )
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val intent = Intent()
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_READ_CONTACTS -> {
                // An empty grantResults, which happens when the request is interrupted, counts as
                // a denial.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    intent.putExtra(EXTRA_PERMISSION_RESULT, true)
                    intent.putExtra(KEY_REQUEST_CODE, this.requestCode)
                } else intent.putExtra(EXTRA_PERMISSION_RESULT, false)
                setResult(Activity.RESULT_OK, intent)
            }
        }
        // Runs for any request code, so even an unmatched code closes the screen, and no result is
        // set in that case.
        finish()
    }
}
