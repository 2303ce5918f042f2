/*
 * Non-cancelable bottom sheet confirming a password reset. It formats a message with the email and
 * forwards footer taps to the listener. Both values live only in constructor properties, so a
 * system-recreated instance dismisses itself. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.valriza.pocketpay.appblocker.expiredPassword.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.FragmentResetPasswodSuccessDialogBinding

/**
 * Default nulls provide the no-argument constructor that fragment recreation relies on.
 */
class ResetPasswodSuccessDialog(val email: String? = null, val listener: IResetPassworSucess? = null) : NavigationBottomSheet(){
    private var _binding: FragmentResetPasswodSuccessDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentResetPasswodSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (email == null) {
            // Recreated by the system without newInstance: nothing to show or call back.
            dismiss()
            return
        }
        // Blocks dismissal by back press or outside touch, leaving the footer button as the way
        // forward.
        isCancelable = false
        setupViews()
    }
    private fun setupViews() {
        binding.contentBody.text =
            String.format(getString( R.string.reset_password_body), email)
        binding.lFooter.btnFooterAction.text = getString(R.string.reset_password_action)
        binding.lFooter.btnFooterAction.setOnClickListener {
            // Only notifies the listener; the dialog does not dismiss itself here.
            listener?.onAction()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment keeps no reference to the destroyed view.
        _binding = null
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        /**
         * Preferred entry point: it requires non-null arguments, which a direct constructor call
         * does not.
         */
        @JvmStatic
        fun newInstance(email:String,listener: IResetPassworSucess) = ResetPasswodSuccessDialog(email,listener)

    }
}
