/*
 * Error returned by isValidAddressField when the address text is null or blank.
 */
package com.valriza.pocketpay.utils.extension

enum class AddressFieldError {
    Blank
}
