/*
 * Contract for a local PlatformConfiguration cache, with save, wipe and staleness markers.
 */
package com.valriza.pocketpay.config.service

import com.valriza.pocketpay.config.model.PlatformConfiguration

import java.util.Date

interface IPreferenceConfigPlatform {
    fun getPlatformConfig(): PlatformConfiguration
    fun save(platformConfiguration: PlatformConfiguration)
    fun clear()
    fun needToUpdate(): Boolean
    fun lastUpdated(): Date
}
