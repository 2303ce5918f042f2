/*
 * Defines the event raised once a signature is saved, carrying its bitmap.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.graphics.Bitmap
import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class SignIdentityFragmentEvent : ScreenEvent() {
    data class SignHasBeenSaved (val bitmap: Bitmap) : SignIdentityFragmentEvent()
}
