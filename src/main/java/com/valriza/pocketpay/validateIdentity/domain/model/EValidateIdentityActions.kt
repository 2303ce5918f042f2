/*
 * Lists three identity validation action constants: DEFAULT, IS_FOR_SWAP_CARD and IS_KYC.
 */
package com.valriza.pocketpay.validateIdentity.domain.model

enum class EValidateIdentityActions {
    DEFAULT,
    IS_FOR_SWAP_CARD,
    IS_KYC
}
