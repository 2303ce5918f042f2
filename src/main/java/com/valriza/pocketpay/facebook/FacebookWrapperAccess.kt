/*
 * Fetches a Facebook user's profile through the Graph API and reports the parsed FacebookUser or
 * an error to an IResultFacebookAccess listener. executeRequestAsync builds the request, sets the
 * requested fields and starts it. The callback then runs later and reaches the listener only
 * through a weak reference.
 */
package com.valriza.pocketpay.facebook

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.valriza.pocketpay.api.facebook.model.FacebookUser
import java.lang.ref.WeakReference

class FacebookWrapperAccess(IResultFacebookAccess:IResultFacebookAccess)  {

    /**
     * The listener is held weakly, so if it has been collected by the time the callback runs, the
     * result or error is silently dropped.
     */
    private val resultFacebookAccess: WeakReference<IResultFacebookAccess> = WeakReference(IResultFacebookAccess)

    fun executeRequestAsync(accessToken: AccessToken){
        val parameters = Bundle()
        val request = fetchFacebookUser(accessToken)
        // The Graph API returns only the fields named here, and FacebookUser.with parses this
        // response.
        parameters.putString("fields", "id,email,first_name,last_name,gender,link,likes,friends")
        request.parameters = parameters
        // Returns at once; the outcome arrives only through the callback built in
        // fetchFacebookUser.
        request.executeAsync()
    }

    private fun fetchFacebookUser(accessToken: AccessToken): GraphRequest =
            GraphRequest(accessToken, "/" + accessToken.userId + "/", null,
                    HttpMethod.GET, GraphRequest.Callback {
                try {
                    // A Graph error is turned into an Exception carrying the error's text, so
                    // callers see errors from both paths the same way.
                    if (it.error != null) {
                        resultFacebookAccess.get()?.onErrorFacebook(Exception(it.error.toString()))
                    } else {
                        resultFacebookAccess.get()?.let { resultFacebookAccess ->
                            val facebookUser = FacebookUser.with(it.jsonObject)
                            resultFacebookAccess.onFacebookUserFetch(facebookUser)
                        }
                    }
                } catch (ex: Exception) {
                    // Exceptions from parsing or from the listener's own handler are routed back
                    // to onErrorFacebook.
                    resultFacebookAccess.get()?.onErrorFacebook(ex)
                }
            })

}
