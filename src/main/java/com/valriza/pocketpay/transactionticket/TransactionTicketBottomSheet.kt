/*
 * Shows one transaction's receipt as a near full-height bottom sheet, from which the user can
 * react with an emoji, cancel, reject, pay, share or contact support. onCreateDialog sizes the
 * sheet and, once the view is laid out, sets up the sheet behavior, restores the transaction,
 * ticket type and origin flag from saved state, builds a TicketViewCoordinator and fills the views
 * from it. User actions post requests to TicketViewModel, and its livedata answers drive the
 * loader. On success they also change the local transaction's status, refresh a parent
 * TransactionHistoryFragment and redraw through setupViews. Parent fragments that implement
 * DismissTicket or TransactionUpdateListener are picked up in onAttach and are told of dismissal
 * and of new reactions.
 */
package com.valriza.pocketpay.transactionticket

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.emoji.text.EmojiCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.LayoutTransactionTicketBinding
import com.valriza.pocketpay.dialog.FullscreenLoaderFragmentDialog
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment
import com.valriza.pocketpay.transactionticket.viewmodel.TicketViewModel
import com.valriza.pocketpay.transactionticket.viewmodel.TicketViewModelRequest
import com.valriza.pocketpay.transactionticket.viewmodel.TicketViewModelResponse
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.IntentUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.appendEmoji
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.isEmojiCompatible
import com.valriza.pocketpay.utils.extension.toBitmap
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener only for the four emoji views, which showEmojis registers; every
 * other button uses a lambda in setupButtons.
 */
class TransactionTicketBottomSheet : NavigationBottomSheet(), View.OnClickListener {

    companion object {

        /**
         * Bundle keys under which onSaveInstanceState stores the transaction, ticket type and
         * origin flag, and which obtainVarsFromInstance reads back.
         */
        const val USER_TRANSACTION_KEY = "USER_TRANSACTION_KEY"
        const val TYPE_KEY = "TYPE_KEY"
        const val FROM_TRANSACTION_KEY = "FROM_TRANSACTION_KEY"
        const val TAG = "TranasctionTicket"

        /**
         * Assigns the fields directly instead of using fragment arguments, so after recreation
         * they come back only through onSaveInstanceState. The listener is not saved, so
         * afterwards it is set only if onAttach finds a parent fragment implementing
         * DismissTicket.
         */
        fun newInstace(
            userTransaction: UserTransaction,
            type: TypeTicket,
            fromTransaction: Boolean,
            listener: DismissTicket
        ): TransactionTicketBottomSheet {
            return TransactionTicketBottomSheet().apply {
                this.userTransaction = userTransaction
                this.type = type
                this.fromTransaction = fromTransaction
                this.listener = listener
            }
        }
    }

    /**
     * The dialog built in onCreateDialog; setupViews only fills the ticket content while this is
     * non-null.
     */
    internal var dialog: BottomSheetDialog? = null
    private val fenbenorEvent: FenbenorEvent by inject()
    private var _binding: LayoutTransactionTicketBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding. sendReactEmoji reads _binding directly, so a
     * snackbar callback that fires late skips its title update.
     */
    private val binding get() = _binding!!
    private var lastState: Int? = null
    private var userTransaction: UserTransaction? = null
    private var type: TypeTicket? = null
    /**
     * Nullable so initVars can tell an unset flag apart; the coordinator is built only when this,
     * type and userTransaction are all non-null.
     */
    private var fromTransaction: Boolean? = null
    private var dialogView: View? = null
    /**
     * Built by initVars from the three ticket values and the binding. It supplies the view
     * visibility map and the text values; while it is null no content is shown or filled.
     */
    private var cordinator: TicketViewCoordinator? = null
    /**
     * Set only in onAttach, when the parent fragment implements TransactionUpdateListener;
     * sendReactEmoji notifies it.
     */
    private var mListener: TransactionUpdateListener? = null
    private val viewModel: TicketViewModel by viewModel()
    /**
     * Comes from newInstace, or from the parent fragment in onAttach, which replaces it when the
     * parent implements DismissTicket.
     */
    private var listener: DismissTicket? = null
    /**
     * Replaced by a new instance on every setupViews run, so show and dismiss always act on the
     * latest one.
     */
    internal var loader: FullscreenLoaderFragmentDialog? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Only the four emoji ids trigger anything; the cast holds because the emoji views are bound
     * as TextViews whose text is the chosen emoji.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.emoji_one, R.id.emoji_two, R.id.emoji_three, R.id.emoji_four -> showSnackBar(v as TextView)
            }
        }
    }

    /**
     * Sheet height is the display height minus the pixel value ScreenUtils gives for 40dp. For
     * example, if that conversion gives 110px on a 2000px display, the sheet is 1890px tall and
     * fills the width. Both branches below run the same behavior setup; the else branch defers it
     * until the first layout pass when the view is not laid out yet.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Ticket)
        _binding = LayoutTransactionTicketBinding.inflate(LayoutInflater.from(context))
        dialog = BottomSheetDialog(requireContext(), theme)
        dialogView = binding.root
        val screenHeight: Int = activity?.windowManager?.defaultDisplay?.height!!
        val heightDelta = screenHeight - ScreenUtils.convertDpToPixel(40f, context)
        val dialogParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDelta.toInt())
        dialog?.setContentView(dialogView!!, dialogParams)

        if (ViewCompat.isLaidOut(dialogView!!) && !dialogView!!.isLayoutRequested) {
            val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully expanded; a peek height of 0 leaves no partly visible resting position.
            lastState = BottomSheetBehavior.STATE_EXPANDED
            behavior.state = lastState as Int
            behavior.peekHeight = 0
            // A hidden sheet is reported through onDismiss, and a collapsed one is pushed on to
            // hidden, so dragging down closes the ticket instead of leaving it collapsed.
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN ->
                            this@TransactionTicketBottomSheet.onDismiss(dialog!!)
                        BottomSheetBehavior.STATE_COLLAPSED ->
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
            // Order matters: saved values must be restored before initVars builds the coordinator
            // from them, and setupViews needs that coordinator to show and fill any content.
            obtainVarsFromInstance(savedInstanceState)
            initVars()
            setupViews()
        } else {
            dialogView!!.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the setup runs only once, even though the view is laid out
                    // again many times.
                    v.removeOnLayoutChangeListener(this)
                    val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    lastState = BottomSheetBehavior.STATE_EXPANDED
                    behavior.state = lastState as Int
                    behavior.peekHeight = 0
                    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN ->
                                    this@TransactionTicketBottomSheet.onDismiss(dialog!!)
                                BottomSheetBehavior.STATE_COLLAPSED ->
                                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        }
                    })
                    obtainVarsFromInstance(savedInstanceState)
                    initVars()
                    setupViews()
                }
            })
        }

        // Registered right away, even when view setup waits for layout; ViewModel answers only
        // arrive after a user action, which needs the laid out view.
        addObserver()

        return dialog as BottomSheetDialog
    }

    /**
     * When the parent fragment implements the listener interfaces, it replaces any listener given
     * through newInstace.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        parent?.let {
            if (parent is TransactionUpdateListener) {
                mListener = parent
            }
            if (parent is DismissTicket) {
                listener = parent
            }
        }
    }

    /**
     * A null fromTransaction is saved as false, so after restoration initVars sees a non-null flag
     * and can still build the coordinator.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(USER_TRANSACTION_KEY, userTransaction)
        outState.putSerializable(TYPE_KEY, type)
        outState.putBoolean(FROM_TRANSACTION_KEY, fromTransaction ?: false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on normal dismissal and also from the sheet callback when the sheet becomes hidden.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissTicket()
    }

    /**
     * Observed with the fragment itself as lifecycle owner. ShowLoader arrives before a request's
     * result, and each result handler hides the loader again.
     */
    private fun addObserver() {
        viewModel.livedata.observe(this) {
            when (it) {
                TicketViewModelResponse.ShowLoader -> showTicketLoader()
                is TicketViewModelResponse.CancelPaymentResponse -> processCancelPaymentResponse(it.res)
                is TicketViewModelResponse.RejectTransactionResponse -> processCancelTransactionResponse(it.res)
            }
        }
    }

    /**
     * On success the parent history list goes back to page 0 and refetches. The local status
     * becomes 3, and setupViews redraws visibility, texts and the status color from it. On failure
     * a toast shows the error message, which may be null.
     */
    private fun processCancelPaymentResponse(res: Result<Boolean>) {
        hideTicketLoader()
        if (res.isSuccess) {
            val parent = parentFragment
            parent?.let {
                if (it is TransactionHistoryFragment) {
                    it.page = 0
                    it.fetchMovements()
                }
            }
            userTransaction?.let {
                it.status = 3
            }
            setupViews()
        } else {
            Toast.makeText(context, res.error?.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as the cancel-payment response, but it sets status 5.
     */
    private fun processCancelTransactionResponse(res: Result<Boolean>) {
        hideTicketLoader()
        if (res.isSuccess) {
            loader?.dismiss()
            parentFragment?.let {
                if (it is TransactionHistoryFragment) {
                    it.page = 0
                    it.fetchMovements()
                }
            }
            userTransaction?.let {
                it.status = 5
            }
            setupViews()
        } else {
            Toast.makeText(context, res.error?.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does something only on recreation. On first creation the Bundle is null and the values set
     * by newInstace stay; a key that is missing also leaves the current value.
     */
    private fun obtainVarsFromInstance(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(USER_TRANSACTION_KEY)) {
                userTransaction = savedInstanceState.getSerializable(USER_TRANSACTION_KEY) as UserTransaction
            }
            if (savedInstanceState.containsKey(TYPE_KEY)) {
                type = savedInstanceState.getSerializable(TYPE_KEY) as TypeTicket
            }
            if (savedInstanceState.containsKey(FROM_TRANSACTION_KEY)) {
                fromTransaction = savedInstanceState.getBoolean(FROM_TRANSACTION_KEY)
            }
        }
    }

    /**
     * Leaves cordinator null if any of the three values is missing, and the ticket then shows no
     * coordinator-driven content.
     */
    private fun initVars() {
        if (userTransaction != null && type != null && fromTransaction != null) {
            cordinator = TicketViewCoordinator(userTransaction!!, type!!, fromTransaction!!, binding)
        }
    }

    /**
     * Called at creation and again after a successful cancel or reject. Buttons are wired even
     * without a dialog, but content is refreshed only while the dialog exists.
     */
    private fun setupViews() {
        dialog?.let {
            loader = FullscreenLoaderFragmentDialog.newInstance()
            showElementsByTicketsType()
            fillTicketInformation()
        }
        setupButtons()
    }

    /**
     * Shown in childFragmentManager under the tag "Loader", on the instance that the last
     * setupViews created.
     */
    private fun showTicketLoader() {
        loader?.show(childFragmentManager, "Loader")
    }

    private fun hideTicketLoader() {
        loader?.dismiss()
    }

    /**
     * An existing reaction is always shown. The emoji picker appears only on RECEIVED tickets with
     * status 0, and nothing happens when emoji are not supported.
     */
    private fun handleReaction() {
        userTransaction?.let {
            dialogView?.let { view ->
                if (isEmojiCompatible()) {
                    if (it.hasReaction) {
                        showReactEmoji("${it.emoji}")
                    } else if (type == TypeTicket.RECEIVED && it.status == 0) {
                        showEmojis(view)
                    }
                }
            }
        }
    }

    /**
     * Each map key is a view: true makes it visible, false makes it gone. Reactions and the
     * payment alert are handled after that, so their own visibility rules win over the map.
     */
    private fun showElementsByTicketsType() {
        cordinator?.let {
            for (elementToShow in it.getVisibleElementsMap()) {
                if (elementToShow.value) {
                    elementToShow.key.visible()
                } else {
                    elementToShow.key.gone()
                }
            }
            handleReaction()
            verifyPaymentAlert()
        }
    }

    /**
     * Every key in the value map must be a TextView, or the cast throws. The status color is
     * applied whenever a transaction exists, even without a coordinator.
     */
    private fun fillTicketInformation() {
        if (userTransaction != null) {
            cordinator?.let {
                for (elementToFill in it.getElementsValue(requireContext())) {
                    (elementToFill.key as TextView).text = elementToFill.value
                }
                fillTitle()
                showUserImage()
            }
            changeStatusColor()
        } else {
            Toast.makeText(context, "Error al cargas los datos del ticket", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The alert shows only for status 2, and only when the config's paymentAlert lists this
     * transaction's txType in visibleTo; every other case hides it.
     */
    private fun verifyPaymentAlert() {
        val paymentAlert = accountManager.config?.paymentAlert
        if (userTransaction?.status == 2) {
            if (paymentAlert != null && paymentAlert.visibleTo.contains(userTransaction?.txType)) {
                showPaymentAlert(binding.layoutAlert.root, paymentAlert.message)
            } else {
                binding.layoutAlert.root.gone()
            }
        } else {
            binding.layoutAlert.root.gone()
        }
    }

    /**
     * The message is parsed as HTML, so the config can send formatted text.
     */
    private fun showPaymentAlert(alert: View, text: String) {
        binding.layoutAlert.tvAlert.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        alert.visible()
    }

    /**
     * Both cash-out types share the sent title and up arrow; a null type leaves the title views as
     * they are.
     */
    private fun fillTitle() {
        when (type) {
            TypeTicket.SENT, TypeTicket.CASH_OUT, TypeTicket.ATM_CASH_OUT -> {
                binding.tvTitle.text = getString(R.string.ticket_sent_title)
                binding.ivTitle.setImageDrawable(ActivityCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up))
            }
            TypeTicket.RECEIVED -> {
                binding.tvTitle.text = getString(R.string.ticket_received_title)
                binding.ivTitle.setImageDrawable(ActivityCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down))
            }
            null -> {}
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and empty, so either case loads the local drawable.
     * Cash-out tickets use the cash-out picture and others the empty avatar, both as the image and
     * as the placeholder while a remote image loads.
     */
    private fun showUserImage() {
        if (TextUtils.isEmpty(userTransaction!!.userImage)) {
            Picasso.get()
                .load(if (type == TypeTicket.CASH_OUT || type == TypeTicket.ATM_CASH_OUT) R.drawable.cashout_empty else R.drawable.no_avatar)
                .centerCrop()
                .resizeDimen(R.dimen.size_pic_frequent, R.dimen.size_pic_frequent)
                .placeholder(if (type == TypeTicket.CASH_OUT || type == TypeTicket.ATM_CASH_OUT) R.drawable.cashout_empty else R.drawable.no_avatar)
                .into(binding.ivPicture)
        } else {
            Picasso.get()
                .load(userTransaction!!.userImage)
                .centerCrop()
                .resizeDimen(R.dimen.size_pic_frequent, R.dimen.size_pic_frequent)
                .placeholder(if (type == TypeTicket.CASH_OUT || type == TypeTicket.ATM_CASH_OUT) R.drawable.cashout_empty else R.drawable.no_avatar)
                .into(binding.ivPicture)
        }
    }

    /**
     * StatusColorConfigurator maps the current status to a drawable resource, so redrawing after
     * status 3 or 5 changes the bar.
     */
    private fun changeStatusColor() {
        binding.statusBar.setBackground(
            ActivityCompat.getDrawable(
                requireContext(), StatusColorConfigurator
                    .getStatusColor(userTransaction!!.status)
            )
        )
    }

    /**
     * The title and choices hide at once, but the reaction is only posted when the snackbar closes
     * by manual dismiss, swipe or timeout. Tapping undo brings the choices back without posting,
     * and any other dismiss event posts nothing.
     */
    private fun showSnackBar(v: TextView) {

        val snackMessage = Snackbar.make(
            binding.ticket,
            R.string.you_reacted,
            Snackbar.LENGTH_SHORT
        )

        snackMessage.setActionTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.deep_blue
            )
        )
        val snackView: View = snackMessage.view

        // Gives buttons inside the snackbar, such as the undo action, the snackbar's own
        // background.
        if (snackView is ViewGroup) {
            colorAllChildren(snackView.background, snackView)
        }

        binding.reactionTitle.invisible()
        hideEmojis()

        snackMessage.addCallback(
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    when (event) {
                        Snackbar.Callback.DISMISS_EVENT_MANUAL ->
                            sendReactEmoji(v)

                        Snackbar.Callback.DISMISS_EVENT_SWIPE ->
                            sendReactEmoji(v)

                        Snackbar.Callback.DISMISS_EVENT_TIMEOUT ->
                            sendReactEmoji(v)

                        Snackbar.Callback.DISMISS_EVENT_ACTION ->
                            showEmojis(dialogView!!)
                    }
                }
            }
        )

        // The click lambda is empty because undo is handled by the DISMISS_EVENT_ACTION case in
        // the callback above; setting the action is what makes the button appear.
        snackMessage.setAction(getString(R.string.undo)) {}
        snackMessage.show()
    }

    /**
     * Walks the whole view tree recursively and recolors every Button at any depth; other views
     * are left alone.
     */
    private fun colorAllChildren(bg: Drawable, viewGroup: ViewGroup) {
        val amountOfChildren = viewGroup.childCount
        for (childIndex in 0 until amountOfChildren) {
            val childView = viewGroup.getChildAt(childIndex)
            if (childView is ViewGroup) {
                colorAllChildren(bg, childView)
            }
            if (childView is Button) {
                childView.setBackground(bg)
            }
        }
    }

    /**
     * The stored reaction is shown in the third emoji slot while the other three are gone.
     */
    private fun showReactEmoji(emoji: String) {
        binding.emojiOne.gone()
        binding.emojiTwo.gone()
        binding.emojiFour.gone()
        binding.emojiThree.visible()
        binding.emojiThree.appendEmoji(EmojiCompat.get().process(emoji))
        binding.reactionTitle.visible()
    }

    /**
     * Needs at least four entries in the config's first component; with fewer it returns and
     * leaves the views unchanged. Texts are cleared first, so after undo each slot holds only the
     * one emoji appended below.
     */
    private fun showEmojis(parentView: View) {
        AccountManager.config.run {
            if (component1().size < 4) return
            binding.reactionTitle.visible()
            binding.reactionTitle.text = getString(R.string.react_to_payment)
            binding.emojiOne.visible()
            binding.emojiTwo.visible()
            binding.emojiThree.visible()
            binding.emojiFour.visible()

            binding.emojiOne.text = ""
            binding.emojiTwo.text = ""
            binding.emojiThree.text = ""
            binding.emojiFour.text = ""

            binding.emojiOne.appendEmoji(component1()[0])
            binding.emojiTwo.appendEmoji(component1()[1])
            binding.emojiThree.appendEmoji(component1()[2])
            binding.emojiFour.appendEmoji(component1()[3])

            binding.emojiOne.setOnClickListener(this@TransactionTicketBottomSheet)
            binding.emojiTwo.setOnClickListener(this@TransactionTicketBottomSheet)
            binding.emojiThree.setOnClickListener(this@TransactionTicketBottomSheet)
            binding.emojiFour.setOnClickListener(this@TransactionTicketBottomSheet)
        }
    }

    private fun hideEmojis() {
        binding.emojiOne.gone()
        binding.emojiTwo.gone()
        binding.emojiThree.gone()
        binding.emojiFour.gone()
    }

    /**
     * Posts the reaction with the tapped view's text as the emoji; idTransaction must be non-null
     * here. The local transaction is marked as reacted only when mListener is set.
     */
    private fun sendReactEmoji(v: TextView) {
        userTransaction?.let {
            viewModel.postRequest(
                TicketViewModelRequest.ReactToTransaction(
                    transactionId = it.idTransaction!!,
                    emoji = v.text.toString()
                )
            )
        }
        mListener?.let {
            userTransaction?.let { userTransaction ->
                userTransaction.hasReaction = true
                userTransaction.emoji = v.text.toString()
                it.onUpdatedTransaction(userTransaction)
            }
        }
        // The tapped view was hidden by hideEmojis in showSnackBar, so it is shown again to
        // display the chosen reaction.
        v.visible()
        _binding?.let {
            it.reactionTitle.visible()
            it.reactionTitle.setText(R.string.your_reaction_was)
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside. Yes logs the
     * event and posts CancelPayment, and the result comes back through addObserver into
     * processCancelPaymentResponse.
     */
    private fun cancel() {
        val userRequest = userTransaction
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setTitle(getString(R.string.cancel))
        alertBuilder.setMessage(
            getString(R.string.cancel_confirm_message)
                    + " " + userRequest?.displayName + "?"
        ).setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.DeclineRequest)
                viewModel.postRequest(TicketViewModelRequest.CancelPayment(userRequest?.idTransaction!!))
            }.setNegativeButton(getString(R.string.No)) {
                    dialog, _ ->
                dialog.cancel()
            }
        val alert = alertBuilder.create()
        alert.show()
    }

    /**
     * Same confirm flow as cancel, but it does nothing without a transaction and posts
     * RejectTransaction, handled by processCancelTransactionResponse.
     */
    private fun reject() {
        val user = userTransaction
        if (user != null) {
            val alertBuilder = AlertDialog.Builder(requireContext())
            alertBuilder.setTitle(getString(R.string.reject))
            alertBuilder.setMessage(
                getString(R.string.reject_confirm_message)
                        + " " + user.displayName + "?"
            ).setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                    AnalyticsEvents.LogEvent(AnalyticsEvents.Event.DeclineRequest)
                    viewModel.postRequest(TicketViewModelRequest.RejectTransaction(user.idTransaction!!))
                }.setNegativeButton(getString(R.string.No)) {
                        dialog, _ ->
                    dialog.cancel()
                }
            val alert = alertBuilder.create()
            alert.show()
        }
    }

    /**
     * Each setter replaces the previous listener, so calling this again on every setupViews does
     * not stack handlers.
     */
    private fun setupButtons() {
        binding.btnCancel.setOnClickListener { cancel() }
        binding.btnPay.setOnClickListener { payClick() }
        binding.btnReject.setOnClickListener { reject() }
        binding.ivShare.setOnClickListener { share() }
        binding.tvShare.setOnClickListener { share() }
        binding.tvSupport.setOnClickListener { clickSupport() }
        binding.tvComment.setOnLongClickListener { v -> longClickComments(v) }
    }

    /**
     * Passes the amount and display name to the pay flow as a UserThird, along with the
     * transaction id, and then closes the sheet.
     */
    private fun payClick() {
        userTransaction?.let {
            val user = UserThird()
            user.Amount = BigDecimal(it.amount)
            user.DisplayName = it.displayName
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.PayRequest)
            fenbenorEvent.logEvent(FenbenorEvents.RequestTicket)
            postScreenEvent(TransactionTicketEvent.OnClickPayTransaction(user, it.idTransaction!!))
            dismiss()
        }
    }

    /**
     * Renders the sheet's view into a bitmap, saves it through ImageUtils and opens a share
     * chooser with its Uri. Any exception on the way, including a null bitmap, ends in a toast
     * instead of a crash.
     */
    private fun share() {
        try {
            val bitmap = dialogView!!.toBitmap()!!
            val bmpUri = ImageUtils.saveImageTransaction(
                bitmap, context
            )
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedShareTicket)
            requireContext().startActivity(IntentUtils.createIntentSharePic(bmpUri))
        } catch (e: Exception) {
            Toast.makeText(context, "No se puede crear la imagen para compartir", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Opens support only when a transaction is loaded.
     */
    private fun clickSupport() {
        userTransaction?.run {
            navCoordinator?.showSupport(
                "Ticket Transacción"
            )
        }
    }

    /**
     * Copies the transaction's url to the clipboard when it is not empty. It always returns true,
     * so the long click counts as handled even when nothing was copied.
     */
    private fun longClickComments(view: View): Boolean {
        userTransaction?.run {
            if (url.isNotEmpty()) {
                activity?.run {
                    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("URL", url)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, R.string.url_copied, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return true
    }

    /**
     * Called from onDismiss, whether the dialog closes normally or the sheet is swiped away.
     */
    interface DismissTicket {
        fun onDismissTicket()
    }

    /**
     * Receives the transaction after sendReactEmoji has set hasReaction and emoji on it.
     */
    interface TransactionUpdateListener {
        fun onUpdatedTransaction(transaction: UserTransaction)
    }

    /**
     * SENT and both cash-out types share the sent title; the cash-out types also switch the
     * default picture, and only RECEIVED tickets can offer the emoji picker.
     */
    enum class TypeTicket {
        SENT, RECEIVED, CASH_OUT, ATM_CASH_OUT
    }
}
