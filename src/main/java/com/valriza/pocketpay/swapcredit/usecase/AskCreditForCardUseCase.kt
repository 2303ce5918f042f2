/*
 * Only lets a non-null, verified card reach IAskCreditForCard; every other case returns a failure
 * Result without calling the service.
 */
package com.valriza.pocketpay.swapcredit.usecase

import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.swapcredit.model.SwapCreditInfo
import com.valriza.pocketpay.swapcredit.service.IAskCreditForCard

class AskCreditForCardUseCase(private val service: IAskCreditForCard) {

    fun execute(card: Card?, creditInfo: SwapCreditInfo, deviceID: String): Result<UserTransaction>  {
        val unwrappedCard = card ?: return Result(failure= Error.createInternalError(
            "Ocurrió un error al procesar los datos de la tarjeta. Contacta a soporte",
            "SwapCreditViewModel"))
        // An unverified card fails locally with a message tagged SwapCreditViewModel, so this path
        // sends no request to the server.
        if (unwrappedCard.isVerified) {
            return service.askCreditForCard(unwrappedCard, creditInfo, deviceID)
        } else {
            return Result(failure= Error.createInternalError(
                "La tarjeta no está validada",
                "SwapCreditViewModel"))
        }
    }

}
