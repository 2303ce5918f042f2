/*
 * Callbacks for an ATM subscription prompt: subscribe, or ask for help.
 */
package com.valriza.pocketpay.alerts

interface ISubscribeATM {
    fun subscribe()
    fun help()
}
