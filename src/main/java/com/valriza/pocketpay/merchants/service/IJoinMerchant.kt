/*
 * Contract for sending a MerchantLink to the server and getting back a String Result.
 */
package com.valriza.pocketpay.merchants.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.merchants.model.MerchantLink

interface IJoinMerchant {
  fun joinMerchant(merchantLink: MerchantLink): Result<String>
}
