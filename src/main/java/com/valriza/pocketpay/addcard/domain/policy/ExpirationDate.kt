/*
 * Holds a validated card expiry as a numeric month and a four-digit year.
 */
package com.valriza.pocketpay.addcard.domain.policy

data class ExpirationDate(val month: Int, val year: Int)
