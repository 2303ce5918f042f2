/*
 * Shows a bottom-sheet menu of actions for one group. newInstance packs the group id and a "has
 * more groups" flag into arguments, and onCreate reads them back. setupViews uses the flag to show
 * or hide the "view all" button and routes all four buttons to onClick. onClick either posts a
 * screen event to navCoordinator or runs account-state checks before fetching contacts to request
 * a new group chat. The sheet is then dismissed.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.databinding.FragmentMenuGroupBinding
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.swapgroup.domain.handler.ContactListHandler
import com.valriza.pocketpay.swapgroup.domain.interfaces.ContactListCallback
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import org.koin.android.ext.android.inject

class MenuGroupFragment : NavigationBottomSheet(), View.OnClickListener {

    private var _binding: FragmentMenuGroupBinding? = null
    /**
     * Non-null view of _binding; it throws unless onCreateView has already assigned it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in onCreate when arguments exist; the !! there throws if the id key is absent.
     */
    private lateinit var groupId: String
    /**
     * Stays false unless arguments set it; controls whether "view all" is shown.
     */
    private var hasMoreGroups = false

    /**
     * Resolved lazily through Koin on first access.
     */
    private val contactHandler: ContactListHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            hasMoreGroups = it.getBoolean(PARAM_HAS_MORE_GROUPS)
            groupId = it.getString(PARAM_GROUP_ID)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuGroupBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.btnGroupViewAll.visibility =
            if (hasMoreGroups) View.VISIBLE else View.GONE
        binding.btnGroupInfo.setOnClickListener(this)
        binding.btnGroupNew.setOnClickListener(this)
        binding.btnGroupViewAll.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onClick(p0: View?) {
        // The match is by view id; btnCancel has no branch, so it reaches dismiss alone.
        when (p0?.id) {
            binding.btnGroupInfo.id -> navCoordinator?.onScreenEvent(MenuGroupFragmentEvent.ShowGroupInfo(groupId))
            binding.btnGroupNew.id -> addGroup()
            binding.btnGroupViewAll.id -> navCoordinator?.onScreenEvent(MenuGroupFragmentEvent.ShowAllGroups)
        }
        // Runs after every click, including after addGroup has only started the contact request.
        dismiss()
    }

    private fun addGroup() {
        val accountManager = accountManager
        val currentUser = accountManager.currentUser
        // Branch order matters: a user who is basic or in review gets the identity prompt even if
        // also fraudulent; only users passing both checks reach showAddGroup.
        if (currentUser.isBasic() || currentUser.isInReview()) {
            (requireActivity() as MainActivity).showValidateIdentity(true)
        } else if (currentUser.isFraudulent()) {
            (requireActivity() as MainActivity).showErrorDialog(
                null,
                "Ups! No puedes crear grupo, comunicate con soporte."
            )
        } else {
            showAddGroup()
        }
    }

    private fun showAddGroup() {
        // The cast throws ClassCastException if the host activity is not MainActivity.
        contactHandler.getContactList(requireActivity() as MainActivity, object : ContactListCallback {
            override fun onContactList(contactList: Set<OptionElement>) {
                // The contacts received are forwarded unchanged as a CreateGroupRequest dialog
                // event.
                navCoordinator?.onDialogEvent(
                    NewGroupChatBottomSheetDialogEvent.CreateGroupRequest(
                        contactList
                    )
                )
            }

            override fun onContactListPermissionDenied() {
            }

        })
    }

    override fun getScreen() = MenuGroupFragmentName

    companion object {
        private const val PARAM_HAS_MORE_GROUPS = "PARAM_HAS_MORE_GROUPS"
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"

        @JvmStatic
        fun newInstance(groupId : String, hasMoreGroups : Boolean = false) =
            MenuGroupFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PARAM_HAS_MORE_GROUPS, hasMoreGroups)
                    putString(PARAM_GROUP_ID, groupId)
                }
            }
    }

}
