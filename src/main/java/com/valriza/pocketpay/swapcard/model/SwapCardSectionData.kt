/*
 * Target screen name plus optional card details, passed through the section URI.
 */
package com.valriza.pocketpay.swapcard.model

import com.valriza.pocketpay.swapcard.GetInfoCardResponse

data class SwapCardSectionData(
    val data: GetInfoCardResponse?,
    val screen: String,
)
