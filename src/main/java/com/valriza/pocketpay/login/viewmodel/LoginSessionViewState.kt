/*
 * Defines the closed set of states the login screen observes: Loading and Logout as singletons,
 * login and forgot-PIN outcomes wrapping a Result<Boolean>, and last-session results.
 */
package com.valriza.pocketpay.login.viewmodel

import com.valriza.pocketpay.core.Result

sealed class LoginSessionViewState {
    object Loading : LoginSessionViewState()
    object Logout : LoginSessionViewState()
    class ResultForgotPin(val result: Result<Boolean>) : LoginSessionViewState()
    class ResultLogin(val result: Result<Boolean>) : LoginSessionViewState()
    data class ResultGetLastSession(val lastSession: String): LoginSessionViewState()
    object ResultSetLasSession : LoginSessionViewState()
}
