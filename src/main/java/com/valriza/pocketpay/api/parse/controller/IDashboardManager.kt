/*
 * Declares how to store the most recent dashboard layout and read it back; DashboardManager
 * implements it over a local DAO.
 */
package com.valriza.pocketpay.api.parse.controller

import com.valriza.pocketpay.dashboard.data.model.DashboardResponse

interface IDashboardManager {

    fun saveLastDashboard (dashboard: ArrayList<DashboardResponse>)
    fun getLastDashboard () : ArrayList<DashboardResponse>
}
