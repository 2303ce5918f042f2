/*
 * Contract for fetching fresh user data from the server as a Result.
 */
package com.valriza.pocketpay.user.service

import com.valriza.pocketpay.core.Result

interface IReloadUserService {
    fun reload(): Result<UserDataReload>
}
