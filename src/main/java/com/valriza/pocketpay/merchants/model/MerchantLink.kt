/*
 * Recognises a link whose host is swap.mx or swapme.mx and whose path is linkMerchant, and turns
 * it into a MerchantLink. getMerchantLinkFromUri first calls isMerchantLink, then reads the
 * merchant and token query values and returns null if either is missing or empty.
 */
package com.valriza.pocketpay.merchants.model

import android.net.Uri

data class MerchantLink(val merchantType: String, val merchantToken: String) {
  companion object {
    private const val SWAPME_SCHEME = "swapme.mx"
    private const val SWAP_SCHEME = "swap.mx"
    private const val MERCHANT_HOST = "linkMerchant"
    private const val KEY_MERCHANT_TYPE = "merchant"
    private const val KEY_MERCHANT_TOKEN = "token"

    /**
     * Merchant link example:
     *
     * https://<host>/linkMerchant?merchant=<merchant>&token=<token>
     */
    fun isMerchantLink(uri: Uri?): Boolean {
      uri?.let {
        if (it.host == SWAP_SCHEME || it.host == SWAPME_SCHEME) {
          // Every slash is removed, so both /linkMerchant and /linkMerchant/ match.
          val path = it.path?.replace("/", "")
          if (path != MERCHANT_HOST) return false
          if (!it.queryParameterNames.containsAll(listOf(KEY_MERCHANT_TYPE, KEY_MERCHANT_TOKEN))) {
            return false
          }
        } else {
          return false
        }
      } ?: return false
      return true
    }

    fun getMerchantLinkFromUri(uri: Uri?): MerchantLink? {
      return if (isMerchantLink(uri)) {
        val merchantType = uri?.getQueryParameter(KEY_MERCHANT_TYPE) ?: ""
        val merchantLinkToken = uri?.getQueryParameter(KEY_MERCHANT_TOKEN) ?: ""

        // isMerchantLink only checks that the parameter names exist, so ?merchant=&token=abc
        // passes it but is rejected here.
        if (merchantLinkToken.isEmpty() || merchantType.isEmpty()) {
          return null
        }

        return MerchantLink(merchantType, merchantLinkToken)
      } else {
        null
      }
    }
  }
}
