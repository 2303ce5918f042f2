/*
 * Screen requests for the forgotten-password view model; ChangePassword carries the reset inputs,
 * while LoadUser triggers nothing.
 */
package com.valriza.pocketpay.forgotpassword.viewmodel

sealed class ChangeForgottenPasswordEventRequest {
    object LoadUser : ChangeForgottenPasswordEventRequest()
    data class ChangePassword(val phone: String, val newP: String,
                              val token: String) : ChangeForgottenPasswordEventRequest()
}
