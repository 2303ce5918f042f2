/*
 * Defines the two password requests a screen passes to CreateUserPasswordViewModel.postEvent,
 * carrying raw password strings.
 */
package com.valriza.pocketpay.userpassword.viewmodel

sealed class CreateUserPasswordRequestEvent {
    data class CreatePasswordRequest( val password: String): CreateUserPasswordRequestEvent()
    data class ChangePasswordRequest( val oldPassword: String, val newPassword: String): CreateUserPasswordRequestEvent()
}
