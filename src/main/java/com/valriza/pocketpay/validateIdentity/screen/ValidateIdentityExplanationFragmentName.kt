/*
 * A single stateless ScreenEvent object, separate from the sealed event subclasses.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ValidateIdentityExplanationFragmentName: ScreenEvent()
