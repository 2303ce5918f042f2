/*
 * Loads the dashboard sections from IGetDashboard, sorts them by header order and saves a
 * successful list through IDashboardManager. A failed fetch, or a call to loadDashboard, serves
 * the last saved copy instead. Each execute call also fetches and stores a transactional id when
 * PaymentSecurity reports none saved.
 */
package com.valriza.pocketpay.dashboard.domain.usecase

import com.valriza.pocketpay.api.parse.controller.IDashboardManager
import com.valriza.pocketpay.authorization.usecase.GetTransactionalIdUseCase
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.dashboard.data.interfaces.IGetDashboard
import com.valriza.pocketpay.dashboard.data.model.DashboardResponse
import com.valriza.pocketpay.payment.security.PaymentSecurity

class GetDashboardUseCase(private val iGetDashboard: IGetDashboard,
                          private val dashboardManager: IDashboardManager,
                          private val getTransactionalIdUseCase: GetTransactionalIdUseCase,
                          private val paymentSecurity: PaymentSecurity) : IDashboardUseCase {

    override fun execute(): Result<List<DashboardResponse>> {
        val dashboardResponse = iGetDashboard.getDashboard()
        // Runs whether or not the fetch succeeded, so the id check still happens when the
        // dashboard comes from the saved copy.
        getTxId()

        var result: Result<List<DashboardResponse>>
        if(dashboardResponse.isSuccess){
            // sortedBy is stable, so sections with equal order keep their fetched order; the
            // ArrayList wrap is what lets the cast below succeed.
            result = Result(ArrayList(dashboardResponse.result!!.sortedBy { it.header.order }), null)
            dashboardManager.saveLastDashboard(result.result!! as ArrayList<DashboardResponse>)
        } else {
            // Fall back to the last saved dashboard
            result = Result(ArrayList(dashboardManager.getLastDashboard().sortedBy { it.header.order }), null)
        }

        return result
    }

    override fun loadDashboard(): Result<List<DashboardResponse>> {
        return Result(ArrayList(dashboardManager.getLastDashboard().sortedBy { it.header.order }), null)
    }

    /**
     * A failed id request is ignored, leaving nothing saved, so the next execute call asks again.
     */
    private fun getTxId() {
        if(!paymentSecurity.txIdIsSave()) {
            val transactionId = getTransactionalIdUseCase.execute()

            if(transactionId.isSuccess){
                paymentSecurity.saveTransactionalId(transactionId.result!!)
            }
        }
    }

}
