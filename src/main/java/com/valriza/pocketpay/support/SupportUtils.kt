/*
 * Opens the support chat screen. It first registers user metadata through SalesForceConfig, then
 * starts the conversation activity with the shared UIConfiguration, so SalesForceConfig.start must
 * already have run.
 */
package com.valriza.pocketpay.support

import android.content.Context

import com.valriza.pocketpay.api.parse.model.User
import com.salesforce.android.smi.ui.UIClient

class SupportUtils {
    companion object {
        fun showSupport(
            context: Context,
            screenName: String,
            user: User?,
            deviceId: String
        ) {
            // Any exception, including one from an unset lateinit configuration, is printed and
            // swallowed, so the caller gets no sign that support failed to open.
            try {
                setUserMetadata(context, user, deviceId, screenName)
                UIClient.factory.create(SalesForceConfig.uiConfiguration).openConversationActivity(
                    context
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        private fun setUserMetadata(
            context: Context,
            user: User?,
            deviceId: String,
            screenName: String
        ) {
            SalesForceConfig.setUserMetadata(context, user, deviceId, screenName)
        }
    }
}
