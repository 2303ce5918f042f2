/*
 * Device details sent with a login: a fixed OS name, the SDK level as text, the build model and a
 * device session id. createFrom reads the first three from the Build constants and gets the id
 * from the ConektaContext instance for the given context.
 */
package com.valriza.pocketpay.login.model

import android.content.Context
import android.os.Build

import com.valriza.pocketpay.api.conekta.ConektaContext

data class LoginDeviceSession(
    val osName: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceId: String
) {
    companion object {
        fun createFrom(context: Context): LoginDeviceSession {
            // This is the API level number, not the release name: level 33 becomes "33".
            val osVersion = Build.VERSION.SDK_INT.toString()
            val deviceModel = Build.MODEL
            val deviceId = ConektaContext.getInstance(context).getDeviceSession(context)
            // The OS name is always the literal "Android".
            return LoginDeviceSession(
                "Android",
                osVersion,
                deviceModel,
                deviceId
            )
        }
    }
}
