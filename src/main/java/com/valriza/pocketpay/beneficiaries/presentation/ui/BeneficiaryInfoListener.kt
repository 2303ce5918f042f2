/*
 * Callbacks: one takes a zip code string; the other signals a data change.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

interface BeneficiaryInfoListener {
    fun needDataFromZipCode(zipCode: String)
    fun onDataHasChanged()
}
