/*
 * Bottom sheet offering add-card and add-group actions. Each click posts a screen event or starts
 * the group flow, then closes the sheet. Group creation checks the current user's status first.
 * Only for users passing both checks does it fetch contacts through the injected handler and hand
 * them to the navigation coordinator as a create-group request.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.FragmentMenuAddBinding
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.swapgroup.domain.handler.ContactListHandler
import com.valriza.pocketpay.swapgroup.domain.interfaces.ContactListCallback
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import org.koin.android.ext.android.inject

class MenuAddFragment : NavigationBottomSheet(), View.OnClickListener {
    private var _binding: FragmentMenuAddBinding? = null
    /**
     * Non-null accessor; throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Resolved lazily from Koin on first access.
     */
    val contactHandler: ContactListHandler by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuAddBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.btnAddCard.setOnClickListener(this)
        binding.btnAddGroup.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val clickId = view?.id

        if (clickId == binding.btnAddCard.id) {
            postScreenEvent(MenuAddFragmentEvent.OnClickAddCard)
        } else if (clickId == binding.btnAddGroup.id) {
            addGroup()
        }
        // Runs for every click, so cancel and unmatched ids simply close the sheet, and the other
        // buttons close it after their action starts.
        dismiss()
    }

    private fun addGroup() {
        val user = accountManager.currentUser
        // Order matters: basic or in-review users are sent to identity validation even if they are
        // also flagged fraudulent.
        when {
            user.isBasic() || user.isInReview() -> {
                (requireActivity() as MainActivity).showValidateIdentity(true)
            }
            user.isFraudulent() -> {
                (requireActivity() as MainActivity).showErrorDialog(
                    message = "Ups! No puedes crear grupo, comunicate con soporte."
                )
            }
            else -> {
                showAddGroup()
            }
        }
    }

    private fun showAddGroup() {
        // The activity is cast to MainActivity, so this sheet must be hosted there or a
        // ClassCastException is thrown.
        contactHandler.getContactList(requireActivity() as MainActivity, object: ContactListCallback{
            override fun onContactList(contactList: Set<OptionElement>) {
                navCoordinator?.onDialogEvent(NewGroupChatBottomSheetDialogEvent.CreateGroupRequest(contactList))
            }

            override fun onContactListPermissionDenied() {

            }

        })
    }

    override fun getScreen() = MenuAddFragmentName

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        @JvmStatic
        fun newInstance() = MenuAddFragment()
    }
}
