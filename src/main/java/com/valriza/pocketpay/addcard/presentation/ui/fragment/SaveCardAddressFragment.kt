/*
 * Hosts an address-entry child screen and, when the footer button is pressed with a valid address,
 * asks the view model to save the card from the navigation args together with that address. The
 * child reports whether its address is complete through listener callbacks, and these enable or
 * disable the footer button. The view model's events are observed from onCreate: a loader event
 * shows the loader, and a result event hides it and either posts a screen event carrying the saved
 * card or shows an error. The binding exists only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.addcard.presentation.ui.fragment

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
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSaveCardAddressBinding
import com.valriza.pocketpay.user.model.UserAddress
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveCardAddressFragment: ToolbarFragment(), AddAddressFragmentListener {
    private var address: UserAddress? = null
    private var addressFragment: AddAddressFragment? = null

    private val args: SaveCardAddressFragmentArgs by navArgs()
    private val viewModel: SaveCardAddressViewModel by viewModel()
    private var _binding: FragmentSaveCardAddressBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable between onCreateView, which sets
     * it, and onDestroyView, which clears it.
     */
    private val binding get() = _binding!!

    override fun getScreen(): ScreenEvent {
        return SaveCardAddressFragmentName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.AddCardAddress)
        // Only ShowLoader and SaveCardResult are acted on; any other event is ignored.
        viewModel.addressEvents.observe(this){ event ->
            when (event) {
                SaveCardAddressResponseEvent.ShowLoader -> showLoader()
                is SaveCardAddressResponseEvent.SaveCardResult -> processSaveCardResponse(event.res)
                else -> {}
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSaveCardAddressBinding.inflate(inflater, container, false)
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

    private fun setupViews() {
        // Passing this fragment as the listener routes the child's completion callbacks to
        // onAddressCompleted and onAddressNotCompleted.
        addressFragment = AddAddressFragment.newInstance(this@SaveCardAddressFragment)
        childFragmentManager.beginTransaction().apply{
            replace(R.id.fl_address_content, addressFragment!!)
            commit()
        }
        binding.layoutFooter.btnFooterAction.setOnClickListener {
            // Validity is checked again at tap time, and the address is read from the child then,
            // so the save uses what the child currently holds.
            if(addressFragment!= null && addressFragment!!.isValid()){
                viewModel.saveCard(
                        address = addressFragment!!.getAddress(),
                        card = args.card,
                        userInput = args.userInput,
                        user = accountManager.currentUser,
                        activity = requireActivity()
                )
            }
        }
        addressFragment!!.useUserAddress()
    }

    private fun processSaveCardResponse(res: Result<Card>) {
        // The loader is hidden before branching, so it is cleared on both success and failure.
        hideLoader()
        if (res.isSuccess) {
            // A successful result must carry a card; it is handed on as a screen event for the
            // host to act on.
            val card = res.result!!
            postScreenEvent(SaveCardAddressFragmentEvent.OnCardSaved(card))
        } else {
            // A failed result must carry an error, whose message is shown under a fixed title.
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }
    }

    override fun onAddressCompleted(address: UserAddress) {
        this.address = address
        // The button stays enabled only while the child reports a complete address.
        binding.layoutFooter.btnFooterAction.isEnabled = true
    }

    override fun onAddressNotCompleted() {
        binding.layoutFooter.btnFooterAction.isEnabled = false
    }
}
