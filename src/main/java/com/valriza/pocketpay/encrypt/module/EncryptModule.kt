/*
 * Koin module that registers EncryptHelper as the one shared IEncryptionAES instance.
 */
package com.valriza.pocketpay.encrypt.module

import com.valriza.pocketpay.encrypt.EncryptHelper
import com.valriza.pocketpay.encrypt.IEncryptionAES
import org.koin.dsl.module

val encryptModule = module {
    single<IEncryptionAES> { EncryptHelper() }
}
