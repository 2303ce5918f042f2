// Stand-in for Salesforce In-App Messaging's CoreConfiguration (SDK not served): where the messaging deployment lives.
package com.salesforce.android.smi.core

import java.net.URL

class CoreConfiguration(val serviceAPI: URL, val organizationId: String, val developerName: String)
