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
        // Spaces are stripped before encryption, so "55 1234 5678" is encrypted as "5512345678".
        // This changes the caller's TransactionInfo in place.
        transactionInfo.receiverInfo = getEncryptedIdentifier(transactionInfo.receiverInfo.replace(" ", ""))

        val result = service.payToPep(transactionInfo)

        // After a successful payment, fresh PEP information is fetched and returned instead of the
        // Boolean. A payment error is passed on as it is.
        return if (result.isSuccess) getPepInfoUseCase.execute()
        else Result(null, result.error)
    }

    /**
     * Returns an empty string when the identifier is null or when encryption fails.
     */
    private fun getEncryptedIdentifier(identifierContact: String?): String {
        var identifier = ""
        identifierContact?.let { name ->
            val token = accountManager.currentUser.sessionToken.replace("r:", "")
            val encryption =
                encryptHelper.encrypt(name, token, context.getString(R.string.session_encryption_key))
            if (encryption.isSuccess) {
                encryption.result!!.let {
                    // Newlines are removed from the encrypted text before it is sent.
                    identifier = it.replace("\n", "")
                }
            }
        }
        return identifier
    }

}
