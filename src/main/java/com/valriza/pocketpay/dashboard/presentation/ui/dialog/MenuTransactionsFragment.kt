/*
 * Shows a bottom-sheet menu for starting a payment. newInstance stores a serializable
 * MenuMainActionDashboard in arguments, and onCreate restores it. onViewCreated sets the title
 * from it and wires the buttons. Each pay button logs a FenbenorEvents entry and builds
 * PaymentData of its type. PaymentUriHandler turns that into a URI, which navCoordinator navigates
 * to as a graph. Cancel only dismisses.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.dashboard.model.MenuMainActionDashboard
import com.valriza.pocketpay.databinding.FragmentMenuTransactionsBinding
import com.valriza.pocketpay.payment.navigation.PaymentData
import com.valriza.pocketpay.payment.navigation.PaymentType
import com.valriza.pocketpay.payment.navigation.PaymentUriHandler
import org.koin.android.ext.android.inject

class MenuTransactionsFragment : NavigationBottomSheet() {

    private var _binding: FragmentMenuTransactionsBinding? = null

    private val binding get() = _binding!!
    /**
     * Set in onCreate; onViewCreated relies on that order to read the title.
     */
    private lateinit var menu: MenuMainActionDashboard

    private val fenbenorEvent: FenbenorEvent by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting to a non-null type throws if arguments are missing or hold no value under
        // KEY_MENU.
        menu = arguments?.getSerializable(KEY_MENU) as MenuMainActionDashboard
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMenuTitle.text = menu.title
        binding.btnPayToContact.setOnClickListener { clickPayToContact() }
        binding.btnPayToCardCLABE.setOnClickListener { clickPayToCardCLABE() }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any access through binding throws.
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private fun clickPayToContact(){
        fenbenorEvent.logEvent(FenbenorEvents.NewTransactionPayToContact)
        val paymentData = PaymentData(
            type = PaymentType.PAY_TO_CONTACT.toString()
        )
        navCoordinator?.navigateToGraph(
            PaymentUriHandler.getUriFromData(paymentData), null
        )
        dismiss()
    }

    private fun clickPayToCardCLABE(){
        fenbenorEvent.logEvent(FenbenorEvents.NewTransactionPayToAccount)
        // Here the dismiss comes before the navigation request, while clickPayToContact navigates
        // first.
        dismiss()
        val paymentData = PaymentData(
            type = PaymentType.PAY_TO_ACCOUNT.toString()
        )
        navCoordinator?.navigateToGraph(
            PaymentUriHandler.getUriFromData(paymentData), null
        )
    }

    private fun clickQR(){
        // Posts QRSelected as a screen event instead of navigating to a URI.
        postScreenEvent(MenuTransactionsFragmentEvent.QRSelected)
        dismiss()
    }

    override fun getScreen() = MenuTransactionsFragmentName

    companion object {
        private const val KEY_MENU = "KEY_MENU"

        @JvmStatic
        fun newInstance(menu: MenuMainActionDashboard) =
            MenuTransactionsFragment().apply {
                arguments = Bundle().apply {
                    // putSerializable requires MenuMainActionDashboard to implement Serializable.
                    putSerializable(KEY_MENU, menu)
                }
            }
    }

}
