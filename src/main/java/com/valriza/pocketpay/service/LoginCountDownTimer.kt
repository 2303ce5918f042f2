/*
 * Calls the service's showLogin once millisInFuture elapses; tick interval equals the duration, so
 * onTick stays empty.
 */
package com.valriza.pocketpay.service

import android.os.CountDownTimer

class LoginCountDownTimer(millisInFuture: Long, private val service: SwapKeyboardService) :
    CountDownTimer(millisInFuture, millisInFuture) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        service.showLogin()
    }
}
