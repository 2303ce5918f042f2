package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result

interface IPhoneVerificationService {
    /**
     * The Int in the result is the code length that the server reports.
     */
    fun sendSMS_cJr11Yw(phoneUser: String, isResend: Boolean): Result<Int>

    fun verifySMSCode_LGmLGUI(code: IntArray, phoneUser: String): Result<Boolean>
}
