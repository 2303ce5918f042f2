/*
 * Decides whether to show identity validation: only for a "basic" account arriving from one of
 * four named activities.
 */
package com.valriza.pocketpay.validateIdentity

import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.activity.SplashActivity
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.signup.SignUpSwapActivity

object UserValidationUtils {

    /**
     * lastScreen must equal the fully qualified class name, so any other name or form of the name
     * yields false.
     */
    fun displayValidationIdentity(user: User, lastScreen: String):Boolean {
        return user.account == "basic"
                && (lastScreen == MainActivity::class.java.name
                || lastScreen == SplashActivity::class.java.name
                || lastScreen == SignUpSwapActivity::class.java.name
                || lastScreen == LoginIntroSwapActivity::class.java.name)
    }
}
