/*
 * Contract for looking up whether a phone number exists, with its details.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.login.model.PhoneInfo

interface IPhoneFinderService {
    fun exists(phone: String): Result<PhoneInfo>
}
