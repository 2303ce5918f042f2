/*
 * Gives the keyboard a way to load and refresh the signed-in user, plus the cached user and
 * keyboard configuration.
 */
package com.valriza.pocketpay.keyboard.core

import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.keyboard.KeyboardConfig

interface IKeyboardAccountManager {
    fun loadAccount() : Result<User>
    fun reloadInfo() : Result<User>
    val user : User?
    val config : KeyboardConfig?
}
