/*
 * Declares the account operations the app relies on: checking for and loading the signed-in User,
 * logging out, reinitialising, and reloading user data, cards, receivers and balance. It also
 * exposes the current user and an optional ConfigUser.
 */
package com.valriza.pocketpay.api.parse.controller

import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.receivers.model.Receiver

interface IAccountManager {

    fun hasUser(): Boolean

    fun loadUser(): Result<User>

    fun logout()

    fun reinit()

    fun needToInitUser() : Boolean

    fun reloadUserData() : Result<User>

    fun reloadCards()

    fun reloadReceivers() : List<Receiver>

    fun refreshBalance()

    val config : ConfigUser?

    val currentUser: User
}
