/*
 * Contract for fetching wallet items as a Result-wrapped list.
 */
package com.valriza.pocketpay.wallet.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.wallet.model.WalletItem

interface IGetWallet {
    fun getWallet(): Result<ArrayList<WalletItem>>
}
