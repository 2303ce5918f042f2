/*
 * Abstraction that callers use to record a last-session value, independent of its implementation.
 */
package com.valriza.pocketpay.lastsession.usecase

interface ISetLastSessionUseCase {
    fun execute(lastSession: String)
}
