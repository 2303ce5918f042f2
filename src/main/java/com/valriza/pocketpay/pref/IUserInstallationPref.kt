/*
 * Declares the stored installation state callers read and write: push token, login or sign-up
 * date, whether the installation was sent, pending SendBird token registration, a user-not-created
 * flag, and clearing.
 */
package com.valriza.pocketpay.pref

import java.util.Date

interface IUserInstallationPref {
    fun saveToken(token: String)
    fun setLoginSignUpDate(date: Date)
    fun getLoginSignUpDate(): Date
    fun hasSendUserInstallation(): Boolean
    fun setUserHasSentInstallation(sentSuccesful: Boolean)
    fun setUserInstallation(userInstallation: String)
    fun getUserInstallation(): String
    fun setRegisterTokenToSendBirdPending(isPending: Boolean)
    fun getRegisterTokenToSendBirdPending(): Boolean
    fun getToken(): String
    fun hasUserNotCreatedEvent(): Boolean
    fun setUserNotCreatedEvent(notCreated: Boolean)
    fun clear()

    companion object {
        // Sentinel that the implementation returns for an absent installation or device id.
        val NOT_SET: String = "NOT_SET"
    }
}
