/*
 * Triggers reloadCards on the account manager and returns nothing to the caller.
 */
package com.valriza.pocketpay.wallet.usecase

import com.valriza.pocketpay.api.parse.controller.IAccountManager

class ReloadCardsUseCase(val accountManager: IAccountManager) {
    fun execute() {
        accountManager.reloadCards()
    }
}
