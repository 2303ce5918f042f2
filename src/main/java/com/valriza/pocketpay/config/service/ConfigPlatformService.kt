/*
 * Builds a PlatformConfiguration from the values in ParseConfig.get(). Missing inactivity and
 * reviewer-log keys fall back to 15000 ms, 30000 ms and false. Each bin list is joined into one
 * comma-separated string.
 */
package com.valriza.pocketpay.config.service

import com.parse.ParseConfig
import com.valriza.pocketpay.config.model.PlatformConfiguration

class ConfigPlatformService : IConfigPlatformService {
    override fun fetchConfiguration() = with(ParseConfig.get()) {
        PlatformConfiguration(
            getLong("maxInactiveTime", 15000L),
            getLong("preventInactiveTime", 30000L),
            getList<String>("swapBines").joinToString(),
            getList<String>("swapBinesClabe").joinToString(),
            getList<String>("occupations"),
            getList<String>("incomes"),
            getBoolean("sendReviewerLog", false),
            getLong("qrExpiresInMilliseconds")
        )
    }
}
