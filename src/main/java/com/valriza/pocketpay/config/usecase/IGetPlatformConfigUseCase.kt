/*
 * Contract for getting the current platform configuration, fetching it when needed.
 */
package com.valriza.pocketpay.config.usecase

import com.valriza.pocketpay.config.model.PlatformConfiguration

interface IGetPlatformConfigUseCase {
    fun getPlatformConfig(): PlatformConfiguration
}
