/*
 * Sends a billing address for an existing card to the backend, and refreshes the account's card
 * list only when that succeeds.
 */
package com.valriza.pocketpay.addcard.domain.usecase

import com.valriza.pocketpay.addcard.data.network.IAddCardAddress
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress

class AddCardAddressUseCase(private val service: IAddCardAddress,
                            private val accountManager: IAccountManager) {

    fun execute(address: UserAddress, cardId: String) : Result<String> {
        val result = service.addCardAddress(address, cardId)
        if (result.isSuccess) {
            // A failed call skips the reload, and the service result is returned unchanged either
            // way.
            accountManager.reloadCards()
        }
        return result
    }
}
