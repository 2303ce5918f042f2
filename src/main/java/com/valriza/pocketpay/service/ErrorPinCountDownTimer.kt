/*
 * Waits 1.8 seconds once started, then asks the service to show login, but only if the weakly held
 * view has not been collected.
 */
package com.valriza.pocketpay.service

import android.os.CountDownTimer
import android.view.View

import java.lang.ref.WeakReference

class ErrorPinCountDownTimer(
    private val weakView: WeakReference<View?>,
    private val service: SwapKeyboardService
) : CountDownTimer(1800, 1) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The view is held weakly so this timer does not keep it alive; a cleared reference skips
        // showLogin.
        if (weakView.get() != null) {
            service.showLogin()
        }
    }
}
