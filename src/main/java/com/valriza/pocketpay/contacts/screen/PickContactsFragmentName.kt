/*
 * Data-free singleton ScreenEvent; every reference points to the same instance.
 */
package com.valriza.pocketpay.contacts.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

object PickContactsFragmentName : ScreenEvent()
