/*
 * Callback a host implements to learn whether an address was completed or abandoned.
 */
package com.valriza.pocketpay.address.screen

import com.valriza.pocketpay.user.model.UserAddress

interface AddAddressFragmentListener {
    fun onAddressCompleted(address: UserAddress)
    fun onAddressNotCompleted()
}
