/*
 * Validates address input on nullable strings, returning null when valid or else the first failing
 * error.
 */
package com.valriza.pocketpay.utils.extension

fun String?.isValidAddressField(): AddressFieldError? {
    return when {
        isNullOrBlank() -> AddressFieldError.Blank
        else -> null
    }
}

fun String?.isValidZipCode(): ZipCodeAddressFieldError? {
    return when {
        isNullOrBlank() -> ZipCodeAddressFieldError.Blank
        // This is only a lower bound, so longer all-digit strings pass.
        length < 5 -> ZipCodeAddressFieldError.TooShort
        !isNumeric() -> ZipCodeAddressFieldError.Invalid
        else -> null
    }
}
