/*
 * Defines a single ScreenEvent object that carries no data.
 */
package com.valriza.pocketpay.receivers.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object ReceiverListFragmentName: ScreenEvent()
