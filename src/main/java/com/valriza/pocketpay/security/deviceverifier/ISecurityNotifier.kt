package com.valriza.pocketpay.security.deviceverifier

import com.valriza.pocketpay.api.parse.model.User

/**
 * Transform a result from attestation validator into a notification
 */
interface ISecurityNotifier{
    /**
     * Creates the notification from attestation result
     */
    fun sendAttestationResult(security: SecurityResult, user: User)

}
