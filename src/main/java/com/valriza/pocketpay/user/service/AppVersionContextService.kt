/*
 * Builds one DeviceProperties at construction from the device model and this package's version
 * code and name, then returns that same instance on every userDevice call.
 */
package com.valriza.pocketpay.user.service

import android.content.Context
import android.os.Build

import com.valriza.pocketpay.user.model.DeviceProperties

class AppVersionContextService(context: Context) : IAppVersionContextService {

    private val deviceProperties: DeviceProperties

    init {
        val model = Build.MODEL

        val verCode = getVersionCode(context)

        val verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        deviceProperties = DeviceProperties(model, verCode, verName)
    }


    override fun userDevice(): DeviceProperties = deviceProperties

    private fun getVersionCode(context: Context): String {
        // Before API 28 (P) only the int versionCode exists; from P on, longVersionCode is read.
        // Both become Strings.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        else
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
    }
}
