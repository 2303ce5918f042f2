/*
 * Collects a four-digit NIP for the card number passed in the navigation arguments, then runs a
 * two-step activation through the shared view model. Each text change redraws four indicator
 * images, and the fourth digit sends the NIP off for validation. The view model's event stream is
 * observed for the view's lifetime and answers with loading, validation and activation events. A
 * valid NIP triggers the activation request. A successful activation logs an analytics event and
 * hands the response to the navigation coordinator, while any failure shows an error message.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.ActivateSwapCardResponse
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardRequestEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardResponseEvent
import com.valriza.pocketpay.activateswapcard.viewmodel.ActivateSwapCardViewModel
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentActivateCardConfirmNipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateCardConfirmNIPFragment : ToolbarFragment(), TextWatcher {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws a
     * NullPointerException if it is used outside that window.
     */
    private var _binding: FragmentActivateCardConfirmNipBinding? = null
    private val binding get() = _binding!!

    private val activeCardViewModel: ActivateSwapCardViewModel by viewModel()
    private val args: ActivateCardConfirmNIPFragmentArgs by navArgs()
    /**
     * Copied from the arguments in onCreate, so it is set before the observer can deliver a
     * valid-PIN response that needs it.
     */
    private var cardNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs reads the "cardNumber" entry of the fragment arguments and throws
        // IllegalArgumentException if it is missing or null.
        cardNumber = args.cardNumber
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentActivateCardConfirmNipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.back_title)
        setupToolbar(title, R.color.surface_color_700, R.color.white)
        // The fragment is its own watcher, and only onTextChanged does any work.
        binding.etNip.addTextChangedListener(this)
        binding.clNip.setOnClickListener { showSoftKeyboard() }
        // The observer is registered here, after the binding exists, because the handlers touch
        // binding.etNip.
        setupData()
        showSoftKeyboard()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        UINipHandler()
    }

    private fun setupData() {
        // The observer is tied to viewLifecycleOwner, so it is removed in onDestroyView and
        // registered again when the view is recreated.
        activeCardViewModel.activateSwapCardEvents.observe(viewLifecycleOwner) {

            when (it) {
                is ActivateSwapCardResponseEvent.ShowLoading -> {
                    showLoader()
                }

                is ActivateSwapCardResponseEvent.ActivatedCardEventResponse -> {
                    (activity as BaseActivity).hideLoader()

                    val data = it.activateSwapCardResponse

                    // The analytics event is logged before navCoordinator is checked, so it is
                    // recorded even when no coordinator is set and no navigation happens.
                    if (data.isSuccess) {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ActivatedSwapCard)
                        navCoordinator?.apply {
                            val response = data.result as ActivateSwapCardResponse
                            onScreenEvent(ActivateSwapCardPinFragmentEvent.OnSuccess(
                                    response))
                        }
                    } else {
                        // The generic message is used when the failure carries no error message.
                        showError(message =
                                data.error?.errorMessage ?: getString(R.string.something_went_wrong))
                    }

                }

                is ActivateSwapCardResponseEvent.ValidPinResponse -> {
                    processValidPinResponse(it.result)
                }

                else -> {}
            }

        }
    }

    /**
     * This handles the first step. A successful validation immediately starts the second step,
     * card activation, using the stored card number.
     */
    private fun processValidPinResponse(res: Result<String>) {
        (activity as BaseActivity).hideLoader()
        if (res.isSuccess) {
            activeCardViewModel.postEvent(
                    ActivateSwapCardRequestEvent.ActivateCardEvent(
                            cardNumber!!)) //Cannot be null at this state
        } else {
            // Clearing the field fires onTextChanged with length 0, which resets all four
            // indicators so the user can type the NIP again.
            binding.etNip.setText("")
            showError(message = res.error?.errorMessage ?: getString(R.string.something_went_wrong))
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This redraws only the indicator at the current length and the one after it, which assumes
     * the text changes one character at a time. For example, deleting from 2 characters to 1 fills
     * nipOne and empties nipTwo.
     */
    private fun UINipHandler() {
        // Lengths above four match no branch, so nothing is redrawn and no further validation is
        // sent.
        when (binding.etNip.text.toString().length) {
            0 -> {
                binding.nipOne.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
                binding.nipTwo.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
                binding.nipThree.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
                binding.nipFour.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
            }
            1 -> {
                binding.nipOne.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_entered))
                binding.nipTwo.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
            }
            2 -> {
                binding.nipTwo.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_entered))
                binding.nipThree.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
            }
            3 -> {
                binding.nipThree.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_entered))
                binding.nipFour.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_not_entered))
            }
            4 -> {
                binding.nipFour.setImageDrawable(
                        requireActivity().getDrawable(R.drawable.nip_number_entered))
                // Reaching four characters is the only trigger for validation. Typing the fourth
                // digit again after a failed attempt sends a new request.
                setPin()
            }
        }
    }

    private fun showSoftKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may decline.
        imm.showSoftInput(binding.etNip, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setPin() {
        val event = ActivateSwapCardRequestEvent.ValidPinEvent(binding.etNip.text.toString())

        activeCardViewModel.postEvent(event)
    }

    override fun getScreen(): ScreenEvent = ActivateSwapCardPinName


    companion object {
        /**
         * This key and the "cardNumber" key receive the same value.
         */
        const val KEY_CARD_NUMBER = "KEY_CARD_NUMBER"
        @JvmStatic
        fun newInstance(cardNumber: String): ActivateCardConfirmNIPFragment {
            return ActivateCardConfirmNIPFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CARD_NUMBER, cardNumber)
                    // This key matches the one ActivateCardConfirmNIPFragmentArgs.fromBundle
                    // reads, so navArgs works for instances built through newInstance.
                    putString("cardNumber", cardNumber)
                }
            }
        }
    }
}
