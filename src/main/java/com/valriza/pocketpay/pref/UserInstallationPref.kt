/*
 * Persists installation and session values in one private SharedPreferences file, one key per
 * value. Every setter writes with commit(), which blocks until the value is stored, while clear
 * uses apply(), which returns before the write finishes. Getters fall back to per-key defaults
 * when a key is absent.
 */
package com.valriza.pocketpay.pref

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

class UserInstallationPref(context: Context) : IUserInstallationPref {
    companion object {
        private const val FILE_NAME: String = "UserInstallationPref"
        private const val KEY_SEND: String = "mT2H3TcMGHnP"
        private const val KEY_INSTALLATION: String = "iY3dFT2FN4"
        private const val KEY_DEVICE_ID: String = "ADsd42sfd"
        private const val KEY_TOKEN: String = "4877527865"
        private const val KEY_SEND_BIRD_PENDING: String = "48cM77lhZJ"
        private const val KEY_DATE: String = "tkI7UevHSs"
        private const val KEY_SEND_USER_NOT_CREATED: String = "VfSYBlhZJh"
    }

    private val preference: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun getUserInstallation(): String {
        // Because the default is non-null, a missing key yields NOT_SET rather than null.
        return preference.getString(KEY_INSTALLATION, IUserInstallationPref.NOT_SET)!!
    }

    override fun hasSendUserInstallation(): Boolean {
        return preference.getBoolean(KEY_SEND, false)
    }

    override fun setUserHasSentInstallation(sentSuccesful: Boolean) {
        preference.edit().apply {
            putBoolean(KEY_SEND, sentSuccesful)
            commit()
        }
    }

    override fun setUserInstallation(userInstallation: String) {
        preference.edit().apply {
            putString(KEY_INSTALLATION, userInstallation)
            commit()
        }
    }

    override fun clear() {
        // Removes every key in the file, including the device id, which the interface does not
        // expose.
        preference.edit().clear().apply()
    }

    fun setDeviceId(deviceId: String) {
        preference.edit().apply {
            // An empty id is stored as NOT_SET, so getDeviceId returns NOT_SET both when the id
            // was never set and when it was set empty.
            if (deviceId.isEmpty()) {
                putString(KEY_DEVICE_ID, IUserInstallationPref.NOT_SET)
            } else {
                putString(KEY_DEVICE_ID, deviceId)
            }
            commit()
        }
    }

    fun getDeviceId(): String {
        return preference.getString(KEY_DEVICE_ID, IUserInstallationPref.NOT_SET)!!
    }

    override fun saveToken(token: String) {
        preference.edit().apply {
            putString(KEY_TOKEN, token)
            commit()
        }
    }

    override fun setRegisterTokenToSendBirdPending(isPending: Boolean) {
        preference.edit().apply {
            putBoolean(KEY_SEND_BIRD_PENDING, isPending)
            commit()
        }
    }

    override fun getRegisterTokenToSendBirdPending(): Boolean {
        // Defaults to true, so registration reports pending until it is explicitly set false.
        return preference.getBoolean(KEY_SEND_BIRD_PENDING, true)
    }

    override fun getToken(): String {
        // Unlike the other string getters, a missing token yields an empty string, not NOT_SET.
        return preference.getString(KEY_TOKEN, "")!!
    }

    override fun setLoginSignUpDate(date: Date) {
        preference.edit().apply {
            // Stored as epoch milliseconds.
            putLong(KEY_DATE, date.time)
            commit()
        }
    }

    override fun getLoginSignUpDate(): Date {
        // With no stored date, this returns the current time, so each call before a date is set
        // gives a different value.
        return Date(preference.getLong(KEY_DATE, Date().time))
    }

    override fun hasUserNotCreatedEvent(): Boolean {
        return preference.getBoolean(KEY_SEND_USER_NOT_CREATED, false)
    }

    override fun setUserNotCreatedEvent(notCreated: Boolean) {
        preference.edit().apply {
            putBoolean(KEY_SEND_USER_NOT_CREATED, notCreated)
            commit()
        }
    }
}
