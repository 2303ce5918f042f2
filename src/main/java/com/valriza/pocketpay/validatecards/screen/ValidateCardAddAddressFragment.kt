/*
 * Hosts an address form as a child fragment for a card being validated, saves the entered address
 * against the card id from the navigation arguments, and then routes the user onward. The child
 * form's completion callbacks enable or disable the footer button. A click hands the address to
 * SaveCardAddressViewModel, and the result comes back through the observer registered in onCreate.
 * After a successful save, processNextAction builds an image config from the user's stored card.
 * It then either posts a result dialog event, or sets a new start destination and posts a
 * navigation event, as chosen by ValidateCardUriHandler from the same arguments.
 */
package com.valriza.pocketpay.validatecards.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addcard.presentation.viewmodel.SaveCardAddressResponseEvent
import com.valriza.pocketpay.addcard.presentation.viewmodel.SaveCardAddressViewModel
import com.valriza.pocketpay.address.screen.AddAddressFragment
import com.valriza.pocketpay.address.screen.AddAddressFragmentListener
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.databinding.FragmentValidateCardAddAddressBinding
import com.valriza.pocketpay.user.model.UserAddress
import com.valriza.pocketpay.utils.CardUtils
import com.valriza.pocketpay.utils.extension.toNetwork
import com.valriza.pocketpay.validatecards.ValidateCardState
import com.valriza.pocketpay.validatecards.model.ImageCardConfig
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardUriHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidateCardAddAddressFragment : ToolbarFragment(), AddAddressFragmentListener {

    private val viewModel: SaveCardAddressViewModel by viewModel()
    private val args: ValidateCardAddAddressFragmentArgs by navArgs()
    /**
     * Copied from the navigation arguments in onCreate, so it must not be read before then; it is
     * the id sent with every address save.
     */
    private lateinit var cardId: String

    /**
     * Replaced by a new instance, and swapped into the container, each time the view is set up.
     */
    private var addressFragment: AddAddressFragment? = null
    private var address: UserAddress? = null

    private var _binding: FragmentValidateCardAddAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null there.
     */
    private val binding: FragmentValidateCardAddAddressBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        cardId = args.data.cardId
        // Observed with the fragment itself as lifecycle owner, not its view, so one observer
        // lasts across view recreations; the save result is routed to processSaveCardResponse and
        // ShowLoader shows the loader.
        viewModel.addressEvents.observe(this) { event ->
            when (event) {
                is SaveCardAddressResponseEvent.SaveCardAddressResult -> processSaveCardResponse(
                    event.res
                )
                is SaveCardAddressResponseEvent.GetDataFromZipCode -> {
                }
                is SaveCardAddressResponseEvent.SaveCardResult -> {
                }
                SaveCardAddressResponseEvent.ShowLoader -> showLoader()
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidateCardAddAddressBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the destroyed view from being held while the fragment
        // instance lives on.
        _binding = null
    }

    private fun setupViews() {
        // The child form gets this fragment as its listener, which is how onAddressCompleted and
        // onAddressNotCompleted reach the footer button.
        addressFragment = AddAddressFragment.newInstance(this)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fl_address_content, addressFragment!!)
            commit()
        }
        // A click saves only when the form reports itself valid; the reply arrives later through
        // addressEvents, not as a return value.
        binding.layoutFooter.btnFooterAction.setOnClickListener {
            addressFragment?.let {
                if (it.isValid()) {
                    viewModel.saveAddress(
                        it.getAddress(),
                        cardId
                    )
                }
            }

        }
        addressFragment!!.useUserAddress()
    }

    /**
     * The loader is hidden for both outcomes; a failed result must carry a non-null error, since
     * its message is read with a non-null assertion.
     */
    private fun processSaveCardResponse(res: Result<String>) {
        hideLoader()
        when {
            res.isSuccess -> processNextAction()
            else -> showError(
                getString(R.string.ups_with_out_emoji),
                res.error!!.errorMessage
            )
        }
    }

    private fun processNextAction() {
        val data = args.data
        // Throws if getCard returns null for this id among the current user's cards, so the card
        // must be present on the user when the save succeeds.
        val card = CardUtils.getCard(
            data.cardId,
            accountManager.currentUser.cards
        )!!
        val config = ImageCardConfig(
            network = card.brand.toNetwork(),
            lastfour = card.last4,
            bankName = card.bank,
            cardId = data.cardId,
            name = card.cardHolder
        )

        val response = args.data.flowResponse
        // A flow whose response state is UNHANDlER ends here after a successful save, with no
        // dialog or navigation posted.
        if (response?.state == ValidateCardState.UNHANDlER) {
            return
        }

        // Negative destinations stand for result dialogs instead of screens
        when (ValidateCardUriHandler.getStartDestination(data)) {
            -12 -> postScreenEvent(ValidateCardGraphEventResult.ShowVerifiedDialog)
            -11 -> postScreenEvent(ValidateCardGraphEventResult.ShowInvalidCardDialog)
            -10 -> postScreenEvent(ValidateCardGraphEventResult.ShowInReviewDialog)
            // The coordinator's start destination is set before the event is posted, and only when
            // a coordinator exists; a destination matching no branch posts nothing and leaves the
            // user on this screen.
            R.id.validCardExplanationFragment -> {
                navCoordinator?.setStartDestination(ValidCardExplanationFragmenName)
                postScreenEvent(
                    ValidateCardAddAddressFragmentEvent.ShowExplanation(
                        data = data,
                        image = config
                    )
                )
            }
            R.id.validateCardRandomChargeFragment -> {
                navCoordinator?.setStartDestination(ValidateCardRandomChargeFragmentName)
                postScreenEvent(
                    ValidateCardAddAddressFragmentEvent.ShowRandomCharge(
                        data = data,
                        image = config
                    )
                )
            }
        }
    }

    /**
     * Called by the child form once its fields are complete; enabling the button is what allows a
     * save to start.
     */
    override fun onAddressCompleted(address: UserAddress) {
        this.address = address
        binding.layoutFooter.btnFooterAction.isEnabled = true
    }

    /**
     * Called when the form becomes incomplete again, so a half-filled address cannot be submitted.
     */
    override fun onAddressNotCompleted() {
        binding.layoutFooter.btnFooterAction.isEnabled = false
    }

}
