/*
 * The single request that ForgotPasswordViewModel.postEvent handles, carrying no data.
 */
package com.valriza.pocketpay.login.viewmodel

sealed class ForgotPasswordEventRequest {
    object ForgotPassword : ForgotPasswordEventRequest()
}
