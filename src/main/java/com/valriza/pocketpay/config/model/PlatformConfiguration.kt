/*
 * Immutable settings holder with session and QR durations as Long values, bin strings, and
 * occupation and income option lists.
 */
package com.valriza.pocketpay.config.model

data class PlatformConfiguration(
    val sessionTimeInMs: Long,
    val preventSessionTimeInMs: Long,
    val swapBines: String,
    val swapClabeBines: String,
    val occupations: List<String>,
    val sourceOfIncomes: List<String>,
    val sendReviewerLog: Boolean,
    val qrExpiresInMilliseconds: Long
)
