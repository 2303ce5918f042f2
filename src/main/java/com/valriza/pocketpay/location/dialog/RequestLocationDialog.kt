/*
 * Bottom sheet that asks the user either to turn on GPS or to grant location permission, and
 * reports the footer button tap to a listener. newInstance builds it with a mode and a listener.
 * onCreateView inflates the binding. onViewCreated then fills the title, body, emoji and button
 * label for that mode and wires the button. onDestroy releases the binding. The button calls the
 * listener first and then closes the sheet; with a null listener it only closes.
 */
package com.valriza.pocketpay.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuTransactionsFragmentName
import com.valriza.pocketpay.databinding.FragmentPaymentRequestLocationDialogBinding

import kotlin.jvm.JvmStatic

class RequestLocationDialog(
    val mode: RequestLocationDialogMode? = null,
    val listener: RequestLocationDialogListener? = null
) : NavigationBottomSheet() {

    private var _binding: FragmentPaymentRequestLocationDialogBinding? = null
    /**
     * Throws if read before onCreateView has set the binding or after onDestroy has cleared it.
     */
    val binding get() = _binding!!

    override fun getScreen(): MenuTransactionsFragmentName =
        MenuTransactionsFragmentName

    override fun getTheme(): Int =
        R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentRequestLocationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mode == null) {
            // Recreated by the system without newInstance: nothing to show or call back.
            dismiss()
            return
        }
        // Each mode fills the same four views with its own strings, so a new mode needs its own
        // branch and text method here.
        when (mode) {
            RequestLocationDialogMode.ActivateGPSRequest -> updateTextForRequestGPS()
            RequestLocationDialogMode.PermissionRequest -> updateTextForLocationPermission()
        }
        // The listener runs before dismiss, so its callback happens while the sheet is still
        // shown.
        binding.lFooter.btnFooterAction.setOnClickListener {
            listener?.onActivate()
            dismiss()
        }
    }

    /**
     * GPS mode pairs the warning emoji with the "activate" button label.
     */
    private fun updateTextForRequestGPS() {
        binding.lContent.apply {
            tvDialogTitle.text =
                getString(R.string.request_location_dialog_gps_title)
            tvDialogText.text =
                getString(R.string.request_location_dialog_gps_body)
            tvEmoji.text = getString(R.string.emoji_warning)
        }
        binding.lFooter.btnFooterAction
            .text = getString(R.string.title_activate)
    }

    /**
     * Permission mode pairs the world emoji with the "continue" button label.
     */
    private fun updateTextForLocationPermission() {
        binding.lContent.apply {
            tvDialogTitle.text =
                getString(R.string.request_location_dialog_permission_title)
            tvDialogText.text =
                getString(R.string.request_location_dialog_permission_body)
            tvEmoji.text = getString(R.string.emoji_world)
        }
        binding.lFooter.btnFooterAction
            .text = getString(R.string.title_continue)
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on any read of binding throws.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
            mode: RequestLocationDialogMode,
            listener: RequestLocationDialogListener
        ) =
            RequestLocationDialog(mode, listener).apply {
                // The bundle stays empty: mode and listener are held only in the constructor
                // fields, so a sheet the system recreates has neither and dismisses itself.
                arguments = Bundle()
            }
    }
}
