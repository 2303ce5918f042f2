package com.valriza.pocketpay.pep.model

/**
 * Parsed by uppercasing the "status" value, so names must match it.
 */
internal enum class PepScreenStatus {
    RETURNED, MISSING, PENDING
}
