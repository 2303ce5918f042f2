/*
 * Returns the last session string straight from the injected preferences store, with no
 * transformation.
 */
package com.valriza.pocketpay.lastsession.usecase

import com.valriza.pocketpay.lastsession.ILastSessionPreferences

class GetLastSessionUseCase(
    private val preferences: ILastSessionPreferences
) {
    fun execute(): String {
        return preferences.getLastSession()
    }
}
