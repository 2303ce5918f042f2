/*
 * Lists the states posted while saving an electoral id: loading, a result to log, then success or
 * error.
 */
package com.valriza.pocketpay.validateIdentity.viewmodel

import com.valriza.pocketpay.core.Result

sealed class KYCElectoralIdResponseEvent {
    object Loading : KYCElectoralIdResponseEvent()
    class LogEvent(val result: Result<Boolean>) : KYCElectoralIdResponseEvent()
    object SaveSuccess : KYCElectoralIdResponseEvent()
    object SaveError : KYCElectoralIdResponseEvent()

}
