/*
 * Sends a download tracking call to the server. sendTrackingLead puts the cid and a fixed android
 * os value into a parameter map and runs the sendPixelDownload function through the server
 * connection. Nothing is returned to the caller.
 */
package com.valriza.pocketpay.login.service

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.repository.IServerConnection

class TrackingLeadDownloadService(private val serverConnection: IServerConnection) : ISendTrackingLead {

  override fun sendTrackingLead(cid: String) {
    mapOf(
        PARAM_CID to cid,
        PARAM_OS to OS
    ).apply {
      serverConnection.execute(FUNCTION_NAME, this, defaultErrorMessage = "") { Result(it) }
    }
  }

  companion object {
    private const val FUNCTION_NAME = "sendPixelDownload"
    private const val PARAM_CID = "cid"
    private const val PARAM_OS = "os"
    private const val OS = "android"
  }
}
