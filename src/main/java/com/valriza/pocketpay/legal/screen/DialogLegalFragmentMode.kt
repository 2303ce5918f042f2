/*
 * Selects which document URL and title the legal dialog shows; it is stored serialized in the
 * fragment arguments.
 */
package com.valriza.pocketpay.legal.screen

enum class DialogLegalFragmentMode {
    TERMS_AND_CONDITIONS, PRIVACY, CONTRACT
}
