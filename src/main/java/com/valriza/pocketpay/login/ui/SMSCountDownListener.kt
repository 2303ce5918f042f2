/*
 * Callback for the seconds left each time SMSCountDown ticks or finishes.
 */
package com.valriza.pocketpay.login.ui

interface SMSCountDownListener {
  fun onRemainingSeconds(remainingSeconds: Int)
}
