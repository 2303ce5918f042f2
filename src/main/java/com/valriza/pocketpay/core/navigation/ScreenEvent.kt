/*
 * Open base type that every navigation event and screen identifier extends.
 */
package com.valriza.pocketpay.core.navigation

open class ScreenEvent
