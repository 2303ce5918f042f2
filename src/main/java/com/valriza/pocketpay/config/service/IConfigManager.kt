/*
 * Contract for loading the user-level ConfigUser, wrapped in a Result.
 */
package com.valriza.pocketpay.config.service

import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.core.Result

interface IConfigManager {
    fun getConfig(): Result<ConfigUser>
}
