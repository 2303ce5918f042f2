/*
 * Declares two constants, READ and EDIT, for selecting a screen state.
 */
package com.valriza.pocketpay.validateIdentity.screen

enum class ElectoralIdMode {
    READ, EDIT
}
