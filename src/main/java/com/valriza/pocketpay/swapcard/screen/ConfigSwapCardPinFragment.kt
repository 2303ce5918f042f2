/*
 * Shows the swap card PIN as four masked positions and reveals the digits only after the
 * authorization manager approves. A tap on the label or on the PIN row calls clickShowPin, which
 * hides the PIN at once or, when it is hidden, goes through validateSecurity. An approved check
 * posts a GetSwapCardPin request to the view model. The view model's events, observed from
 * onCreate, show the loader and then either fill the digits or open an error dialog. The
 * pinVisible flag decides what the next tap does, and showPin and hidePin keep it in step with the
 * views.
 */
package com.valriza.pocketpay.swapcard.screen

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentConfigSwapCardNipBinding
import com.valriza.pocketpay.swapcard.viewmodel.ConfigSwapCardNipViewModel
import com.valriza.pocketpay.swapcard.viewmodel.ConfigSwapCardPinRequest
import com.valriza.pocketpay.swapcard.viewmodel.ConfigSwapCardPinResponse
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigSwapCardPinFragment : ToolbarFragment(), OnDismissListener {

    companion object {
        @JvmStatic
        fun newInstance() = ConfigSwapCardPinFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Koin supplies the view model scoped to this fragment; the authorization manager is injected
     * lazily on first use.
     */
    private val viewmodel: ConfigSwapCardNipViewModel by viewModel()
    private val authorizationManager: IAuthorizationManager by inject()

    private var _binding: FragmentConfigSwapCardNipBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var needShowPin = false
    private var pinVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the platform move transition to any shared element that animates into this
        // screen.
        sharedElementEnterTransition = TransitionInflater
            .from(context)
            .inflateTransition(android.R.transition.move)

        // Uses the fragment itself as lifecycle owner, so the observer is registered once per
        // fragment instance, not once per view.
        viewmodel.events.observe(this) {
            // Every branch casts the host to LoaderActivity, so a different host activity throws
            // ClassCastException.
            when (it) {
                is ConfigSwapCardPinResponse.LoadingGetSwapCardPin -> {
                    (activity as LoaderActivity).showLoader()
                }

                is ConfigSwapCardPinResponse.GetSwapCardPin -> {
                    (activity as LoaderActivity).hideLoader()
                    with(it.res) {
                        when (isSuccess) {
                            // On success, result must be non-null and have at least four
                            // characters; on failure, error must be non-null, or !! throws.
                            true -> showPin(result!!)
                            else -> (activity as LoaderActivity).showErrorDialog(message = error!!.errorMessage)

                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager inserts the returned root itself.
        _binding = FragmentConfigSwapCardNipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each position starts as the entered-dot drawable, which keeps the PIN masked until
        // showPin swaps in the text views.
        binding.layoutPin.nipOne.setImageDrawable(
            requireActivity().getDrawable(R.drawable.nip_number_entered)
        )

        binding.layoutPin.nipTwo.setImageDrawable(
            requireActivity().getDrawable(R.drawable.nip_number_entered)
        )

        binding.layoutPin.nipThree.setImageDrawable(
            requireActivity().getDrawable(R.drawable.nip_number_entered)
        )

        binding.layoutPin.nipFour.setImageDrawable(
            requireActivity().getDrawable(R.drawable.nip_number_entered)
        )

        // The label and the whole PIN row share one toggle, so either tap has the same effect.
        binding.tvShowPin.setOnClickListener { clickShowPin() }
        binding.layoutPin.root.setOnClickListener { clickShowPin() }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so a later resume does not fetch the PIN again.
        if (needShowPin) {
            needShowPin = false
            askForPin()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    override fun onDismissDialog(tag: String) {}

    private fun clickShowPin() {
        // Hiding needs no check, but revealing always goes through authorization first.
        when (pinVisible) {
            true -> {
                hidePin()
            }

            false -> validateSecurity()
        }
    }

    private fun showPin(pin: String) {
        binding.layoutPin.apply {
            nipOne.invisible()
            nipTwo.invisible()
            nipThree.invisible()
            nipFour.invisible()

            tvNipOne.visible()
            tvNipTwo.visible()
            tvNipThree.visible()
            tvNipFour.visible()

            // Each position takes one character: for "4821", the positions show "4", "8", "2",
            // "1". Characters past the fourth are ignored.
            binding.layoutPin.tvNipOne.text = pin[0].toString()
            binding.layoutPin.tvNipTwo.text = pin[1].toString()
            binding.layoutPin.tvNipThree.text = pin[2].toString()
            binding.layoutPin.tvNipFour.text = pin[3].toString()
        }
        binding.tvShowPin.text = getString(R.string.hide_pin)
        // Set only after the views change, so the next tap hides what is now shown.
        pinVisible = true
    }

    private fun hidePin() {
        binding.layoutPin.apply {
            nipOne.visible()
            nipTwo.visible()
            nipThree.visible()
            nipFour.visible()

            tvNipOne.invisible()
            tvNipTwo.invisible()
            tvNipThree.invisible()
            tvNipFour.invisible()
        }
        binding.tvShowPin.text = getString(R.string.show_pin)
        pinVisible = false
    }

    private fun validateSecurity() {
        // If authorized is false the callback does nothing, and the PIN stays masked and
        // pinVisible stays false.
        authorizationManager.authorizeAction(this, object : AuthorizationCallback {
            override fun onAuthorize(authorized: Boolean) {
                if (authorized)
                    askForPin()
            }
        }, getScreen())
    }

    private fun askForPin() {
        // The response arrives through the events observer set up in onCreate, not as a return
        // value.
        viewmodel.postEvent(ConfigSwapCardPinRequest.GetSwapCardPin)
    }

    /**
     * This screen identifier is also passed to authorizeAction.
     */
    override fun getScreen(): ScreenEvent = ConfigSwapCardPinFragmentName
}
