/*
 * Works out how many whole seconds have passed since a countdown started, capped at a default.
 */
package com.valriza.pocketpay.login.ui

import java.util.Calendar

class SMSCountDownDisplayer {
  companion object {
    /**
     * Return the elapsed seconds
     */
    @JvmStatic
    fun calculateSeconds(
      startedAt: Long,
      now: Long,
      defaultSeconds: Int
    ): Int {
      if (now <= 0) {
        throw IllegalArgumentException("The now arg must be a valid date time")
      }
      // If no start time is recorded, the default is returned.
      if (startedAt <= 0) {
        return defaultSeconds
      }
      val sourceForCounting = Calendar.getInstance()
      sourceForCounting.timeInMillis = startedAt
      sourceForCounting.set(Calendar.MILLISECOND, 0)

      val nowCalendar = Calendar.getInstance()
      nowCalendar.timeInMillis = now
      nowCalendar.set(Calendar.MILLISECOND, 0)

      val elapsedMillis = nowCalendar.timeInMillis - sourceForCounting.timeInMillis
      // A now at or before the start also yields the default.
      if (elapsedMillis <= 0) {
        return defaultSeconds
      }
      val max = (elapsedMillis / SMSCountDown.ONE_SECOND_IN_MS).toInt()

      // E.g. startedAt 10_500 and now 13_200 are cut to 10_000 and 13_000, giving 3. With 90
      // seconds elapsed and a default of 60, the result is 60.
      return if (max in 0..defaultSeconds) max else defaultSeconds
    }
  }
}
