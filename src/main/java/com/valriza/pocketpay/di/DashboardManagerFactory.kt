/*
 * Wraps the last-dashboard DAO in a DashboardManager, so the manager depends only on that DAO from
 * the graph.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.parse.controller.DashboardManager
import com.valriza.pocketpay.api.parse.controller.IDashboardManager
import com.valriza.pocketpay.db.dao.LastDashboardDAO
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardManagerFactory : Function2<Scope, ParametersHolder, IDashboardManager> {
    /**
     * The DAO comes from an unqualified lookup, and caller parameters are ignored.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): IDashboardManager = DashboardManager(
        parent.get(LastDashboardDAO::class, null, null)
    )
}
