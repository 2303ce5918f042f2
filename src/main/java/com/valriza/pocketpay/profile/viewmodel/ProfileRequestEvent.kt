/*
 * Declares the single request the profile view model accepts.
 */
package com.valriza.pocketpay.profile.viewmodel

sealed class ProfileRequestEvent {
    object GetLastSession : ProfileRequestEvent()
}
