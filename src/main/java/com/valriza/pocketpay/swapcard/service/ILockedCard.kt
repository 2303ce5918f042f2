/*
 * Contract for setting the card's locked state, returned as a String Result.
 */
package com.valriza.pocketpay.swapcard.service

import com.valriza.pocketpay.core.Result

interface ILockedCard {
  fun lockedCard(locked: Boolean): Result<String>
}
