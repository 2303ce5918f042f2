/*
 * Contract for fetching the card PIN, returned as a String Result.
 */
package com.valriza.pocketpay.swapcard.service

import com.valriza.pocketpay.core.Result

interface IGetSwapCardPin {
  fun getPin(): Result<String>
}
