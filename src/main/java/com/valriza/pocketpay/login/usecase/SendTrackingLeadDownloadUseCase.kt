/*
 * Forwards the cid string to sendTrackingLead and returns whatever that call returns.
 */
package com.valriza.pocketpay.login.usecase

import com.valriza.pocketpay.login.service.ISendTrackingLead

class SendTrackingLeadDownloadUseCase(private var service: ISendTrackingLead) {

  fun execute(cid :String) = service.sendTrackingLead(cid)
}
