/*
 * Shows a fixed fraud notice screen from a layout and keeps the user on it.
 */
package com.valriza.pocketpay.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valriza.pocketpay.R

class FraudulentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraudulent)
    }

    /**
     * The empty body never calls super, so pressing Back does nothing.
     */
    override fun onBackPressed() {}
}
