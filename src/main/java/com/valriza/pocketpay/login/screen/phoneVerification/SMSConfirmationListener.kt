/*
 * Callbacks the SMS confirmation screen sends when the user submits a code, changes number, or
 * resends.
 */
package com.valriza.pocketpay.login.screen.phoneVerification

import com.valriza.pocketpay.login.model.PhoneUser
import com.valriza.pocketpay.login.model.SMSCode

interface SMSConfirmationListener {
    fun onEnterSMS(phoneUser: PhoneUser, smsCode: SMSCode)

    fun onChangeNumber()

    fun onResendNumber(phoneUser: PhoneUser)
}
