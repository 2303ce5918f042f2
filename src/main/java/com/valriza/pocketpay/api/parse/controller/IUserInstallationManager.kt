/*
 * Verifies a given user's installation record and updates the stored app version.
 */
package com.valriza.pocketpay.api.parse.controller

import com.valriza.pocketpay.api.parse.model.User

interface IUserInstallationManager {

    fun checkUserInstallation(user: User)

    fun updateAppVersion()

}
