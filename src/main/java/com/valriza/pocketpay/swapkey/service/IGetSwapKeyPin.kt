package com.valriza.pocketpay.swapkey.service

import com.valriza.pocketpay.core.Result

interface IGetSwapKeyPin {
    /** The PIN as the server sends it: AES with the session token. */
    fun getPin(): Result<String>
}
