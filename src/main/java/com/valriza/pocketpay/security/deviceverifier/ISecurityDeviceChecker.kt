/*
 * Declares verifying a user's device, reading the outcome and controlling when verification must
 * run.
 */
package com.valriza.pocketpay.security.deviceverifier

import com.valriza.pocketpay.api.parse.model.User

interface ISecurityDeviceChecker {

    fun verifyDevice(user: User): Boolean

    fun isInvalidDevice() : Boolean

    fun needToVerify(): Boolean

    fun resetFlagsToCheck()
}
