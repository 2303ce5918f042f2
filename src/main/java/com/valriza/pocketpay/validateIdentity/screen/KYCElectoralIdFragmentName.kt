/*
 * A memberless singleton ScreenEvent that identifies the electoral-ID screen.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object KYCElectoralIdFragmentName : ScreenEvent()
