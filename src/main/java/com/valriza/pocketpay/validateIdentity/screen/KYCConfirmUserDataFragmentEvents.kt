/*
 * Declares the events the KYC confirm screen emits. KYCDataConfirm carries an isBasic flag.
 */
package com.valriza.pocketpay.validateIdentity.screen

import com.valriza.pocketpay.core.navigation.ScreenEvent

sealed class KYCConfirmUserDataFragmentEvents : ScreenEvent(){
    data class KYCDataConfirm(
            val isBasic: Boolean
    ) : KYCConfirmUserDataFragmentEvents()
}
