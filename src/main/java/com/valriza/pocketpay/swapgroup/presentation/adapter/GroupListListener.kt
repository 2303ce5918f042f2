/*
 * Callback for reporting which WalletItem group the user picked.
 */
package com.valriza.pocketpay.swapgroup.presentation.adapter

import com.valriza.pocketpay.wallet.model.WalletItem

interface GroupListListener {

    fun onGroupSelected(group: WalletItem)
}
