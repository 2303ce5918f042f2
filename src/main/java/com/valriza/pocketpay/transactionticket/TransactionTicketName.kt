/*
 * A data-free singleton ScreenEvent for the transaction ticket screen.
 */
package com.valriza.pocketpay.transactionticket

import com.valriza.pocketpay.core.navigation.ScreenEvent

object TransactionTicketName: ScreenEvent()
