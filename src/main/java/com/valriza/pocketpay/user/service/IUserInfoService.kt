/*
 * Contract for fetching the user's general properties, the server installation record and its ID,
 * and looking up a user from a QR string.
 */
package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.qr.QRResult
import com.valriza.pocketpay.user.model.ServerUserInstallation
import com.valriza.pocketpay.user.model.UserGeneralProperties

interface IUserInfoService {
    fun fetch(): Result<UserGeneralProperties>

    fun getInstallationFromServer(): Result<ServerUserInstallation>

    fun getInstallationID(): Result<String>

    fun getUserWithQR(qr: String): Result<QRResult>
}
