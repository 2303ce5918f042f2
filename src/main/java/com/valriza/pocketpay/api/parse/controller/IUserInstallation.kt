/*
 * Registers device, app-version and installation details for the current user. Each call reports
 * its outcome as a nullable Result<Boolean>, so callers must handle a missing result.
 */
package com.valriza.pocketpay.api.parse.controller

import com.valriza.pocketpay.core.Result

interface IUserInstallation {

    fun setupUser(deviceToken: String, deviceName: String, installationId: String): Result<Boolean>?

    fun setAppVersion(appVersion: String) : Result<Boolean>?

    fun setupUserInstallation(installationId: String, deviceInfo: String, osInfo: String): Result<Boolean>?

}
