/*
 * Checks p locally by encrypting it and comparing the result with enpass; a mismatch or a failed
 * encryption gives false.
 */
package com.valriza.pocketpay.authorization.usecase

import android.content.Context
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.encrypt.IEncryptionAES

class PAuthorizationTandCUseCase(private val encryptHelper: IEncryptionAES, private val context: Context){

    fun execute(p: String, enpass: String, n: String): Result<Boolean> {
        // The key is n followed by its reverse; for n = "ab" it is "abba".
        val key = n + n.reversed()
        val password = encryptHelper.encrypt(p, key, context.getString(R.string.session_encryption_key))
        val a = if (password.isSuccess) (password.result as String) == enpass else false
        return Result(a)
    }
}
