/*
 * Mutable record of one credit selection: the amount and month count, plus the resulting
 * installment, fee and total.
 */
package com.valriza.pocketpay.swapcredit.model

import java.math.BigDecimal

data class SwapCreditInfo(var amount: BigDecimal,
                          var months: Int,
                          var perMonth: BigDecimal,
                          var fee: BigDecimal,
                          var total: BigDecimal)
