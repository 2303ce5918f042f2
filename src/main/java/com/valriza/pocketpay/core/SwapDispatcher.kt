/*
 * Supplies the app's real coroutine dispatchers: Main for UI work and IO for blocking calls.
 */
package com.valriza.pocketpay.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SwapDispatcher : IDispatchers {

    override val uiDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main

    override val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
