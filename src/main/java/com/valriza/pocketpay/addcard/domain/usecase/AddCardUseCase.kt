/*
 * Drives adding a card: it fills in bank info when needed, tokenizes the card with Affipay
 * synchronously and with Conekta asynchronously, then polls for both replies. preExecute starts a
 * polling timer on the UI thread; checkForSuccess and checkOnFinish read the shared response
 * fields and post either OnPreExecute with the tokens or an error OnResult. execute takes those
 * tokens, saves the card and posts the outcome. Every event goes out through postValue on
 * liveData.
 */
package com.valriza.pocketpay.addcard.domain.usecase

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.data.network.ICardInformer
import com.valriza.pocketpay.addcard.data.network.ICardService
import com.valriza.pocketpay.addcard.domain.external.affipay.AffipayAPI
import com.valriza.pocketpay.addcard.domain.external.affipay.AffipayResponse
import com.valriza.pocketpay.addcard.domain.external.conekta.ConektaListener
import com.valriza.pocketpay.addcard.domain.external.conekta.ConektaSDK
import com.valriza.pocketpay.addcard.domain.external.conekta.ConektatResponse
import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result

class AddCardUseCase(private val cardService: ICardService,
                     private val cardInformer: ICardInformer,
                     private val context: Context) {

    /**
     * Set by the Conekta callback and read by the timer ticks; null means no reply yet.
     */
    private var conektaResponse: ConektatResponse? = null
    /**
     * Set inside preExecute before polling starts; an Affipay failure is stored as an error
     * response rather than left null.
     */
    private var affipayResponse: AffipayResponse? = null
    private val mutableLiveData: MutableLiveData<AddCardEvent> = MutableLiveData()
    private var timer: CountDownTimer? = null
    val liveData: MutableLiveData<AddCardEvent>
        get() = mutableLiveData

    fun preExecute(card: Card, completeCardNumber: String, user: User, activity: Activity) {
        // Obtenemos información específica (i.e. tipo, banco) sobre este número de tarjeta
        if (card.bank == context.getString(R.string.bank_title)) {
            val result = cardInformer.getCardInfo(card.cardBin)
            if (result.isSuccess) {
                val cardInfo = result.result!!
                card.bank = cardInfo.bank
                // Types starting with AMERICAN are forced to CREDIT; any other type is kept as
                // given.
                card.type = if (cardInfo.type.startsWith("AMERICAN")) "CREDIT" else cardInfo.type
            } else {
                mutableLiveData.postValue(AddCardEvent.OnResult(Result(null, result.error)))
                return
            }
        }
        try {
            val getAuthResult = cardService.getAffipayAuth()
            if (getAuthResult.isSuccess) {
                val affipayAuth = getAuthResult.result!!
                affipayResponse = AffipayAPI(
                        affipayAuth,
                        context.getString(R.string.affipay_base_url)
                ).tokenize(card, completeCardNumber, user)
            } else {
                // A failed auth and any exception from tokenizing both land in the catch, which
                // records an Affipay error; the flow still continues to Conekta.
                throw Exception()
            }
        } catch(e: Exception) {
            affipayResponse = AffipayResponse(null, true)
        }
        ConektaSDK(activity).tokenize(
                card.cardHolder,
                completeCardNumber,
                card.cvv,
                card.expMonth,
                card.expYear,
                object : ConektaListener {
                    override fun onResponse(response: ConektatResponse) {
                        conektaResponse = response
                    }
                }
        )

        // The timer is created on the UI thread so its callbacks run there. It ticks every 200 ms
        // for up to 30000 ms.
        activity.runOnUiThread {
            timer = object : CountDownTimer(30_000, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    checkForSuccess(card)
                }
                override fun onFinish() {
                    checkOnFinish(card)
                }
            }
            timer!!.start()
        }
    }

    fun execute(card: Card, userInput: String, completeCardNumber: String, user: User, conektaToken: String, affipayToken: String?) {
        mutableLiveData.postValue(AddCardEvent.OnResult(
                cardService.saveCard(card, user, conektaToken, affipayToken, completeCardNumber, userInput)
        ))
    }

    internal fun checkForSuccess(card: Card) {
        // Waits for both replies; an Affipay error does not block success, only a Conekta error
        // does.
        if (conektaResponse != null && affipayResponse != null) {
            timer!!.cancel()
            if (conektaResponse!!.hasError) {
                postError()
            } else {
                doCall(card)
            }
        }
    }

    internal fun checkOnFinish(card: Card) {
        // At timeout Affipay is ignored: success needs only a Conekta reply without an error.
        if (conektaResponse == null || conektaResponse!!.hasError) {
            postError()
        } else {
            doCall(card)
        }
    }

    private fun postError() {
        mutableLiveData.postValue(
                AddCardEvent.OnResult(
                        Result(null,
                                Error.createInternalError(
                                        "No se ha podido completar el registro de tokens",
                                        "addCardUseCase")
                        )
                )
        )
    }

    private fun doCall(card: Card) {
        // Both non-null assertions rely on the callers having just checked that conektaResponse is
        // present and error-free, which means its token is non-null.
        val conektaToken = conektaResponse!!.conektaToken!!
        val affipayToken = affipayResponse?.affipayToken
        mutableLiveData.postValue(AddCardEvent.OnPreExecute(card, conektaToken, affipayToken))
    }

}
