/*
 * Runs a payment in a fixed order: installation check, amount policy, SPEI receiver encryption,
 * fee fetch, then the payment call. Any failing step returns its error at once, so no later step
 * runs, and the payment service is never called. The private helper encrypts with the current
 * user's session token and a key read from app resources.
 */
package com.valriza.pocketpay.payment.usecase

import android.content.Context

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.api.parse.controller.IUserInstallationManager
import com.valriza.pocketpay.api.parse.model.Transaction
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.payment.policy.PaymentAmountPolicy
import com.valriza.pocketpay.payment.service.IFeeService
import com.valriza.pocketpay.payment.service.IPaymentService

class PayToAnyUseCase(
    private val context: Context,
    private val service: IPaymentService,
    private val feeService: IFeeService,
    private val policy: PaymentAmountPolicy,
    private val encryptHelper: IEncryptionAES,
    private val accountManager: IAccountManager,
    private val userInstallationManager: IUserInstallationManager,
){
    fun execute(transactionInfo: TransactionInfo): Result<Transaction>{
        val currentUser = accountManager.currentUser
        // Runs on every call, before the amount check, and its outcome is not inspected here.
        userInstallationManager.checkUserInstallation(currentUser)
        val policyResult = policy.isValid(transactionInfo.amount)
        if (policyResult.hasError) return Result(error = policyResult.error)

        // The part of the type after the separator selects the payment kind; SPEI receivers are sent encrypted
        val receiverInfo = transactionInfo.type.split("2")[1].let { type ->
            when(type){
                "spei" -> getEncryptedIdentifier(transactionInfo.receiverInfo).let {
                    if (it.hasError) return Result(error = it.error)
                    // This is reached only on success, so the result is non-null.
                    it.result!!
                }
                else -> transactionInfo.receiverInfo
            }
        }

        val feeResult = feeService.fetFee(transactionInfo.feeParam)
        if (feeResult.hasError) return Result(error = feeResult.error!!)

        // apply changes and returns the same object, so the caller's TransactionInfo also ends up
        // carrying the fee, the receiver and the user agent.
        val transactionInfoTemp = transactionInfo.apply {
            this.payerFee = feeResult.result!!
            this.receiverInfo = receiverInfo
            this.userAgent = System.getProperty("http.agent")
        }

        return service.payToAny(transactionInfoTemp)
    }

    private fun getEncryptedIdentifier(identifierContact: String?) : Result<String>{
        var identifierEncrypted = ""
        identifierContact?.let { info ->
            val sessionToken = accountManager.currentUser.sessionToken.replace("r:","")
            val keyForSessionEncryption = context.getString(R.string.session_encryption_key)
            val encryptResult = encryptHelper.encrypt(
                plainText = info,
                iv = sessionToken,
                key        = keyForSessionEncryption
            )
            if (encryptResult.isSuccess) {
                // Newlines are stripped so the ciphertext is one line.
                identifierEncrypted = encryptResult.result!!.replace("\n","")
            } else {
                // This is a non-local return from inside let, so the error leaves
                // getEncryptedIdentifier directly; a null identifier skips encryption and still
                // succeeds.
                return Result(error = encryptResult.error)
            }
        }
        return Result(identifierEncrypted)
    }

}
