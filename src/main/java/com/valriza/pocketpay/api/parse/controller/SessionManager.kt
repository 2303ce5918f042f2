/*
 * Runs a session countdown whose length and warning threshold come from the platform
 * configuration, which is read once at construction. The timer ticks every second. On the first
 * tick with less time left than the threshold, it calls onPrevent once, and when the countdown
 * finishes it calls onExpired. isPrevented is reset on start, restart, stop and finish, so the
 * warning can fire again in the next run.
 */
package com.valriza.pocketpay.api.parse.controller

import android.os.CountDownTimer
import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase

class SessionManager(
    configPlatformUseCase: IGetPlatformConfigUseCase,
    listener: ISessionListener
) : ISessionManager {

    private val config: PlatformConfiguration = configPlatformUseCase.getPlatformConfig()
    private var isPrevented = false

    private val countDownTimer: CountDownTimer = object : CountDownTimer(config.sessionTimeInMs,
        SECOND_UNIT_IN_MILIS) {
        override fun onTick(millisUntilFinished: Long) {
            // Example: with a 300000 ms session and a 60000 ms threshold, the warning fires on the
            // first tick below 60000 ms and reports 60 seconds. That figure comes from the
            // threshold, not from the exact time left.
            if (!isPrevented && millisUntilFinished < config.preventSessionTimeInMs) {
               listener.onPrevent(config.preventSessionTimeInMs/ SECOND_UNIT_IN_MILIS)
               isPrevented = true
            }
        }

        override fun onFinish() {
            listener.onExpired()
            isPrevented = false
        }
    }

    override fun start() {
        countDownTimer.start()
        isPrevented = false
    }

    /**
     * Cancelling before starting again resets the countdown to the full session length.
     */
    override fun restart() {
        countDownTimer.cancel()
        countDownTimer.start()
        isPrevented = false
    }

    override fun stop() {
        countDownTimer.cancel()
        isPrevented = false
    }

    companion object {
        private const val SECOND_UNIT_IN_MILIS = 1000L
    }
}
