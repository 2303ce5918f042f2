/*
 * Contract for sending a tracking lead identified by a cid string.
 */
package com.valriza.pocketpay.login.service

interface ISendTrackingLead {
    fun sendTrackingLead(cid : String)
}
