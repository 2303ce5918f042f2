package com.valriza.pocketpay.utils.extension

// Error return values
enum class ZipCodeAddressFieldError{
    /**
     * These are the reasons a zip code field can be rejected, and callers branch on which one they
     * get.
     */
    Blank,
    TooShort,
    Invalid
}
