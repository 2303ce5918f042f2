// Stand-in for Salesforce In-App Messaging's UIConfiguration (SDK not served): the deployment and the conversation to open.
package com.salesforce.android.smi.ui

import com.salesforce.android.smi.core.CoreConfiguration

import java.util.UUID

class UIConfiguration(val coreConfiguration: CoreConfiguration, val conversationId: UUID)
