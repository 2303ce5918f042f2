/*
 * Checks Parse exceptions and app Error objects for two conditions. For an invalid session, it
 * sends the user to the login intro screen. For the server's update-required message, it searches
 * anywhere in a nested error tree. A session check can start from a Fragment, an activity or an
 * Error, and each path narrows down to the FragmentActivity overload. That overload navigates only
 * when the code is 209 and an activity is present.
 */
package com.valriza.pocketpay.api.parse.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.parse.ParseException
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.core.Error

object ExceptionUtils {

    const val InvalidSession = "Invalid session token"
    const val UpdateAppExpectedMessage = "Por favor, actualiza la app para seguir Swapeando"
    val CODE_INVALID_SESSION_TOKEN = 209

    /**
     * A Fragment resolves to its hosting activity, which may be null if it is detached. Objects of
     * any other type are ignored.
     */
    fun checkIfConsistsOfInvalidSession(obtainable: Any, exception: ParseException) {
        if (obtainable is Fragment) {
            checkIfConsistsOfInvalidSession(obtainable.activity, exception)
        } else if (obtainable is FragmentActivity){
            checkIfConsistsOfInvalidSession(obtainable as FragmentActivity?, exception)
        }
    }

    fun checkIfConsistsOfInvalidSession(activity: FragmentActivity?, exception: ParseException) {
        if (exception.code == CODE_INVALID_SESSION_TOKEN && activity != null) {
            LoginIntroSwapActivity.startActivity(activity)
        }
    }

    /**
     * The Parse-code check and the text match on InvalidSession run independently, and either one
     * can open the login screen.
     */
    fun checkIfConsistsOfInvalidSession(activity: FragmentActivity?, error: Error) {
        if(error.exception is ParseException){
            checkIfConsistsOfInvalidSession(activity, error.exception)
        }
        if (error.errorCode == InvalidSession || error.errorMessage == InvalidSession) {
            if (activity != null) {
                LoginIntroSwapActivity.startActivity(activity)
            }
        }
    }

    /**
     * This needs an exact text match on errorCode or errorMessage. If the top level has no match,
     * nested errors are searched depth-first.
     */
    fun containsUpdateError(error: Error): Boolean {
        if (error.errorCode == UpdateAppExpectedMessage || error.errorMessage == UpdateAppExpectedMessage) {
            return true
        }
        return listContainsError(error.innerErrorList)
    }

    /**
     * Recurses into each error's own innerErrorList and returns true at the first match at any
     * depth. An empty list returns false.
     */
    private fun listContainsError(innerErrorList: List<Error>) : Boolean {
        innerErrorList.forEach {
            if (it.errorCode == UpdateAppExpectedMessage || it.errorMessage == UpdateAppExpectedMessage || listContainsError(it.innerErrorList)) {
                return true
            }
        }
        return false
    }

}
