/*
 * Lets the phone-entry screen hand a validated number to its host.
 */
package com.valriza.pocketpay.login.screen.phoneVerification

import com.valriza.pocketpay.login.model.PhoneUser

interface EnterPhoneListener {
    fun onValidEnterPhone(phoneUser : PhoneUser)
}
