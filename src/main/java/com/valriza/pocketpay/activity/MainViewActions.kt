/*
 * Defines the actions published to mainUIEvents: navigation and support come from dialog results,
 * SimpleResult wraps a Result, and Loading carries nothing.
 */
package com.valriza.pocketpay.activity

import com.valriza.pocketpay.core.NavigateCommand
import com.valriza.pocketpay.core.Result

sealed class MainViewActions {
    class SimpleResult<T>(val result: Result<T>): MainViewActions()

    class NavigationActions(val navigateCommand: NavigateCommand): MainViewActions()

    object ShowSupport : MainViewActions()
    object Loading : MainViewActions()
}
