/*
 * Sends an analytics beacon for an event's path only while the platform config's sendReviewerLog
 * flag is set, checking it on every call.
 */
package com.valriza.pocketpay.api.fenbenor

import com.valriza.pocketpay.config.usecase.IGetPlatformConfigUseCase
import com.fenbenor.android_sdk.FenbenorBeaconMain

class FenbenorEvent(private val configPlatformUseCase: IGetPlatformConfigUseCase) {

    fun logEvent(event: FenbenorEvents) {
        if (configPlatformUseCase.getPlatformConfig().sendReviewerLog) {
            FenbenorBeaconMain().logRequest(event.url)
        }
    }
}
