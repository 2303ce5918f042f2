/*
 * Click events the level-up screen posts: deferring the level-up, or starting it with a flag
 * saying whether the user already has an address.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class LevelUpYourAccountFragmentEvent : ScreenEvent() {
    object OnClickLevelUpYourAccountLater : LevelUpYourAccountFragmentEvent()

    data class OnClickLevelUp(val userHasAddress: Boolean) : LevelUpYourAccountFragmentEvent()
}
