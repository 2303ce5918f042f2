/*
 * A single ScreenEvent object that names the identity-validation tutorial screen.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ValidateIdentityTutorialFragmentName : ScreenEvent()
