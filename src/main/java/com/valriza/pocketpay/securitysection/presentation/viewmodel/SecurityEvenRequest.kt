/*
 * Requests accepted by SecurityViewModel.postEvent. Each one is a singleton object, so equality
 * checks can match them.
 */
package com.valriza.pocketpay.securitysection.presentation.viewmodel

sealed class SecurityEvenRequest {

    object RemoveChannel : SecurityEvenRequest()
    object Logout : SecurityEvenRequest()
}
