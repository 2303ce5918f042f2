/*
 * Runs a card activation screen where the user types a card number, which is reformatted by
 * CardNumberFormatter and sent to ActivateSwapCardViewModel for validation after every edit. Input
 * moves through the TextWatcher callbacks into cardNumber and ValidCardNumberEvent posts.
 * Validation results come back through cardNumberValidatorEvents and switch the error styling, the
 * Continue button and fakeButton. Continue posts ActivateCardEvent, and activateSwapCardEvents
 * then drives the loader, followed by either navigation through navCoordinator or an error
 * message. Styling changes run at once when the view is laid out, and otherwise on its next layout
 * pass.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.activateswapcard.CardNumberFormatter
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardRequestEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardResponseEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardViewModel
import com.valriza.pocketpay.activateswapcard.viewmodel.CardNumberValidatorResponseEvent
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentActivateSwapCardBinding
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own TextWatcher, so afterTextChanged can detach and reattach the same
 * instance around its own edit.
 */
class ActivateSwapCardFragment : ToolbarFragment(),
                                 TextWatcher {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentActivateSwapCardBinding? = null
    /**
     * Starts false, which keeps the length error hidden while the user is still typing. Tapping
     * fakeButton sets it to true, and this code never resets it. After that, every failed
     * validation shows its message.
     */
    private var canShowError = false
    private val binding
        get() = _binding!!
    private val viewmodel by viewModel<ActivateSwapCardViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivateSwapCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showSoftKeyboard()
        // The tint is applied now only when a layout has finished and none is pending. Otherwise a
        // one-shot listener waits for the next layout and removes itself first, so it runs once.
        if (view.isLaidOut && !view.isLayoutRequested) {
            changeCardNumberDrawableClor(R.color.primary_color)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    changeCardNumberDrawableClor(R.color.primary_color)
                }
            })
        }
        val toolbarTitle = getString(R.string.back_title)
        super.setupToolbar(
            toolbarTitle,
            R.color.surface_color_700,
            R.color.white
        )
        setupData()
        setupButtons()
        binding.etCardNumber.addTextChangedListener(this)
    }

    private fun setupButtons() {
        binding.btnContinue.setOnClickListener {
            sendRequestForActivateCard()
        }
        // fakeButton is shown while the input is invalid and errors are still hidden. Tapping it
        // is the only thing that turns error display on.
        binding.fakeButton.setOnClickListener {
            sendRequestForValidateCardInFakeButton(it)
        }

    }

    /**
     * Sends cardNumber, which holds the input without spaces as captured by onTextChanged, not the
     * formatted field text.
     */
    private fun sendRequestForActivateCard() {
        val event = ActivateSwapCardRequestEvent.ActivateCardEvent(
            cardNumber
        )
        viewmodel.postEvent(event)
    }


    private fun sendRequestForValidateCardInFakeButton(v: View) {
        canShowError = true
        // canShowError is now true, so the validator observer never makes this button visible
        // again.
        v.gone()
        val event = ActivateSwapCardRequestEvent.ValidCardNumberEvent(
            cardNumber
        )
        viewmodel.postEvent(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    //region card number event
    var cardNumber = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Spaces are stripped before formatting so that separators from an earlier pass are not
     * doubled. For example, "4111 1111" reaches CardNumberFormatter as "41111111".
     */
    override fun afterTextChanged(s: Editable?) {

        val ccNum: String = CardNumberFormatter.getCardNumberWithMask(
            s.toString().replace(" ", "")
        )

        // Replacing the Editable fires this watcher's callbacks again. Detaching it around the
        // replace stops this method from re-entering itself without end.
        binding.etCardNumber.removeTextChangedListener(this)
        s?.replace(0, s.length, ccNum)
        binding.etCardNumber.addTextChangedListener(this)

        // s now holds the formatted text, so spaces are stripped again. Validation runs on every
        // edit, deletions included.
        val event = ActivateSwapCardRequestEvent.ValidCardNumberEvent(
            s.toString().replace(" ", "")
        )
        viewmodel.postEvent(event)
    }

    /**
     * For user edits this runs before afterTextChanged. It does not run for the formatting
     * replace, because the watcher is detached at that point.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        cardNumber = s.toString().replace(" ", "")
    }
    //endregion

    //startregion setupData
    private fun setupData() {
        viewmodel.cardNumberValidatorEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is CardNumberValidatorResponseEvent.ValidCardNumberEventResponse -> {
                    val validRes = event.validResponse
                    // Only this branch enables Continue, through hideError(true). Every failure
                    // path leaves Continue disabled.
                    if (validRes.isSuccess) {
                        hideError(true)
                        binding.fakeButton.gone()
                    } else {
                        if (!canShowError) {
                            binding.fakeButton.visible()
                        }

                        // A failure is shown unless it is the length error while the user is still
                        // typing. Example: canShowError false, the length error message and 12
                        // digits lead to hideError(), with no message and Continue disabled. At 16
                        // digits, or with any other message, the error is shown. The !! requires
                        // every failed result to carry an error.
                        if (canShowError || validRes.error!!.errorMessage != getString(R.string.card_number_length_error)
                                    || cardNumber.length == 16
                        ) {
                            showError(validRes.error!!.errorMessage)
                        } else {
                            hideError()
                        }
                    }
                }
            }
        }

        // Events other than ShowLoading and the activation response are ignored.
        viewmodel.activateSwapCardEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ActivateSwapCardResponseEvent.ShowLoading -> {
                    showLoader()
                }
                is ActivateSwapCardResponseEvent.ActivatedCardEventResponse -> {
                    processActivateCardResult(event.activateSwapCardResponse)
                }
                else -> {}
            }
        }
    }

    private fun processActivateCardResult(res: Result<ActivateSwapCardResponse>) {
        hideLoader()
        viewmodel.postEvent(
            ActivateSwapCardRequestEvent.Nothing
        )
        // On success, result must be non-null. The screen event is skipped without notice when
        // navCoordinator is null.
        if (res.isSuccess) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ActivatedSwapCard)
            navCoordinator?.onScreenEvent(
                ActivateSwapCardFragmentEvent.CardWasActivated(res.result!!)
            )
        } else {
            // Falls back to a generic string when the failure carries no message.
            showError(message = res.error?.errorMessage
                ?: getString(R.string.something_went_wrong))
        }

    }


    //endregion
    //region ErrorHandling
    private fun showError(errorText: String?) {
        // view is null before onCreateView or after onDestroyView, and then nothing happens. Both
        // branches apply the same marigold styling and disable Continue. The second branch defers
        // this to the next layout through a listener that removes itself, so it runs once.
        view?.apply {
            if (isLaidOut && !isLayoutRequested) {
                binding.tilCardNumber.setHintTextAppearance(R.style.Appearance_TextInputLayout_Error)
                changeCardNumberDrawableClor(R.color.marigold)
                ViewCompat.setBackgroundTintList(
                    binding.etCardNumber, ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.marigold)
                    )
                )
                binding.errorMessage.text = errorText
                binding.errorMessage.visible()
                binding.btnContinue.isEnabled = false
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.tilCardNumber.setHintTextAppearance(R.style.Appearance_TextInputLayout_Error)
                        changeCardNumberDrawableClor(R.color.marigold)
                        ViewCompat.setBackgroundTintList(
                            binding.etCardNumber, ColorStateList.valueOf(
                                ContextCompat.getColor(requireContext(), R.color.marigold)
                            )
                        )
                        binding.errorMessage.text = errorText
                        binding.errorMessage.visible()
                        binding.btnContinue.isEnabled = false
                    }
                })
            }
        }
    }

    /**
     * Mirrors showError with the primary color and an empty, hidden message. activateButton
     * defaults to false, so only a successful validation enables Continue.
     */
    private fun hideError(activateButton: Boolean = false) {
        view?.apply {
            if (isLaidOut && !isLayoutRequested) {
                binding.tilCardNumber.setHintTextAppearance(R.style.Appearance_TextInputLayout)
                changeCardNumberDrawableClor(R.color.primary_color)
                ViewCompat.setBackgroundTintList(
                    binding.etCardNumber, ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.primary_color)
                    )
                )
                binding.errorMessage.text = ""
                binding.errorMessage.invisible()
                binding.btnContinue.isEnabled = activateButton
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.tilCardNumber.setHintTextAppearance(R.style.Appearance_TextInputLayout)
                        changeCardNumberDrawableClor(R.color.primary_color)
                        ViewCompat.setBackgroundTintList(
                            binding.etCardNumber, ColorStateList.valueOf(
                                ContextCompat.getColor(requireContext(), R.color.primary_color)
                            )
                        )
                        binding.errorMessage.text = ""
                        binding.errorMessage.invisible()
                        binding.btnContinue.isEnabled = activateButton
                    }
                })
            }
        }
    }


    //endregion


    private fun changeCardNumberDrawableClor(colorId: Int) {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-side
        // drawable that gets tinted.
        val wrappedDrawable =
            DrawableCompat.wrap(binding.etCardNumber.compoundDrawables[2])
        DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(requireContext(), colorId)
        )
    }



    /**
     * SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
     */
    private fun showSoftKeyboard() {
        val imm = requireActivity()
               .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etCardNumber, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Returns the ScreenEvent that identifies this screen.
     */
    override fun getScreen(): ScreenEvent {
        return ActivateSwapCardFragmentName
    }
}
