/*
 * Picks the first real screen of a payment flow as soon as the fragment is created. It reads the
 * PaymentData passed under the "data" argument and asks PaymentUriHandler for a destination id. It
 * then posts a start destination name and a screen event carrying the same data. Its own view is
 * only the root of its binding.
 */
package com.valriza.pocketpay.payment.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.contacts.screen.PickContactsFragmentName
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentPaymentStartDestinationBinding
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentName
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentType
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import com.valriza.pocketpay.receivers.screen.ReceiverListFragmentName

/** Empty start of the pay_to_any_graph: sends the payment data on to the first real screen. */
class PaymentStartDestinationFragment : BaseFragment() {

    override fun getScreen(): ScreenEvent = PaymentStartDestinationFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required: requireArguments throws when there is no bundle, and !! throws
        // when "data" is absent.
        val data = requireArguments().getParcelable<PaymentData>("data")!!
        val destination = PaymentUriHandler.getStartDestination(data)
        // The CURP comes first; after it PayToAnyGraph resumes with the same routing as below.
        when {
            // Branches are tried top to bottom, so needCURP wins over any destination. For
            // example, a PAY_TO_ACCOUNT payment whose destination is paymentFragment2 goes to the
            // payment screen. The same payment with any other destination goes to the receiver
            // list.
            accountManager.currentUser.needCURP -> {
                postStartDestination(MandatoryCurpFragmentName)
                postScreenEvent(PaymentStartDestinationFragmentEvent.ShowMandatoryCurp(data))
            }
            destination == R.id.paymentFragment2 -> {
                postStartDestination(PaymentFragmentName)
                postScreenEvent(PaymentStartDestinationFragmentEvent.ShowPayment(data))
            }
            destination == R.id.createEditReceiverFragment || data.type == PaymentType.PAY_TO_ACCOUNT.name -> {
                postStartDestination(ReceiverListFragmentName)
                postScreenEvent(PaymentStartDestinationFragmentEvent.ShowSelectReceiver(data))
            }
            else -> {
                postStartDestination(PickContactsFragmentName)
                // Contact picking is the fallback for every case the branches above do not match.
                postScreenEvent(PaymentStartDestinationFragmentEvent.ShowSelectContact(data, false))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPaymentStartDestinationBinding.inflate(inflater, container, false).root
}
