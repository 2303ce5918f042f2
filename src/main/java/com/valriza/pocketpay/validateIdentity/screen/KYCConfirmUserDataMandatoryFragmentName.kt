/*
 * Declares a singleton ScreenEvent separate from the non-mandatory one. The two are compared by
 * identity.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object KYCConfirmUserDataMandatoryFragmentName: ScreenEvent()
