/*
 * Callbacks from the beneficiary tab strip, each receiving the tapped tab's zero-based position.
 */
package com.valriza.pocketpay.beneficiaries.presentation.adapter

interface BeneficiaryTabAdapterListener {
    fun onTabSelected(position: Int)
    fun onClickRemove(position: Int)
}
