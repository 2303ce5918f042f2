/*
 * Carries the last-session string back to observers of profile events.
 */
package com.valriza.pocketpay.profile.viewmodel

sealed class ProfileResponseEvent {
    data class GetLastSession(val lastSession: String) : ProfileResponseEvent()
}
