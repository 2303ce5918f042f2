/*
 * Holds the process-wide messaging configuration for in-app support chat and puts user context
 * into each conversation. start uses isProd to choose production or UAT endpoint values, fixes the
 * conversation id and builds the shared UIConfiguration. setUserMetadata then builds a CoreClient
 * from that configuration and registers a provider that fills hidden pre-chat fields. start must
 * run before setUserMetadata or before anything reads uiConfiguration or conversationId, because
 * both are lateinit and throw if read while unset.
 */
package com.valriza.pocketpay.support

import android.content.Context

import com.valriza.pocketpay.api.parse.model.User
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIConfiguration

import java.net.URL
import java.util.UUID

object SalesForceConfig {
    lateinit var conversationId: UUID
    lateinit var uiConfiguration: UIConfiguration
    /**
     * Only start reads this flag, so it must be set before start runs; changing it later has no
     * effect on a configuration that is already built.
     */
    var isProd: Boolean = true

    fun start(conversationId: UUID? = null) {
        if (isProd) {
            val configuration = CoreConfiguration(
                /* url = */ URL("https://messaging.pocketpay.example"),
                /* organizationId = */ "YOUR_PROD_ORGANIZATION_ID",
                /* developerName = */ "YOUR_PROD_DEVELOPER_NAME"
            )
            // A caller-supplied id is reused, and null produces a fresh random id. The id is
            // stored before UIConfiguration is built so both hold the same value.
            SalesForceConfig.conversationId = conversationId ?: UUID.randomUUID()
            uiConfiguration = UIConfiguration(configuration, SalesForceConfig.conversationId)

        } else {
            val configuration = CoreConfiguration(
                /* url = */ URL("https://messaging-uat.pocketpay.example"),
                /* organizationId = */ "YOUR_UAT_ORGANIZATION_ID",
                /* developerName = */ "YOUR_UAT_DEVELOPER_NAME"
            )
            SalesForceConfig.conversationId = conversationId ?: UUID.randomUUID()
            uiConfiguration = UIConfiguration(configuration, SalesForceConfig.conversationId)

        }
    }

    fun setUserMetadata(context: Context, user: User?, deviceId: String, screen: String) {
        // Each call creates a new client; the also block only registers the provider, and the
        // function returns nothing.
        CoreClient.factory.create(context, uiConfiguration).also {
            it.registerHiddenPreChatValuesProvider(object : PreChatValuesProvider {
                // Fields are matched by name and filled in place, and names not listed here are
                // left as they are. A null user or null property leaves its field unset, except
                // balance, which becomes the text "null", and verified, which becomes "false".
                override suspend fun setValues(input: List<PreChatField>): List<PreChatField> {

                    input.forEach {
                        when (it.name) {
                            "CC_given_name" -> user?.firstName?.let { f -> it.setUserInput(f) }
                            "CC_surname" -> user?.lastName?.let { f -> it.setUserInput(f) }
                            "CC_user_id" -> user?.userIdentifier?.let { f ->
                                it.setUserInput(
                                    f
                                )
                            }

                            "CC_phone" -> user?.phone?.let { f -> it.setUserInput(f) }
                            "CC_account" -> user?.account?.let { f -> it.setUserInput(f) }
                            "CC_balance" -> it.setUserInput(user?.balance.toString())
                            "CC_conversation_id" -> "AC-$conversationId".let { f -> it.setUserInput(f) }
                            "CC_device" -> it.setUserInput("Android")
                            "CC_device_id" -> it.setUserInput(deviceId)
                            "CC_screen" -> it.setUserInput(screen)
                            "CC_verified" -> it.setUserInput((user?.account == "trusted").toString())
                        }
                    }

                    // Returns the same list it received, now with values set on its elements.
                    return input
                }
            })
        }
    }
}
