/*
 * Contract for getting the platform configuration from its remote source.
 */
package com.valriza.pocketpay.config.service

import com.valriza.pocketpay.config.model.PlatformConfiguration

interface IConfigPlatformService {
    fun fetchConfiguration(): PlatformConfiguration
}
