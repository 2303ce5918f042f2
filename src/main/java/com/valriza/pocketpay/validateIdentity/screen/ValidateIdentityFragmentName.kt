/*
 * A stateless ScreenEvent singleton, identified only by its one instance.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ValidateIdentityFragmentName : ScreenEvent()
