/*
 * Contract for the logout call that removes the channel, reporting the outcome as a Result.
 */
package com.valriza.pocketpay.logout.service

import com.valriza.pocketpay.core.Result

interface IRemoveChannel {
    fun removeChannel(): Result<Boolean>
}
