/*
 * Gives access to the contacts, last-dashboard and last-screen DAOs.
 */
package com.valriza.pocketpay.db.model

import com.valriza.pocketpay.db.dao.ContactsDAO
import com.valriza.pocketpay.db.dao.LastDashboardDAO
import com.valriza.pocketpay.db.dao.LastScreenDAO

interface ISwapDB {

    fun ContactsDao(): ContactsDAO

    fun getLastDashboardDao(): LastDashboardDAO

    fun getLastScreenDao(): LastScreenDAO

}
