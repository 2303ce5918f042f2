package com.valriza.pocketpay.appblocker.tyc.model

/***********************************************************************************************
 * Enum that captures the modes in which the Terms and Conditions blocker is displayed
 ***********************************************************************************************/
enum class BlockerExpiredTyC {
    /**
     * Names are parsed from the navigation argument with valueOf, so renaming a constant breaks
     * navigation.
     */
    PreventExpiredTyC, // Previene los Terminos y condiciones expirados
    ExpiredTyC
}
