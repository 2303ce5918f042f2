/*
 * Implements the setter contract in two ordered steps: the given session string is written to the
 * preferences store, then the service's argument-free setLastSession is called.
 */
package com.valriza.pocketpay.lastsession.usecase

import com.valriza.pocketpay.lastsession.ILastSessionPreferences
import com.valriza.pocketpay.lastsession.service.ISetLastSession

class SetLastSessionUseCase(
    private val service: ISetLastSession,
    private val sharedPreferences: ILastSessionPreferences
) : ISetLastSessionUseCase {
    override fun execute(lastSession: String) {
        sharedPreferences.setLastSession(lastSession)
        service.setLastSession()
    }
}
