/*
 * Decides staleness: the cache is stale once lastUpdated plus the configured minutes falls
 * strictly before now.
 */
package com.valriza.pocketpay.config.policy

import java.util.Calendar
import java.util.Date

class UpdateConfigPolicy(private val minutes: Int) {
    fun needToUpdateConfig(lastUpdated: Date, now: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = lastUpdated
        calendar.add(Calendar.MINUTE, minutes)
        return calendar.time < now
    }
}
