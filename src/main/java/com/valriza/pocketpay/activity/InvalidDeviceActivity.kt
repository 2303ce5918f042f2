/*
 * Shows the invalid-device screen, whose help button builds support attributes, and offers a
 * static launcher that replaces the caller's whole task with this screen.
 */
package com.valriza.pocketpay.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R

class InvalidDeviceActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invalid_device)

        findViewById<View>(R.id.help).setOnClickListener {
            showSupport("InvalidDevice", "User has not a trusted device")
        }
    }

    // Builds the support attributes; they are not passed on anywhere.
    private fun showSupport(screenName: String?, error: String? = null) {
        var attributes: HashMap<String, String>? = null
        if (screenName != null) {
            attributes = HashMap()
            attributes["screen"] = screenName
        }
        // The error is recorded only when a screen name created the map, so showSupport(null, "x")
        // leaves attributes null.
        if (error != null && attributes != null) {
            attributes["lastParseError"] = error
        }
    }

    companion object {

        @JvmStatic
        fun startActivity(activity: FragmentActivity) {
            val intent = Intent(activity, InvalidDeviceActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK; combined,
            // they drop every activity in the current task so this screen starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            // Also finishes the calling activity explicitly.
            activity.finish()
        }
    }
}
