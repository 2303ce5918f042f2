/*
 * Closed set of loggable events, each holding the path string that the logger sends. Objects carry
 * fixed paths. The two classes build query strings from their constructor arguments.
 */
package com.valriza.pocketpay.api.fenbenor

sealed class FenbenorEvents(val url: String) {
    object RequestTicket : FenbenorEvents("/ticket/payRequest")
    object Frequents : FenbenorEvents("/dashboard/frequentSelected")
    /**
     * Example: PaymentAuthorization("pin") gives url "/send/paymentAuthorized?by=pin".
     */
    class PaymentAuthorization(val authorizationMethod: String) : FenbenorEvents("/send/paymentAuthorized?by=${authorizationMethod}")
    object SelectContactOrAccount : FenbenorEvents("/contacts/receiverSelected")
    object NewTransactionDashboard : FenbenorEvents("/dashboard/newTransaction")
    object NewTransactionPayToAccount : FenbenorEvents("/dashboard/newTransaction/sentToCardOrClabe")
    object NewTransactionPayToContact : FenbenorEvents("/dashboard/newTransaction/sentToContact")
    /**
     * Example: PaymentFinish("food", "150.00") gives "/send?category=food&amount=150.00". The
     * amount's formatting is the caller's.
     */
    class PaymentFinish(val category: String, val amount: String) : FenbenorEvents("/send?category=${category}&amount=${amount}")
    object ChatPayment : FenbenorEvents("/chat/send")
    object ChatPayRequest : FenbenorEvents("/chat/payRequest")
    object DeepLinking : FenbenorEvents("/deeplinking/sendMoney")
}
