/*
 * Defines the replies CreateUserPasswordViewModel posts: Loading on each request, then one
 * response wrapping the use case's Result.
 */
package com.valriza.pocketpay.userpassword.viewmodel

import com.valriza.pocketpay.core.Result

sealed class CreateUserPasswordResponseEvent {
    object Loading : CreateUserPasswordResponseEvent()
    data class CreatePasswordResponse( val res: Result<String>): CreateUserPasswordResponseEvent()
    data class ChangePasswordResponse( val res: Result<String>): CreateUserPasswordResponseEvent()
}
