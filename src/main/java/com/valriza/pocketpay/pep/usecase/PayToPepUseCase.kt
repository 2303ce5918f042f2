/*
 * Pays a PEP in three steps: it encrypts the receiver identifier, sends the payment through
 * IPaymentPep, and then fetches PepInfo again. The caller gets the refreshed info instead of a
 * Boolean.
 */
package com.valriza.pocketpay.pep.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES
import com.valriza.pocketpay.payment.model.TransactionInfo
import com.valriza.pocketpay.pep.model.PepInfo
import com.valriza.pocketpay.pep.service.IPaymentPep

class PayToPepUseCase(
    private val service: IPaymentPep,
    private val getPepInfoUseCase: GetPepInfoUseCase,
    private val accountManager: IAccountManager,
    private val encryptHelper: IEncryptionAES,
    private val context: Context
) {
    fun execute(transactionInfo: TransactionInfo): Result<PepInfo> {
        // Spaces are removed before encryption, so "12 34" is encrypted as "1234".
        val encryption = encryptIdentifier(transactionInfo.receiverInfo.replace(" ", ""))
        // If encryption fails, the method returns early and the payment service is never called.
        if (!encryption.isSuccess) return Result(null, encryption.error)
        // This writes to the caller's TransactionInfo object, and newlines are removed from the
        // encrypted text.
        transactionInfo.receiverInfo = encryption.result!!.replace("\n", "")

        val result = service.payToPep(transactionInfo)

        // A successful payment followed by a failed info fetch still returns that fetch's error.
        return if (result.isSuccess) getPepInfoUseCase.execute()
        else Result(null, result.error)
    }

    /**
     * The key material uses the session token with every "r:" removed, so "r:abc" becomes "abc",
     * together with a string resource.
     */
    private fun encryptIdentifier(identifierContact: String) = encryptHelper.encrypt(
        identifierContact,
        accountManager.currentUser.sessionToken.replace("r:", ""),
        context.getString(R.string.session_encryption_key)
    )

}
