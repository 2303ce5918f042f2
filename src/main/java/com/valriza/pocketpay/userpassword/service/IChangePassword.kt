/*
 * Declares changing the current password, given the old password and the new one.
 */
package com.valriza.pocketpay.userpassword.service

import com.valriza.pocketpay.core.Result

interface IChangePassword {
    fun changePassword(oldPassword: String, newPassword: String): Result<String>
}
