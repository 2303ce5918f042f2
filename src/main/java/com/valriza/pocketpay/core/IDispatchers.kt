package com.valriza.pocketpay.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers come through this interface; implementations may return null for either.
 */
interface IDispatchers {
    val uiDispatcher: CoroutineDispatcher?
    val ioDispatcher: CoroutineDispatcher?
}
