/*
 * Shows a vertical list of payment sources from the user's wallet for a payment already in
 * progress, and reports which one the user picks. displayCards builds the list, sets up an adapter
 * that calls back into onSelectSource, and wires the back and change-keyboard buttons. It must be
 * called after construction, because nothing is shown or wired until then. A row tap produces a
 * copy of the intention with the new card. Back returns the intention unchanged. RequiredViews
 * gathers the three views from an inflated layout.
 */
package com.valriza.pocketpay.keyboard.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.keyboard.PaymentUserIntention
import com.valriza.pocketpay.keyboard.setup.KeyboardSetupSteps
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceAdapter
import java.math.BigDecimal
import java.util.Locale

class CardListView(
    private val context: Context,
    private val requiredViews: RequiredViews,
    private val listener: CardListViewListener,
    private val paymentUserIntention: PaymentUserIntention,
    private val user: User
) : CardSourceAdapter.CardSourceListener {

    interface CardListViewListener {
        fun onSelectedCard(paymentUserIntention: PaymentUserIntention)
        fun onBackCardListView(paymentUserIntention: PaymentUserIntention)
    }

    /**
     * The adapter calls this on a row tap. The copy keeps the amount and fee and swaps only the
     * card, so the stored paymentUserIntention is left as received.
     */
    override fun onSelectSource(source: CardSource) {
        val intention = paymentUserIntention.copy(
            amountToTransfer = paymentUserIntention.amountToTransfer,
            fee = paymentUserIntention.fee,
            card = source
        )
        listener.onSelectedCard(intention)
    }

    fun displayCards() {
        // Group wallets are only offered when their balance covers the transfer amount
        val walletItems = user.wallet.filter {
            if (it.type == "GROUP") {
                val balance = it.balance?.toBigDecimal() ?: BigDecimal.ZERO
                balance >= paymentUserIntention.amountToTransfer
            } else {
                true
            }
        }

        // Compares the user's own balance with the amount and passes the result as withBalance.
        val hasMoneyInVault = user.balance >= paymentUserIntention.amountToTransfer

        // The current card's id goes in as idDefault.
        val cardSources = CardSource.fromWallet(
            list = walletItems,
            idDefault = paymentUserIntention.card.id,
            isForCharge = true,
            withBalance = hasMoneyInVault
        )

        val adapter = CardSourceAdapter(
            context = context,
            cards = cardSources,
            listener = this,
            isBasic = user.account.lowercase(Locale.ROOT) == "basic"
        )

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Back passes the intention exactly as it came in, ignoring anything browsed in the list.
        requiredViews.backBtn.setOnClickListener {
            listener.onBackCardListView(paymentUserIntention)
        }

        requiredViews.recyclerView.run {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }

        requiredViews.changeKeyboard.setOnClickListener {
            // Builds KeyboardSetupSteps from the button's own context, not from the constructor's
            // context.
            val context = requiredViews.changeKeyboard.context
            KeyboardSetupSteps(context).showIme()
        }

    }

    class RequiredViews(
        val recyclerView: RecyclerView,
        val backBtn: View,
        val changeKeyboard : View
    ) {
        companion object {
            @JvmStatic
            fun create(view: View): RequiredViews {
                return RequiredViews(
                    recyclerView = view.findViewById(R.id.recycler_view),
                    backBtn = view.findViewById(R.id.btn_back),
                    changeKeyboard = view.findViewById(R.id.btn_change_keyboard)
                )
            }
        }
    }
}
