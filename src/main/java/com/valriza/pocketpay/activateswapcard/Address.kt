package com.valriza.pocketpay.activateswapcard

/**
 * Delivery address of the Swap card as AddressPolicy checks it.
 */
data class Address(
    val street: String,
    val extNum: String,
    val neighborhood: String,
    val zipCode: String,
    val locality: String,
    val state: String
)
