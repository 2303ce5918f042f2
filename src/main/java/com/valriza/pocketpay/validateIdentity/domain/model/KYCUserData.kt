/*
 * Holds ten nullable text fields of user data, mostly address parts, with no checks or parsing.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

data class KYCUserData(
    val occupation: String?,
    val income: String?,
    val zipCode: String?,
    val street: String?,
    val extNumber: String?,
    val intNumber: String?,
    val neighborhood: String?,
    val locality: String?,
    val state: String?,
    val electoralId: String?
)
