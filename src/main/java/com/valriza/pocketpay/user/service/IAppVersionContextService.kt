/*
 * Contract for getting device and app version details as one DeviceProperties.
 */
package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.user.model.DeviceProperties

interface IAppVersionContextService {
    fun userDevice(): DeviceProperties
}
