/*
 * Contract for loading card information as a GetInfoCardResponse Result.
 */
package com.valriza.pocketpay.swapcard.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcard.GetInfoCardResponse

interface IGetInfoCard {
  fun getInfoCard(): Result<GetInfoCardResponse>
}
