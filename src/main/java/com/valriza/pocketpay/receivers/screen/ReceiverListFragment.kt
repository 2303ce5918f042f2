/*
 * Shows the user's saved receivers above a horizontal strip of their own wallet cards, and turns
 * most taps into screen events posted for navigation. ViewModel responses arrive through one
 * observer registered in onCreate and are routed to a process or show method per response type.
 * Search text goes from the SearchView into ReceiversFilter, which calls back onFilteredReceivers.
 * Digit-only queries of card or CLABE length start a bank lookup, and its result fills a
 * pay-to-number panel that takes the place of the card strip. Views are bound in onViewCreated
 * before the adapters are built, and clipboard checks asked for before the fragment is attached
 * wait for the next onResume.
 */
package com.valriza.pocketpay.receivers.screen

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.CardClabeAdapter
import com.valriza.pocketpay.addcard.model.CardPreviewInfo
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.payment.screen.CardClabeClipboardListener
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModal
import com.valriza.pocketpay.payment.screen.CardClabeClipboardModalShow
import com.valriza.pocketpay.receivers.ReceiverAdapter
import com.valriza.pocketpay.receivers.ReceiverAdapterListener
import com.valriza.pocketpay.receivers.ReceiverUtils
import com.valriza.pocketpay.receivers.ReceiversFilter
import com.valriza.pocketpay.receivers.ReceiversFilterListener
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.model.ReceiverStatus
import com.valriza.pocketpay.receivers.viewmodel.ReceiverListEventRequest
import com.valriza.pocketpay.receivers.viewmodel.ReceiverListEventResponse
import com.valriza.pocketpay.receivers.viewmodel.ReceiverListViewModel
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.validator.CardNumberValidator
import com.valriza.pocketpay.utils.validator.ClabeValidator
import io.card.payment.CardType
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * Implements the adapter, card-strip and filter listener interfaces, so ReceiverAdapter,
 * CardClabeAdapter and ReceiversFilter all call back into this fragment.
 */
class ReceiverListFragment: ToolbarFragment(), ReceiverAdapterListener, CardClabeAdapter.CardClabePickEvents,
    ReceiversFilterListener {
    private val viewModel: ReceiverListViewModel by viewModel()
    private val args: ReceiverListFragmentArgs by navArgs()

    override fun getScreen() = ReceiverListFragmentName

    private lateinit var rvCards: RecyclerView
    private lateinit var rvReceiver: RecyclerView
    private lateinit var btnEdit: AppCompatTextView
    private lateinit var btnNewReceiver: AppCompatButton
    /**
     * Created in setupSearch and replaced each time the receiver adapter is rebuilt.
     */
    private var filter: ReceiversFilter? = null
    private lateinit var svReceiver: SearchView
    private var adapter: ReceiverAdapter? = null
    private var cardsAdapter: CardClabeAdapter? = null
    /**
     * Set to true only when an INCOMPLETE receiver is opened for editing from onSelectReceiver.
     * onFragmentResult reads it to decide whether a finished update goes on to selection or only
     * refreshes the list.
     */
    private var editForPay = false
    private lateinit var clPayToCardClabe: ConstraintLayout
    private lateinit var tvPTCCTitle: AppCompatTextView
    private lateinit var tvPTCCNumber: AppCompatTextView
    private lateinit var ivPTCCBrand: AppCompatImageView
    private lateinit var clInvalidReceiverAlert: ConstraintLayout
    /**
     * Starts as the navigation argument and is cleared by checkForData after its first use.
     */
    private var pan: String? = null
    /**
     * Set when checkForClipboardData is called while the fragment is not added; onResume consumes
     * it.
     */
    private var shouldCheckClipboard = false

    /**
     * Interval equals total time, so onTick does nothing and onFinish hides the invalid-receiver
     * alert 3 seconds after start.
     */
    private val invalidAlertCountDown = object : CountDownTimer(3000, 3000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() { clInvalidReceiverAlert.gone() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        pan = args.pan
        // Registered once per fragment instance with the fragment as lifecycle owner. The handlers
        // touch lateinit views, so they assume onViewCreated has already run.
        viewModel.events.observe(this) {
            when (it) {
                ReceiverListEventResponse.ShowLoader -> { showLoader() }
                is ReceiverListEventResponse.GetReceivers -> processGetReceiversResponse(it.res)
                is ReceiverListEventResponse.DeleteReceiver -> processDeleteReceiver(it.res)
                is ReceiverListEventResponse.GetBankInfo -> processGetBankInfo(it.res, it.pan)
                is ReceiverListEventResponse.ProcessClipboardData -> showClipboardDataModal(it.data)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_receiver_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindViews must come first because every later step reads the lateinit views.
        // setupReceiversAdapter also calls setupSearch, which needs the adapter it creates.
        bindViews()
        setupViews()
        checkForData()
        setupReceiversAdapter(accountManager.currentUser.receivers)
        setupCardsAdapter()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        if (shouldCheckClipboard) {
            // Cleared before posting, so one deferred request yields one CheckClipboard event.
            shouldCheckClipboard = false
            viewModel.postEvent(ReceiverListEventRequest.CheckClipboard(requireActivity()))
        }
        super.onResume()
    }

    override fun onPause() {
        // Hides the alert and stops the timer, so a pending onFinish does not fire while the
        // fragment is paused.
        clInvalidReceiverAlert.gone()
        invalidAlertCountDown.cancel()
        super.onPause()
    }

    override fun onFragmentResult(result: ScreenEvent) {
        when (result) {
            is CreateEditReceiverFragmentEvent.OnReceiverCreated -> {
                // first throws if no receiver has this id, so the new receiver must already be in
                // currentUser.receivers when this result arrives.
                val receiver = accountManager.currentUser.receivers.first { it.id == result.receiverId }
                postScreenEvent(ReceiverListFragmentEvent.OnSelectReceiver(receiver))
            }
            is CreateEditReceiverFragmentEvent.OnReceiverAddedWithoutSave -> {
                // This receiver was never saved, so it is taken from the result rather than looked
                // up in the user's list.
                postScreenEvent(ReceiverListFragmentEvent.OnSelectReceiver(result.receiver))
            }
            is CreateEditReceiverFragmentEvent.OnReceiverUpdated -> {
                // true means the edit was opened to complete a receiver before paying, so the
                // updated receiver is selected at once.
                if (editForPay) {
                    val receiver = accountManager.currentUser.receivers.first { it.id == result.receiverId }
                    postScreenEvent(ReceiverListFragmentEvent.OnSelectReceiver(receiver))
                } else {
                    updateList()
                }
            }
            is CreateEditReceiverFragmentEvent.OnReceiverDeleted -> { updateList() }
        }
    }

    private fun checkForData() {
        // Posted only once: pan is cleared so a recreated view does not navigate again.
        pan?.let {
            postScreenEvent(ReceiverListFragmentEvent.OnSelectNewReceiver(it))
            pan = null
        }
    }

    override fun onFilteredReceivers(text: String, count: Int) {
        // The query text is passed on unchanged; the filtered count is not used here.
        checkForSearchCardClabe(text)
    }

    override fun onCardClicked(card: CardSource) {
        // Maps the strip item back to its wallet entry by id; first throws if the wallet no longer
        // holds it.
        val selected = accountManager.currentUser.wallet.first { it.id == card.id }
        val userThird = UserThird.fromCard(Card.fromWalletItem(selected), requireContext(), BigDecimal.ZERO)
        postScreenEvent(ReceiverListFragmentEvent.OnSelectUserThird(userThird))
    }

    override fun onClabeClicked(clabe: CardSource) {

    }

    override fun onSwapBalancedClicked() {
        // Builds a UserThird for the user's own balance, keyed by the user's objectID with a zero
        // amount.
        val user = accountManager.currentUser
        val userThird = UserThird()
        userThird.Identifier = user.objectID
        userThird.DisplayName = "mi Saldo Swap"
        userThird.Amount = BigDecimal.ZERO
        userThird.SourceType = "balance"
        postScreenEvent(ReceiverListFragmentEvent.OnSelectUserThird(userThird, true))
    }

    override fun onClickCardNoSelectable(card: CardSource) {
        showInvalidReceiverAlert(card)
    }

    private fun checkForSearchCardClabe(pan: String) {
        // Spaces are removed first, so "4111 1111 1111 1111" becomes 16 digits and requests bank
        // info, while "12345" (5 digits) hides the panel and shows the card strip. Text containing
        // any non-digit leaves both views as they are.
        val clean = pan.replace(" ","")
        if (TextUtils.isDigitsOnly(clean)) {
            // 15/16 digits look like a card number, 18 like a CLABE
            if (clean.length == 15 || clean.length == 16 || clean.length == 18)
                viewModel.postEvent(ReceiverListEventRequest.GetBankInfo(clean))
            else {
                clPayToCardClabe.gone()
                rvCards.visible()
            }
        }
    }

    private fun setupPayToCarClabeInput(pan: String, info: CardPreviewInfo?) {
        // Default action sends the displayed number with its formatting spaces removed. The
        // no-send branch below may replace this listener.
        clPayToCardClabe.setOnClickListener {
            val card = tvPTCCNumber.text.toString().replace(" ", "")
            postScreenEvent(ReceiverListFragmentEvent.OnSelectNewReceiver(card))
        }

        var show = false
        // Both checks run on the same value; if it passes both, the card block runs second and its
        // number formatting and title win.
        if (ClabeValidator.isClabeInterbancaria(pan)) {
            tvPTCCTitle.text = getString(R.string.search_receiver_title_clabe)
            show = true
            tvPTCCNumber.text = ReceiverUtils.getClabeWithFormat(pan)
        }

        if (CardNumberValidator.isLuhnValid(pan)) {
            show = true
            ivPTCCBrand.visible()
            when (CardType.fromCardNumber(pan)) {
                CardType.AMEX -> ivPTCCBrand.setImageResource(R.drawable.ic_amex)
                CardType.MASTERCARD -> ivPTCCBrand.setImageResource(R.drawable.ic_mastercard)
                CardType.VISA -> ivPTCCBrand.setImageResource(R.drawable.ic_visa)
                else -> ivPTCCBrand.invisible()
            }
            tvPTCCNumber.text = ReceiverUtils.getCardNumberWithFormat(pan)
            // Title choice: debit type gives the debit title; otherwise a bank name containing
            // banamex or bbva gives the credit title, no bank gives the generic title, and any
            // other bank gives the no-send title.
            if (info?.type == "debit") {
                tvPTCCTitle.text = getString(R.string.search_receiver_title_debit)
            } else {
                when {
                    info?.bank?.lowercase()?.contains("banamex") == true -> {
                        tvPTCCTitle.text = getString(R.string.search_receiver_title_credit)
                    }
                    info?.bank?.lowercase()?.contains("bbva") == true -> {
                        tvPTCCTitle.text = getString(R.string.search_receiver_title_credit)
                    }
                    info?.bank == null -> {
                        tvPTCCTitle.text = getString(R.string.search_receiver_title)
                    }
                    else -> {
                        tvPTCCTitle.text = getString(R.string.search_receiver_title_no_send)
                        // Shake the panel instead of continuing, this card can't receive transfers
                        clPayToCardClabe.setOnClickListener {
                            clPayToCardClabe.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                            // Rocks from -1 to 1 degree around the view's centre for 50 ms, then
                            // reverses; 4 repeats make 5 runs, about 250 ms.
                            val anim = RotateAnimation(-1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                                duration = 50
                                repeatMode = Animation.REVERSE
                                repeatCount = 4
                            }
                            clPayToCardClabe.startAnimation(anim)
                        }
                    }
                }
            }
        }

        // The strip is made invisible rather than gone, so it keeps its layout space while the
        // panel is shown.
        if (show) {
            clPayToCardClabe.visible()
            rvCards.invisible()
        } else {
            clPayToCardClabe.gone()
            rvCards.visible()
        }
    }

    override fun onSelectReceiver(receiver: Receiver) {
        when (receiver.status) {
            // Incomplete receivers are sent to the edit screen first; the result comes back
            // through onFragmentResult with editForPay set.
            ReceiverStatus.INCOMPLETE -> {
                editForPay = true
                postScreenEvent(ReceiverListFragmentEvent.OnSelectEditReceiver(receiver))
            }
            else -> {
                postScreenEvent(ReceiverListFragmentEvent.OnSelectReceiver(receiver))
            }
        }
    }

    override fun onEditReceiver(receiver: Receiver) {
        editForPay = false
        postScreenEvent(ReceiverListFragmentEvent.OnSelectEditReceiver(receiver))
    }

    override fun onDeleteReceiver(receiver: Receiver) {
        val title       = getString(R.string.delete_receiver_alert_title)
        val message     = getString(R.string.delete_receiver_alert_message)
        val okText      = getString(R.string.delete_receiver_alert_ok)
        val cancelText  = getString(R.string.delete_receiver_alert_cancel)
        showMessage( title = title, body = message, listener = object: MessageDialog.MessageDialogListener {
            override fun onOkClicked() {
                // Requires a non-null id; the result comes back through processDeleteReceiver.
                viewModel.postEvent(ReceiverListEventRequest.DeleteReceiver(receiver.id!!))
            }
            override fun onCancelClicked() {}
            override fun onDismiss() {}
        }, buttonText = okText, withCancelButton = true, buttonCancelText = cancelText  )
    }

    private fun bindViews() {
        rvCards = requireView().findViewById(R.id.rv_cards)
        rvReceiver = requireView().findViewById(R.id.rv_receiver)
        btnEdit = requireView().findViewById(R.id.tv_edit)
        btnNewReceiver = requireView().findViewById(R.id.btn_footer_action)
        svReceiver = requireView().findViewById(R.id.sv_receivers)
        clPayToCardClabe = requireView().findViewById(R.id.cl_pay_to_card_clabe)
        tvPTCCTitle = requireView().findViewById(R.id.tv_ptcc_title)
        tvPTCCNumber = requireView().findViewById(R.id.tv_ptcc_number)
        ivPTCCBrand = requireView().findViewById(R.id.iv_ptcc_brand)
        clInvalidReceiverAlert = requireView().findViewById(R.id.cl_invalid_receiver_alert)
    }

    private fun setupViews() {
        btnEdit.setOnClickListener {
            adapter?.setEditMode()
        }
        btnNewReceiver.text = getString(R.string.btn_receiver_list_action)
        btnNewReceiver.setOnClickListener {
            postScreenEvent(ReceiverListFragmentEvent.OnSelectNewReceiver(null))
        }
    }

    private fun setupSearch() {
        // adapter!! requires setupReceiversAdapter to have assigned the adapter first. The filter
        // works on currentUser.receivers rather than on the adapter's copied list.
        filter = ReceiversFilter(adapter!!, accountManager.currentUser.receivers, WeakReference(this))
        svReceiver.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean { return false }
            override fun onQueryTextChange(newText: String?): Boolean {
                filter?.filter(newText)
                return false
            }
        })
    }

    private fun setupReceiversAdapter(receivers: List<Receiver>) {
        // Copied into a new ArrayList so the adapter gets its own list rather than the user's
        // list.
        val list = arrayListOf<Receiver>()
        list.addAll(receivers)
        adapter = ReceiverAdapter(requireContext(), list, this)
        val lm = LinearLayoutManager(requireContext())
        lm.orientation = LinearLayoutManager.VERTICAL
        rvReceiver.layoutManager = lm
        rvReceiver.adapter = adapter
        // The edit button appears only when there is at least one receiver.
        if (list.size > 0) btnEdit.visible() else btnEdit.gone()
        setupSearch()
    }

    private fun setupCardsAdapter() {
        val list = CardSource.fromWalletToCashOut(accountManager.currentUser.wallet)
        // Comparing y to x sorts by subType in descending order.
        if (list.size > 1) list.sortWith { x, y -> compareValues(y.subType, x.subType) }
        // The strip is built from the user's balance and the cash-out cards, with this fragment as
        // listener.
        cardsAdapter = CardClabeAdapter(accountManager.currentUser.balance, list, this)
        val lm = LinearLayoutManager(requireContext())
        lm.orientation = LinearLayoutManager.HORIZONTAL
        rvCards.layoutManager = lm
        rvCards.adapter = cardsAdapter
    }

    private fun processGetReceiversResponse(res: Result<List<Receiver>>) {
        when {
            // A successful load rebuilds the adapter and the filter from the returned list.
            res.isSuccess -> { setupReceiversAdapter(res.result!!) }
            else -> { showErrorReceiverList(res.error!!.errorMessage) }
        }
    }

    private fun processGetBankInfo(res: Result<CardPreviewInfo>, pan: String) {
        when {
            // Only success is handled, so a failed lookup leaves the panel as it was.
            res.isSuccess -> setupPayToCarClabeInput(pan, res.result!!)
        }
    }

    private fun showErrorReceiverList(errorMessage: String) {

    }

    private fun processDeleteReceiver(res: Result<Pair<String, String>>) {
        // The loader is hidden before either branch, so it closes on both success and error.
        hideLoader()
        when {
            res.isSuccess -> {
                updateList()
                // The second element of the pair is shown as the message body.
                showMessage("Eliminar destinatario", res.result!!.second)
            }
            else -> {
                showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
            }
        }
    }

    private fun showClipboardDataModal(data: String) {
        // The modal is created only when canShowModal accepts the clipboard text; Send posts it
        // like a typed new receiver.
        if (CardClabeClipboardModalShow.canShowModal(data)) {
            CardClabeClipboardModal.createInstance(data, object: CardClabeClipboardListener {
                override fun onClickSend(data: String) {
                    postScreenEvent(ReceiverListFragmentEvent.OnSelectNewReceiver(data))
                }
            }).show(parentFragmentManager, "RLF")
        }
    }

    private fun showInvalidReceiverAlert(card: CardSource) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.RecipientAlert)
        clInvalidReceiverAlert.visible()
        // Cancel then start restarts the 3-second timer, so repeated taps keep the alert up for 3
        // seconds after the last one.
        invalidAlertCountDown.cancel()
        invalidAlertCountDown.start()
    }

    private fun updateList() {
        // Refreshes the existing adapter from the account's current receivers without rebuilding
        // the adapter or the filter.
        adapter?.updateData(accountManager.currentUser.receivers)
    }

    fun checkForClipboardData() {
        // Posts the check now when the fragment is attached; otherwise it is deferred to onResume
        // through shouldCheckClipboard.
        if (isAdded)
            viewModel.postEvent(ReceiverListEventRequest.CheckClipboard(requireActivity()))
        else shouldCheckClipboard = true
    }
}
