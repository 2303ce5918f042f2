/*
 * Marks a server call as still in progress, one case of ResultConnection.
 */
package com.valriza.pocketpay.core

import kotlin.random.Random

data class LoadingState(private val int: Int = Random(100).nextInt()) : ResultConnection()
