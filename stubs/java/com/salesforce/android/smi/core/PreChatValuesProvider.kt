// Stand-in for Salesforce In-App Messaging's PreChatValuesProvider (SDK not served): the app fills in hidden pre-chat fields.
package com.salesforce.android.smi.core

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface PreChatValuesProvider {
    suspend fun setValues(input: List<PreChatField>): List<PreChatField>
}
