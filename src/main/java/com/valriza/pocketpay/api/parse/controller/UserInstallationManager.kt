/*
 * Keeps the server's record of this device's installation in step with local preferences.
 * checkUserInstallation uses the preferences and the user to decide whether to register, then
 * fetches the installation ID and passes it to sendInstallationToServer. That method makes two
 * server calls and writes the sent flag and the stored ID back. A failure or exception leaves a
 * state that triggers another attempt on the next check.
 */
package com.valriza.pocketpay.api.parse.controller

import android.os.Build
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.notification.INotificationService
import com.valriza.pocketpay.pref.IUserInstallationPref
import com.valriza.pocketpay.user.service.IAppVersionContextService
import com.valriza.pocketpay.user.service.IUserInfoService
import com.valriza.pocketpay.utils.DeviceUtils

class UserInstallationManager(
    private val userInstallationFunc: IUserInstallation,
    private val userInstallationPref: IUserInstallationPref,
    private val notificationService: INotificationService,
    private val userInfoService: IUserInfoService,
    private val appVersionContextService: IAppVersionContextService
) : IUserInstallationManager {

    override fun checkUserInstallation(user: User) {
        try {
            // Any one of these forces a re-send: the stored installation is NOT_SET or empty, the
            // sent flag is false, or the user has no installation.
            if (tokenInPreferencesIsNotSet(userInstallationPref.getUserInstallation())
                || !userInstallationPref.hasSendUserInstallation()
                || !user.hasInstallation
            ) {
                val userInstallationResult: Result<String> = userInfoService.getInstallationID()
                if (userInstallationResult.isSuccess) {
                    sendInstallationToServer(userInstallationResult.result!!)
                }
            }
        } catch (e: Exception) {
            // Resetting both values makes the check above true next time, so an exception from any
            // call leads to a retry.
            userInstallationPref.setUserInstallation(IUserInstallationPref.NOT_SET)
            userInstallationPref.setUserHasSentInstallation(false)
        }
    }

    override fun updateAppVersion() {
        // The returned result is discarded, so a failed version update is not retried here.
        userInstallationFunc.setAppVersion(appVersionContextService.userDevice().versionName)
    }

    private fun sendInstallationToServer(installationId: String) {
        // Device info is sent as DEVICE-MANUFACTURER, with a null field becoming empty; for
        // example, DEVICE "x1" and a null MANUFACTURER give "x1-".
        val deviceInformationResult = userInstallationFunc.setupUserInstallation(
            installationId,
            "${Build.DEVICE ?: ""}-${Build.MANUFACTURER ?: ""}",
            "341"
        )
        val setupUserServerResult = userInstallationFunc.setupUser(
            userInstallationPref.getToken(),
            DeviceUtils.getDeviceName(),
            installationId
        )
        userInstallationPref.setUserHasSentInstallation(
            deviceInformationResult?.isSuccess == true && setupUserServerResult?.isSuccess == true)
        if (deviceInformationResult?.isSuccess == true && setupUserServerResult?.isSuccess == true) {
            userInstallationPref.setUserInstallation(installationId)
        }
    }

    private fun tokenInPreferencesIsNotSet(tokenInPreferences: String): Boolean {
        return tokenInPreferences == IUserInstallationPref.NOT_SET || tokenInPreferences.isEmpty()
    }
}
