/*
 * Declares checking whether the user with a given phone number already has a password.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IUserHasPassword {
    fun userHasPassword(phone: String): Result<Boolean>
}
