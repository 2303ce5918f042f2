/*
 * Contract for setting the default card from a source identifier and its CardSourceType.
 */
package com.valriza.pocketpay.swapcard.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.CardSourceType

interface ISetDefaultCard {
  fun setDefaultCard(source: String, sourceType: CardSourceType): Result<String>
}
