/*
 * Sign-up screen contract; SignUpNextScreen calls isValid to pick the next screen.
 */
package com.valriza.pocketpay.signup.presentation.ui.utils

interface ValidFragment {

    fun youAreVisibleNow()

    fun isValid(): Boolean

}
