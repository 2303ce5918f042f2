/*
 * Sealed set of app actions, whose only case, NavigateTo, wraps another NavigateTo.
 */
package com.valriza.pocketpay.core

sealed class AppActions {
    class NavigateTo(val navigateTo: AppActions.NavigateTo) : AppActions()
}
