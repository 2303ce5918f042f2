/*
 * Host callback that learns whether the email and password step is complete.
 */
package com.valriza.pocketpay.signup.presentation.ui.fragment

interface UserPasswordListener {

    fun isUserPasswordComplete(isComplete: Boolean)
}
