/*
 * Shows the screen where the user confirms a card by typing a charge amount, and sends each
 * request through the shared view model. The coordinator over the five input fields reports typed
 * length and the finished amount back through the listener methods; those become view model
 * request events. Response events come back through one observer that toggles the loader, shows
 * errors or dialogs, and forwards results to navCoordinator. The options sheet offers a new
 * charge, validating later, or validating with support, and the new-charge entry depends on the
 * canRecharge flag that server responses update.
 */
package com.valriza.pocketpay.validatecards.screen

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.navigation.fragment.navArgs

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.ErrorCode
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateCardRandomChargeBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.utils.CardUtils
import com.valriza.pocketpay.utils.extension.appendEmoji
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import com.valriza.pocketpay.validatecards.RandomChargeEditTextCoordinator
import com.valriza.pocketpay.validatecards.ValidateCardFlowResponse
import com.valriza.pocketpay.validatecards.ValidateCardState
import com.valriza.pocketpay.validatecards.ValidateWithSupportResponse
import com.valriza.pocketpay.validatecards.screen.bottomsheet.RandomChargeInfoBottomSheet
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardRequestEvent
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardResponseEvent
import com.valriza.pocketpay.validatecards.viewmodel.ValidateCardViewModel
import com.valriza.pocketpay.view.BottomListDialog
import com.valriza.pocketpay.view.BottomListDialog.BottomDialogListener
import com.valriza.pocketpay.view.BottomListDialog.PopUpElement

import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidateCardRandomChargeFragment :
    ToolbarFragment(),
    RandomChargeEditTextCoordinator.RandomChargeCoordinatorListener,
    BottomDialogListener {

    private val args: ValidateCardRandomChargeFragmentArgs by navArgs()
    /**
     * Length last reported by the coordinator, kept so a digits warning from the view model is
     * only shown if it still matches what the user has typed.
     */
    private var currentSize = 0
    private val viewModel: ValidateCardViewModel by viewModel()
    private var cardId: String? = null
    /**
     * Chooses between the two explanation texts; it and canRecharge start from the navigation
     * arguments and are replaced by each successful new-charge response.
     */
    private var firstCharge = true
    private var canRecharge = false
    private var randomChargeCoordinator: RandomChargeEditTextCoordinator? = null

    private var _binding: FragmentValidateCardRandomChargeBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var card: Card? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are only filled when arguments exist; otherwise cardId stays null and the
        // later cardId!! uses in request events would throw. card can be null if the token matches
        // none of the current user's cards, which setupViews handles with fallbacks.
        arguments?.let {
            cardId = args.token
            canRecharge = args.canRecharge
            firstCharge = args.firstCharge
            card = CardUtils.getCard(
                cardId,
                accountManager.currentUser.cards,
            )
        }

        // The observer is bound to the fragment lifecycle rather than the view's, and covers every
        // response type. Each process method hides the loader that the three loading events show.
        viewModel.event.observe(this) { event ->
            when {
                event is ValidateCardResponseEvent.LoadingValidRandomCharge ||
                    event is ValidateCardResponseEvent.LoadingNewCharge ||
                    event is ValidateCardResponseEvent.LoadingValidateWithSupport -> {
                    showLoader()
                }

                event is ValidateCardResponseEvent.ValidRandomCharge -> {
                    processValidRandomChargeResponse(event.res)
                }

                event is ValidateCardResponseEvent.NewCharge -> {
                    processNewCharge(event.res)
                }

                event is ValidateCardResponseEvent.ShowNeedEnterAllDigits -> {
                    // validate need enter all the digits
                    if (event.size == currentSize) {
                        this.randomChargeCoordinator?.showMissingDigits()
                    }
                }

                event is ValidateCardResponseEvent.ValidateWithSupport -> {
                    processValidateWithSupport(event.res)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentValidateCardRandomChargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getScreen(): ScreenEvent = ValidateCardRandomChargeFragmentName

    private fun setupViews() {
        val cardName = card?.bank ?: "Banco desconocido"
        val cardTitle = getString(R.string.valid_card_title, cardName)
        setupToolbar(
            title = cardTitle,
            color = R.color.body_text_color,
            background = R.color.white,
        )
        // Sets the explanation before the coordinator exists; both variants rewrite the text
        // through setBackToMainWordInRandomChargeExplanation.
        if (firstCharge) showFirstCharge() else showOtherCharge()
        // The coordinator owns the amount field and the four charge fields and calls back
        // onAmountChange and onAmountEntered on this fragment.
        this.randomChargeCoordinator = RandomChargeEditTextCoordinator(
            requireActivity(),
            2,
            this,
            binding.etAmount,
            binding.etRandomChargeOne,
            binding.etRandomChargeTwo,
            binding.etRandomChargeThree,
            binding.etRandomChargeFour,
        )
        randomChargeCoordinator!!.setFocus()
        // Tapping the overlay view restores focus to the charge inputs.
        binding.viewClick.setOnClickListener {
            randomChargeCoordinator!!.setFocus()
        }

        binding.title.appendEmoji("\u26a1")
        // Appends after the emoji, so only the instant text is bold and the text before it keeps
        // the normal style.
        with(binding.title) {
            append(
                buildSpannedString {
                    append(getString(R.string.instant_validation))
                    inSpans(StyleSpan(Typeface.BOLD)) {
                        append(getString(R.string.instant))
                    }
                },
            )
        }

        binding.moreOptions.setOnClickListener {
            KeyboardUtils.hide(it)
            // Copies the fixed items so removing the new-charge entry does not change the shared
            // set; without canRecharge the sheet lists only two options.
            val newItems = items.toMutableSet()
            if (!canRecharge) {
                items.find { it.title == R.string.new_random_charge }?.let { newItems.remove(it) }
            }

            BottomListDialog.createInstance(newItems).let {
                // The target fragment is this listener, so choices arrive in onSelected and
                // closing arrives in onDismiss.
                it.setTargetFragment(this, 0)
                showDialogFragment(it)
            }
        }
        binding.tvHelp.setOnClickListener {
            RandomChargeInfoBottomSheet()
                .show(childFragmentManager, RANDOM_CHARGE_INFO_BOTTOM_SHEET_TAG)
        }
    }

    private fun showRandomChargeError(error: String) {
        randomChargeCoordinator?.showError()
        binding.tvError.visible()
    }

    private fun processNewCharge(res: Result<ValidateCardFlowResponse>) {
        hideLoader()
        // Only success updates the flags; the text switches to the second-charge variant only when
        // the flow is still in RANDOM_CHARGE. The result is forwarded to navigation whether it
        // succeeded or not.
        if (res.isSuccess) {
            canRecharge = res.result!!.canRecharge
            firstCharge = res.result.firstCharge
            if (res.result.state == ValidateCardState.RANDOM_CHARGE) {
                showOtherCharge()
            }
        }

        navCoordinator?.onScreenEvent(
            ValidateCardRandomChargeFragmentEvent.OnNewCharge(res = res),
        )
    }

    private fun processValidRandomChargeResponse(res: Result<ValidateCardFlowResponse>) {
        hideLoader()
        if (res.hasError) {
            when (res.error!!.errorCode) {
                // A wrong amount stays on this screen: fields are marked and the error shown, and
                // the early return keeps the result away from navigation.
                ErrorCode.INVALID_AMOUNT.code -> {
                    showRandomChargeError(res.error!!.errorMessage)
                    return
                }

                // Too many attempts or a failed charge show the server message, and OK moves the
                // flow to support validation. The result is still forwarded to navigation below.
                ErrorCode.EXCEED_ATTEMPTS.code, ErrorCode.FAIL_CHARGE.code -> {
                    showMessage(
                        title = "",
                        body = res.error!!.errorMessage,
                        null,
                        listener = object : MessageDialog.MessageDialogListener {
                            override fun onOkClicked() {
                                postScreenEvent(
                                    ValidateCardRandomChargeFragmentEvent.ValidateWithSupport,
                                )
                            }

                            override fun onCancelClicked() {}

                            override fun onDismiss() {}
                        },
                    )
                }
            }
        }

        // Reached for success, for other error codes, and after the attempts dialog; cardId goes
        // along so the next step knows the card.
        navCoordinator?.onScreenEvent(
            ValidateCardRandomChargeFragmentEvent.OnValidateRandomCharge(res = res, cardId = cardId),
        )
    }

    private fun processValidateWithSupport(res: Result<ValidateWithSupportResponse>) {
        hideLoader()
        // An error shows a generic error and stops; on success the server supplies both dialog
        // title and body.
        if (res.hasError) {
            showError(message = res.error!!.errorMessage)
            return
        }
        showMessage(
            title = res.result!!.title,
            body = res.result.message,
            null,
            listener = object : MessageDialog.MessageDialogListener {
                override fun onOkClicked() {
                    postScreenEvent(
                        ValidateCardRandomChargeFragmentEvent.ValidateWithSupport,
                    )
                }

                override fun onCancelClicked() {
                }

                override fun onDismiss() {
                }
            },
        )
    }

    /**
     * Square brackets mark a range to bold and braces mark the amount to bold. Brackets become
     * spaces so the string keeps its length and the bracket indices stay valid. Braces are
     * removed, so the closing index drops by one. Example: "ab [cd] x {12}" gives bracket span 3
     * to 7 over " cd ". After replacement, "{" is at 10 and "}" at 13, so amountEnd is 12.
     * Removing the braces leaves "ab  cd  x 12" with "12" at 10 to 11.
     */
    private fun setBackToMainWordInRandomChargeExplanation() {
        val text = binding.tvExplanation.text.toString()
        val backToMainStart = text.indexOf("[")
        val backToMainEnd = text.indexOf("]") + 1
        var newText = text.replace("[", " ").replace("]", " ")
        val amountStart = newText.indexOf("{")
        val amountEnd = newText.indexOf("}") - 1
        newText = newText.replace("{", "").replace("}", "")
        val ss = SpannableString(newText)
        val textColor = ColorStateList(arrayOf(IntArray(0)), intArrayOf(Color.BLACK))
        val appearance = TextAppearanceSpan(
            null,
            Typeface.BOLD, -1,
            textColor,
            null,
        )

        val appearanceAmount = TextAppearanceSpan(
            null,
            Typeface.BOLD, -1,
            textColor,
            null,
        )
        // A missing marker gives -1 from indexOf and the span is skipped; the > 0 test also skips
        // a marker at position 0.
        if (backToMainStart > 0) ss.setSpan(appearance, backToMainStart, backToMainEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        if (amountStart > 0) ss.setSpan(appearanceAmount, amountStart, amountEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvExplanation.text = ss
    }

    private fun showFirstCharge() {
        // The last four digits are passed without brackets, so in this variant only markers
        // already in the resource text get bold styling.
        binding.tvExplanation.text = getString(
            R.string.first_random_charge_explanation,
            card?.bank ?: "",
            "**" + (card?.last4 ?: ""),
        )
        setBackToMainWordInRandomChargeExplanation()
    }

    private fun showOtherCharge() {
        // Wrapping the masked digits in brackets makes them the bold range after the rewrite.
        binding.tvExplanation.text = getString(
            R.string.second_random_charge_explanation,
            card?.bank ?: "",
            "[**" + (card?.last4 ?: "") + "]",
        )
        setBackToMainWordInRandomChargeExplanation()
    }

    private val RANDOM_CHARGE_INFO_BOTTOM_SHEET_TAG = "RANDOM_CHARGE_INFO_BOTTOM_SHEET_TAG"

    private val items = setOf(
        PopUpElement(null, R.string.new_random_charge),
        PopUpElement(null, R.string.validate_later),
        PopUpElement(null, R.string.validate_with_support)
    )

    private fun showDialogFragment(dialog: BottomListDialog) {
        dialog.show(
            parentFragmentManager, "com.valriza.pocketpay.view.BottomListDialog"
        )
    }

    /**
     * Records the size before posting, so the ShowNeedEnterAllDigits check compares against the
     * latest length.
     */
    override fun onAmountChange(size: Int) {
        currentSize = size
        viewModel.postEvent(ValidateCardRequestEvent.EnterDigit(size))
    }

    /**
     * Called when the options sheet closes; focus returns to the charge inputs, since opening the
     * sheet hid the keyboard.
     */
    override fun onDismiss() {
        randomChargeCoordinator?.setFocus()
    }

    override fun onSelected(popUpElement: PopUpElement) {
        // Matches on the string resource id of the item, the same ids used to build items.
        when (popUpElement.title) {
            R.string.validate_later -> {
                postScreenEvent(ValidateCardRandomChargeFragmentEvent.OnClickValidateLater)
            }

            // Sends the new-charge request and logs the analytics event; the loader and result
            // come back through the observer.
            R.string.new_random_charge -> {
                viewModel.postEvent(
                    ValidateCardRequestEvent.NewCharge(cardId!!),
                )
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AtemToValidateWithCharge)
            }

            R.string.validate_with_support -> {
                viewModel.postEvent(
                    ValidateCardRequestEvent.ValidateWithSupport(cardId!!),
                )
            }
        }
    }

    /**
     * A null amount sends no request, but the error text is hidden either way once the coordinator
     * reports an entry.
     */
    override fun onAmountEntered(amount: Float?) {
        amount?.let { viewModel.postEvent(ValidateCardRequestEvent.ValidRandomCharge(cardId!!, it)) }
        requireView().findViewById<AppCompatTextView>(R.id.tv_error).gone()
    }
}
