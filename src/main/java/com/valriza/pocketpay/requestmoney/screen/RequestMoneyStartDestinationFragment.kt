/*
 * Chooses the screen the request-money flow opens on. In onCreate it reads the RequestMoneyData
 * argument, posts one start destination and then posts a matching event that carries the same
 * data. Its own view is only the inflated layout.
 */
package com.valriza.pocketpay.requestmoney.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.contacts.screen.PickContactsFragmentName
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.mandatorycurp.screen.MandatoryCurpFragmentName

class RequestMoneyStartDestinationFragment : BaseFragment() {

  /**
   * navArgs reads lazily from the fragment's arguments through
   * RequestMoneyStartDestinationFragmentArgs.fromBundle, so the first access throws if "data" is
   * missing or null.
   */
  private val args: RequestMoneyStartDestinationFragmentArgs by navArgs()

  override fun getScreen(): ScreenEvent = RequestMoneyStartDestinationFragmentName

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val data = args.data
    // The order of the branches sets their priority. A user who needs CURP goes to
    // MandatoryCurpFragmentName even when data.identifier is set. Only otherwise does a null
    // identifier lead to contact picking.
    when {
      accountManager.currentUser.needCURP -> {
        postStartDestination(MandatoryCurpFragmentName)
        postScreenEvent(RequestMoneyStartDestinationFragmentEvent.ShowMandatoryCurp(data))
      }
      data.identifier == null -> {
        postStartDestination(PickContactsFragmentName)
        postScreenEvent(RequestMoneyStartDestinationFragmentEvent.ShowPickContact(data))
      }
      else -> {
        postStartDestination(RequestMoneyFragmentName)
        postScreenEvent(RequestMoneyStartDestinationFragmentEvent.ShowRequestMoney(data))
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_request_money_start_destination, container, false)
}
