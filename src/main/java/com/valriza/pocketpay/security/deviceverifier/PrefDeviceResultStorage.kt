/*
 * Stores device-verification state in the private "device" SharedPreferences: a timestamp showing
 * a check was attempted, the last attestation verdict and a call counter. All writes share one
 * Editor and use the asynchronous apply(). reset wipes everything except a saved promo string.
 */
package com.valriza.pocketpay.security.deviceverifier

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

class PrefDeviceResultStorage constructor(context: Context): IDeviceResultStorage {
    private val pref : SharedPreferences = context.getSharedPreferences("device", Context.MODE_PRIVATE)
    private val edit : SharedPreferences.Editor = pref.edit()

    override fun hasBeenChecked(): Boolean {
        try {
            // Any nonzero timestamp counts as checked, and a missing key reads as 0, meaning not
            // checked.
            return pref.getLong(KEY_CHECK_DEVICE, 0) != 0L
        }catch (e: Exception){
            return false
        }
    }
    override fun saveCheckDeviceIntent(){
        edit.putLong(KEY_CHECK_DEVICE, Date().time).apply()
    }

    override fun saveResult(attestationResult: SecurityResult){
        edit.putBoolean(KEY_RESULT, attestationResult.isSecureDevice).apply()
    }

    override fun reset() {
        // The promo value is read before clearing so that it survives reset; a null or empty promo
        // is not written back.
        val promo = if (pref.contains(KEY_PROMO)) pref.getString(KEY_PROMO, null) else null
        edit.clear().apply()
        if(!promo.isNullOrEmpty()){
            edit.putString(KEY_PROMO, promo).apply()

        }
    }

    override fun isUntrustedDevice(): Boolean? {
        // With no saved result the default false means untrusted, so this returns true until a
        // secure result is stored.
        return !isTrustedDevice()
    }



    private fun isTrustedDevice(): Boolean{
        return pref.getBoolean(KEY_RESULT, false)
    }

    override fun countCalls(): Int {
       return pref.getInt(KEY_COUNT,0)
    }

    override fun incrementCall() {
        val count = countCalls()+1
        edit.putInt(KEY_COUNT,count)
        edit.apply()
    }


    companion object {
        private const val KEY_COUNT = "vVaZooDc3k"
        private const val KEY_CHECK_DEVICE = "gRM8towNA0"
        private const val KEY_RESULT = "tS12PPtvkK"
        private const val KEY_PROMO = "hb91cR8I0E"
        private const val KEY_HAS_BEEN_CHECKED = "Jckn0PA8Hf"
        private const val KEY_IS_TRUSTED_DEVICE = "GRkkNc1nAo"
    }
}
