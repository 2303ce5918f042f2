/*
 * Application that runs DigitalAccountSetup().setup() at process start and exposes fixed token and
 * refresh-token strings.
 */
package com.ixvavex.digitalaccount

import android.app.Application

import com.valriza.pocketpay.digitalaccount.DigitalAccountSetup

class ClipApplication : Application() {
    val token: String
        get() = "TOKEN"

    val refreshToken: String
        get() = "REFRESH_TOKEN"

    override fun onCreate() {
        super.onCreate()
        DigitalAccountSetup().setup()
    }
}
