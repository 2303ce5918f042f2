/*
 * Returns the platform configuration from the local cache, or refetches it from the remote service
 * when needed. A fetched config is saved before it is returned, which also refreshes the stamp
 * used for the next staleness check.
 */
package com.valriza.pocketpay.config.usecase

import com.valriza.pocketpay.config.model.PlatformConfiguration
import com.valriza.pocketpay.config.policy.UpdateConfigPolicy
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.config.service.IPreferenceConfigPlatform
import java.util.Date

class GetPlatformConfigUseCase(
    private val preferenceConfig: IPreferenceConfigPlatform,
    private val configPlatformConfig: IConfigPlatformService,
    private val updateConfigPolicy: UpdateConfigPolicy
) : IGetPlatformConfigUseCase {

    override fun getPlatformConfig(): PlatformConfiguration {
        val lastUpdated = preferenceConfig.lastUpdated()
        return if (needToUpdateConfig(lastUpdated)) {
            val config = configPlatformConfig.fetchConfiguration()
            // Saving here resets the last-updated stamp, so later calls use the cache until the
            // policy window runs out.
            preferenceConfig.save(config)
            config
        } else {
            preferenceConfig.getPlatformConfig()
        }
    }

    private fun needToUpdateConfig(lastUpdated: Date): Boolean {
        // The empty-store check short-circuits first. Otherwise, with minutes = 60 and lastUpdated
        // = 10:00, the cache is stale only from just after 11:00.
        return preferenceConfig.needToUpdate() || updateConfigPolicy.needToUpdateConfig(lastUpdated, Date())
    }
}
