/*
 * Receives the result each time SMSCodeCoordinator checks whether every field is filled.
 */
package com.valriza.pocketpay.login.ui

import com.valriza.pocketpay.login.model.SMSCode

interface SMSCodeListener {
  fun onComplete(smsCode: SMSCode)
  fun onIncomplete()
}
