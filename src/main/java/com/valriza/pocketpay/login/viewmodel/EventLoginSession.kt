/*
 * Closed set of argument-free login-session events; as objects, each compares by identity.
 */
package com.valriza.pocketpay.login.viewmodel

sealed class EventLoginSession {
    object LoginWithValidFinger : EventLoginSession()
    object Logout : EventLoginSession()
    object GetLastSession : EventLoginSession()
    object SetLastSession: EventLoginSession()
}
