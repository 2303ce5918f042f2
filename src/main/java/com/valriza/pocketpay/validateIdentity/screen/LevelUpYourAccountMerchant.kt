/*
 * Singleton screen event with no data, usable wherever a ScreenEvent is expected.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object LevelUpYourAccountMerchant : ScreenEvent()
