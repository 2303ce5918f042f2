/*
 * Shows one card as a coloured card face with its number split into groups, plus a button whose
 * click posts OnClickValidate as a screen event. onCreate reads the token and cardNumber
 * navigation arguments and passes the token with the current user's cards to CardUtils.getCard,
 * before any view exists. onCreateView inflates the binding, onViewCreated wires the button and
 * calls showData, and onDestroyView clears the binding. showData relies on card and cardNumber, so
 * it is valid only after onCreate has run.
 */
package com.valriza.pocketpay.validatecards.screen

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidCardExplanationBinding
import com.valriza.pocketpay.utils.CardUtils
import com.valriza.pocketpay.utils.extension.gone

class ValidCardExplanationFragment : ToolbarFragment() {

    private var _binding: FragmentValidCardExplanationBinding? = null
    /**
     * Throws if read outside the view lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private val args by navArgs<ValidCardExplanationFragmentArgs>()
    /**
     * Set in onCreate only when arguments exist, and read in onCreate right afterwards, so the
     * fragment must receive its navigation arguments.
     */
    private lateinit var token: String
    /**
     * Nullable result of the lookup; when null, showData leaves the card fields, background and
     * button text unset but still fills the number.
     */
    private var card: Card? = null
    private lateinit var cardNumber: String

    override fun getScreen(): ScreenEvent = ValidCardExplanationFragmenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            token = args.token
            cardNumber = args.cardNumber
        }
        // The host activity must be MainActivity, or this cast throws ClassCastException.
        card = CardUtils.getCard(token, (activity as MainActivity).accountManager.currentUser.cards)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidCardExplanationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnValidate.setOnClickListener { postScreenEvent(ValidCardExplanationFragmentEvent.OnClickValidate) }

        showData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showData() {
        // Picks black text for the WHITE_TWO and WHITE_THREE card colours and white for any other
        // colour, so the text contrasts with the card face.
        val textColor = if (card?.colorHex == Card.CardColor.WHITE_TWO.mColor) ActivityCompat.getColor(
            requireContext(),
            R.color.black
        )
        else if (card?.colorHex == Card.CardColor.WHITE_THREE.mColor) ActivityCompat.getColor(
            requireContext(),
            R.color.black
        )
        else ActivityCompat.getColor(
            requireContext(),
            R.color.white
        )

        // All card text views, including the static titles, get the same textColor so the face
        // reads in one colour.
        card?.let { crd ->
            binding.card.tvBank.text = crd.bank
            binding.card.tvBank.setTextColor(textColor)

            binding.card.tvName.text = crd.cardHolder
            binding.card.tvName.setTextColor(textColor)

            binding.card.tvExpireDate.text = crd.expDate
            binding.card.tvExpireDate.setTextColor(textColor)

            // colorHex is used directly as the ARGB int of the drawable, and it is the same value
            // compared above.
            binding.card.clContent.background = ColorDrawable(crd.colorHex)
            // The button label is formatted with the bank name, for example "validate my card"
            // text with crd.bank inserted by the string resource.
            binding.btnValidate.text = getString(R.string.validate_my_card, crd.bank)

            binding.card.tvBankTitle.setTextColor(textColor)
            binding.card.tvCardNumberTitle.setTextColor(textColor)
            binding.card.tvNameTitle.setTextColor(textColor)
            binding.card.tvExpireDateTitle.setTextColor(textColor)
        }

        // Only lengths 15 and 16 are handled; any other length leaves the four number views
        // unchanged.
        when (cardNumber.length) {
            //for AMEX card
            15 -> {
                // Uses a 4-6-5 grouping with the third view hidden; for example, 378282246310005
                // becomes 3782, 822463 and 10005.
                binding.card.tvCardNumber3.gone()
                binding.card.tvCardNumber1.text = cardNumber.substring(0, 4)
                binding.card.tvCardNumber2.text = cardNumber.substring(4, 10)
                binding.card.tvCardNumber4.text = cardNumber.substring(10, 15)

                binding.card.tvCardNumber1.setTextColor(textColor)
                binding.card.tvCardNumber2.setTextColor(textColor)
                binding.card.tvCardNumber4.setTextColor(textColor)
            }
            //for non AMEX card
            16 -> {
                // Uses four groups of 4; for example, 4111222233334444 becomes 4111, 2222, 3333
                // and 4444.
                binding.card.tvCardNumber1.text = cardNumber.substring(0, 4)
                binding.card.tvCardNumber2.text = cardNumber.substring(4, 8)
                binding.card.tvCardNumber3.text = cardNumber.substring(8, 12)
                binding.card.tvCardNumber4.text = cardNumber.substring(12, 16)

                binding.card.tvCardNumber1.setTextColor(textColor)
                binding.card.tvCardNumber2.setTextColor(textColor)
                binding.card.tvCardNumber3.setTextColor(textColor)
                binding.card.tvCardNumber4.setTextColor(textColor)
            }
        }
    }
}
