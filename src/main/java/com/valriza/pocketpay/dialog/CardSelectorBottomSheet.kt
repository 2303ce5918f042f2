/*
 * Shows a bottom sheet listing card sources passed in through fragment arguments, and routes a tap
 * to one of three outcomes. An unverified card goes to the listener for verification. A verified
 * card with no address on a basic account opens the address sheet. Any other verified source is
 * returned as the selection, and unverified non-card sources are ignored. Arguments are read in
 * onCreateDialog, before onViewCreated builds the list from them, while the listener is taken from
 * the target fragment on attach and cleared on detach.
 */
package com.valriza.pocketpay.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.address.screen.SaveCardAddressBottomSheet
import com.valriza.pocketpay.address.screen.SaveCardAddressListener
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceAdapter
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible

class CardSelectorBottomSheet : NavigationBottomSheet(), CardSourceAdapter.CardSourceListener,
    SaveCardAddressListener {

    companion object {
        private const val PARAM_EXPLANATION_NO_CARDS: String = "PARAM_EXPLANATION_NO_CARDS"
        private const val PARAM_LIST: String = "PARAM_LIST"
        private const val PARAM_SUBTITLE: String = "PARAM_SUBTITLE"
        private const val PARAM_TITLE: String = "PARAM_TITLE"

        /**
         * Packs the list, title and optional texts into the arguments bundle so the framework
         * restores them with the fragment; a null subtitle or explanation is stored as null and
         * handled in setupViews.
         */
        @JvmStatic
        fun newInstance(
            sourceList: ArrayList<CardSource>,
            title: String,
            subtitle: String? = null,
            explanationNoCards: String? = null
        ): CardSelectorBottomSheet {
            return CardSelectorBottomSheet().apply {
                val bundle = Bundle()
                bundle.putSerializable(
                    PARAM_LIST,
                    sourceList
                )
                bundle.putString(
                    PARAM_TITLE,
                    title
                )
                bundle.putString(
                    PARAM_SUBTITLE,
                    subtitle
                )
                bundle.putString(
                    PARAM_EXPLANATION_NO_CARDS,
                    explanationNoCards
                )
                arguments = bundle
            }
        }
    }

    private var listener: CardSelectorListener? = null
    private var recyclerView: RecyclerView? = null
    private var sourceList: ArrayList<CardSource>? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var explanationNoCards: String? = null

    /**
     * Returns the singleton ScreenEvent that identifies this sheet to the navigation base class.
     */
    override fun getScreen(): ScreenEvent {
        return CardSelectorBottomSheetName
    }

    /**
     * SaveCardAddressListener callback; the card id it receives selects the single row that
     * refreshCards rebuilds.
     */
    override fun needRefreshCards(cardId: String) {
        refreshCards(cardId)
    }

    override fun onSelectSource(source: CardSource) {

        // Unverified cards go to verification whether or not they have an address; the analytics
        // status only records whether the address is also missing ("Validate" when present,
        // "Complete&Validate" when not).
        if(source.type == CardSourceType.CARD && !source.isVerified) {
            if(source.hasAddress) {
                val bundle = Bundle().apply {
                    putString("status", "Validate")
                }
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickIncompleteCard, bundle)
            } else {
                val bundle = Bundle().apply {
                    putString("status", "Complete&Validate")
                }
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickIncompleteCard, bundle)
            }
            listener?.onSelectVerifySource(source)
            onDismiss(dialog!!)
            return
        }

        // Verified cards without an address on a basic account must complete the address first
        if( source.type == CardSourceType.CARD && !source.hasAddress && source.isVerified && accountManager.currentUser.account.lowercase() == "basic") {
            val bundle = Bundle().apply {
                putString("status", "Complete")
            }
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickIncompleteCard, bundle)
            // The address sheet gets this sheet both as listener and as target fragment, and is
            // shown from the parent fragment manager; this sheet is not dismissed, so it can
            // refresh the card row once the address is saved.
            SaveCardAddressBottomSheet.createInstance(source.id, this).apply {
                setTargetFragment(
                    this@CardSelectorBottomSheet,
                    487
                )
                show(this@CardSelectorBottomSheet.parentFragmentManager, "")
            }
            return

        }

        // Verified sources reaching this point are non-cards, cards with an address, or cards on a
        // non-basic account, and all of them are returned as the selection.
        if(source.isVerified) {
            listener?.onSelectedSource(source)
            onDismiss(dialog!!)
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Arguments are read here because the dialog is created before onCreateView and onViewCreated,
     * so the fields are already filled when setupViews runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.PaymentMethods)
        arguments?.let {
            sourceList = it.getSerializable(PARAM_LIST) as ArrayList<CardSource>
            title = it.getString(PARAM_TITLE)
            subtitle = it.getString(PARAM_SUBTITLE)
            explanationNoCards = it.getString(PARAM_EXPLANATION_NO_CARDS)
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_card_source_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the target fragment implements CardSelectorListener;
        // otherwise every listener?. call below does nothing.
        if (targetFragment is CardSelectorListener) {
            listener = targetFragment as CardSelectorListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Uses a default title when none was passed, and hides the subtitle view with invisible() when
     * it is null; the no-cards text is replaced only when an explanation was given.
     */
    private fun setupViews() {
        view!!.findViewById<TextView>(R.id.tv_title).text = title ?: "Selecciona una tarjeta"
        if (subtitle != null) view!!.findViewById<TextView>(R.id.tv_subtitle).text = subtitle else {
            view!!.findViewById<TextView>(R.id.tv_subtitle).text = ""
            view!!.findViewById<View>(R.id.tv_subtitle).invisible()
        }
        explanationNoCards?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tv_without_cards).text = it
        }
        recyclerView = view?.findViewById(R.id.rvCards)
        // The last argument passes the same basic-account check that onSelectSource uses.
        val adapter = CardSourceAdapter(
            context!!,
            sourceList!!,
            this,
            false,
            accountManager.currentUser.account.lowercase() == "basic"
        )
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = layoutManager
        view?.findViewById<ConstraintLayout>(R.id.cl_add_new_card)?.setOnClickListener { addCard() }
        view?.findViewById<AppCompatButton>(R.id.btn_add_new_card)?.setOnClickListener { addCard() }
        // Only CARD entries count toward this check. A list holding one CARD shows the add-card
        // row and hides the empty block, while a list of only other source types shows the empty
        // block.
        if(sourceList?.count { it.type == CardSourceType.CARD } ?: 0 > 0){
            requireView().findViewById<View>(R.id.cl_add_new_card).visible()
            requireView().findViewById<View>(R.id.cl_without_cards).gone()
        } else {
            requireView().findViewById<View>(R.id.cl_add_new_card).gone()
            requireView().findViewById<View>(R.id.cl_without_cards).visible()
            requireView().findViewById<View>(R.id.cl_without_cards).visible()
        }
    }

    private fun refreshCards(cardId: String) {
        // The card is looked up in the current user's wallet; if no wallet item has this id,
        // nothing changes.
        val item = accountManager.currentUser.wallet.firstOrNull { it.id == cardId }
        if(item != null) {
            val card = CardSource.fromWalletItem(item)
            // The matching entry is replaced in place with a fresh CardSource built from the
            // wallet item, so its position stays the same and only that row is redrawn.
            val cardIndex = sourceList?.indexOfFirst { it.id == cardId } ?: -1
            if(cardIndex > -1) { sourceList?.set(cardIndex, card) }
            recyclerView?.adapter?.notifyItemChanged(cardIndex)
        }
    }

    /**
     * The add-card row and the add-card button both land here: the listener is told first, and
     * then the sheet closes.
     */
    private fun addCard() {
        listener?.onSelectAddCard()
        dismiss()
    }

    /**
     * Callbacks on the target fragment; onSelectVerifySource receives unverified cards, and
     * onSelectedSource receives verified choices.
     */
    interface CardSelectorListener {

        fun needRefreshCards()

        fun onSelectedSource(selectedSource: CardSource)

        fun onSelectAddCard()

        fun onSelectVerifySource(source: CardSource)
    }
}
