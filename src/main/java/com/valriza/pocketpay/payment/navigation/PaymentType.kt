/*
 * Names the kinds of payment, stored in PaymentData.type as name strings.
 */
package com.valriza.pocketpay.payment.navigation

enum class PaymentType {
    PAY_TO_CONTACT,
    PAY_TO_ACCOUNT,
    PAY_REQUEST,
    CASH_IN,
    PAY_TO_GROUP,
    PAY_TO_RECEIVER

}
