/*
 * Defines a closed set of authorization requests. Because the class is sealed, a when over these
 * cases must cover each one or have an else branch.
 */
package com.valriza.pocketpay.authorization.viewmodel

sealed class PAuthorizationEventRequest {

    data class HasAuthorization (val p:String):PAuthorizationEventRequest()
    /**
     * Unlike HasAuthorization, this case carries two more strings alongside p.
     */
    data class HasAuthorizationTandC (val p:String, val enpass:String, val n: String):PAuthorizationEventRequest()
    data class GeneratePassword (val phone:String):PAuthorizationEventRequest()
    data class RequestResetPassword (val phone:String):PAuthorizationEventRequest()
    data class RequestResetPasswordLink (val phone:String):PAuthorizationEventRequest()

}
