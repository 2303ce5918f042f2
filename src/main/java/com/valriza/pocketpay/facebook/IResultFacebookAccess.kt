/*
 * Callback contract for FacebookWrapperAccess, receiving either the parsed user or an exception.
 */
package com.valriza.pocketpay.facebook

import com.valriza.pocketpay.api.facebook.model.FacebookUser

interface IResultFacebookAccess {
    fun onErrorFacebook(exception: Exception)
    fun onFacebookUserFetch(facebookUser: FacebookUser)
}
