package com.valriza.pocketpay.validateIdentity.data.network

import com.valriza.pocketpay.core.Result

/**
 * Saves the CURP and elector key pair. This is not a suspend function.
 */
interface ISaveIdentity {
    /**
     * saveIdentity
     * Method for save the user data
     */
    fun saveIdentity(curp: String, electorKey: String): Result<Boolean>

}
