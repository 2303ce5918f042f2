/*
 * Contract for attaching an address to a saved card, identified by its id.
 */
package com.valriza.pocketpay.addcard.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.user.model.UserAddress

interface IAddCardAddress {
    fun addCardAddress(address: UserAddress, cardId: String): Result<String>
}
