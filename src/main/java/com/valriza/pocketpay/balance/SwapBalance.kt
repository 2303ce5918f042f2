/*
 * Gives a BigDecimal balance its own distinct type through an inline value class.
 */
package com.valriza.pocketpay.balance

import java.math.BigDecimal

@JvmInline
value class SwapBalance(val balance: BigDecimal)
