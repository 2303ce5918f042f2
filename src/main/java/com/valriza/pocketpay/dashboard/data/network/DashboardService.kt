/*
 * Loads the dashboard by calling one named remote function through the injected server connection,
 * passing a fixed app identifier. The raw response is turned into a list of DashboardResponse
 * objects, and the default error message is handed to the connection for when the call fails.
 */
package com.valriza.pocketpay.dashboard.data.network

import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.data.interfaces.IGetDashboard
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse
import com.valriza.pocketpay.repository.IServerConnection

class DashboardService(private val serverConnection: IServerConnection): IGetDashboard {

    companion object {
        private const val FUNCTION_NAME_GET_DASHBOARD = "getUserDashboard"
        private const val PARAMA_APP = "app"
        private const val CURRENT_APP = "Dashboard3"

        private const val DEFAULT_ERROR = "No se ha podido cargar el dashboard"
    }

    override fun getDashboard(): Result<List<DashboardResponse>> {
        val function = FUNCTION_NAME_GET_DASHBOARD
        // The request sends a single parameter, the app key set to the fixed identifier.
        val param = mapOf(PARAMA_APP to CURRENT_APP)
        return serverConnection.execute(function, param, DEFAULT_ERROR) { response ->
            val dashboard = DashboardResponse.fromArrayList(response as ArrayList<Map<String, Any>>)
            Result(dashboard, null)
        }
    }
}
