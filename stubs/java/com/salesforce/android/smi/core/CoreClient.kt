// Stand-in for Salesforce In-App Messaging's CoreClient (SDK not served): keeps the hidden pre-chat values provider and the push device token, sends nothing.
package com.salesforce.android.smi.core

import android.content.Context

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIConfiguration

class CoreClient private constructor(val configuration: UIConfiguration) {

    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) {
        hiddenPreChatValuesProvider = provider
    }

    object Factory {
        fun create(context: Context, configuration: UIConfiguration) = CoreClient(configuration)
    }

    companion object {
        val factory = Factory

        /** The hidden pre-chat fields of the messaging deployment, which the provider fills in. */
        private val HIDDEN_PRE_CHAT_FIELDS = listOf(
            "CC_given_name", "CC_surname", "CC_user_id", "CC_phone", "CC_account", "CC_balance",
            "CC_conversation_id", "CC_device", "CC_device_id", "CC_screen", "CC_verified"
        )

        @Volatile
        private var hiddenPreChatValuesProvider: PreChatValuesProvider? = null

        @Volatile
        var deviceToken: String? = null
            private set

        suspend fun provideDeviceToken(context: Context, token: String) {
            deviceToken = token
        }

        /** Asks the registered provider for the hidden pre-chat values; empty when none is registered. */
        suspend fun hiddenPreChatValues(): List<PreChatField> =
            hiddenPreChatValuesProvider?.setValues(HIDDEN_PRE_CHAT_FIELDS.map { PreChatField(it) }).orEmpty()
    }
}
