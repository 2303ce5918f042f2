/*
 * A singleton ScreenEvent that the level-up fragment reports for users who are not external
 * merchants.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object LevelUpYourAccount : ScreenEvent()
