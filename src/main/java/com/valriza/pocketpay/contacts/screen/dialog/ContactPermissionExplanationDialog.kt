/*
 * Bottom-sheet dialog explaining the contacts permission: the accept and reject buttons each
 * report their choice through the onAction callback given at construction, then close the sheet.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.contacts.screen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.FragmentContatcPermissionExplanationDialogBinding

class ContactPermissionExplanationDialog(
    private val  onAction : (action: EContatcPermissionExplanationAction) -> Unit = {}
) : NavigationBottomSheet() {

    // Holds the binding only while the view exists; binding throws if read before onCreateView or
    // after onDestroyView.
    private var _binding: FragmentContatcPermissionExplanationDialogBinding? = null
    private val binding: FragmentContatcPermissionExplanationDialogBinding get() = _binding!!

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContatcPermissionExplanationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside touches cannot close the sheet, so the user must tap one of the
        // two buttons.
        isCancelable = false
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the sheet does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun setupViews() {
        binding.apply {
            btnActionAccept.setOnClickListener {
                onAction(EContatcPermissionExplanationAction.ACCEPTED)
                // The callback runs before dismiss, so the caller gets the choice while the sheet
                // is still shown.
                dismiss()
            }
            btnActionReject.setOnClickListener {
                onAction(EContatcPermissionExplanationAction.REJECTED)
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(onAction: (EContatcPermissionExplanationAction) -> Unit): ContactPermissionExplanationDialog {
            return ContactPermissionExplanationDialog(onAction)
        }
    }
}
