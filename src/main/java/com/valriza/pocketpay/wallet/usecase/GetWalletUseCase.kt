/*
 * Delegates wallet retrieval to the injected IGetWallet and returns its Result as is, so callers
 * depend only on the interface.
 */
package com.valriza.pocketpay.wallet.usecase

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.wallet.model.WalletItem
import com.valriza.pocketpay.wallet.service.IGetWallet

class GetWalletUseCase(private val service: IGetWallet) {
    fun execute(): Result<ArrayList<WalletItem>> =
            service.getWallet()
}
