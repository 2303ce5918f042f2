package com.valriza.pocketpay.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers come through this interface, so tests can hand in their own.
 */
interface IDispatchers {
    val uiDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
}
