/*
 * Events the edit-profile screen reports to its flow graph.
 */
package com.valriza.pocketpay.editprofile.presentation.ui

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class EditProfileFragmentEvent : ScreenEvent() {
    object OnSuccessUpdateProfile : EditProfileFragmentEvent()
}
