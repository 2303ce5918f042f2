/*
 * Counts down from the given seconds in one-second ticks and reports the whole seconds left,
 * ending with 0. start begins the countdown and clean cancels it.
 */
package com.valriza.pocketpay.login.ui

import android.os.CountDownTimer

class SMSCountDown(
  private val seconds: Int,
  private val listener: SMSCountDownListener
) {

  private val countDown: CountDownTimer = object : CountDownTimer(seconds * ONE_SECOND_IN_MS, 1_000) {
    override fun onFinish() {
      listener.onRemainingSeconds(0)
    }

    override fun onTick(remainingTime: Long) {
      // Division truncates, e.g. 29_400 ms left reports 29.
      listener.onRemainingSeconds((remainingTime / 1_000).toInt())
    }
  }

  fun start() {
    countDown.start()
  }

  fun clean() {
    countDown.cancel()
  }

  companion object {
    const val ONE_SECOND_IN_MS = 1_000L
  }
}
