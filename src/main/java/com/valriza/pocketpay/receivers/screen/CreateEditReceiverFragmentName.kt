/*
 * A single stateless ScreenEvent instance, usable wherever one is expected.
 */
package com.valriza.pocketpay.receivers.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object CreateEditReceiverFragmentName:ScreenEvent()
