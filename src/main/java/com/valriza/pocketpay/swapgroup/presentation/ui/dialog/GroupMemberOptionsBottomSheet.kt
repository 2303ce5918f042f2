/*
 * Bottom sheet that offers an admin toggle and removal for one group member, reports the chosen
 * option to GroupMemberOptionsListener, and then dismisses itself. newInstance stores the listener
 * and both members in plain fields, not in fragment arguments. onViewCreated compares the target
 * member with the viewing user to decide which rows to hide. If either member is null, no rows are
 * hidden and clickAdmin only dismisses.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.DialogGroupMemberOptionsBinding
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.utils.extension.gone

class GroupMemberOptionsBottomSheet : NavigationBottomSheet() {

    private var _binding: DialogGroupMemberOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var listener: GroupMemberOptionsListener? = null
    private var userChatInfo: UserChatInfo? = null
    private var myUserInfo: UserChatInfo? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGroupMemberOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userChatInfo?.let {
            myUserInfo?.let {
                // For a target who is already an admin, the row is relabelled, and clickAdmin
                // sends REMOVE_ADMIN.
                if (userChatInfo!!.isAdministrator) {
                    binding.tvAdmin.text = getString(R.string.group_member_option_delete_admin)
                }
                // A creator target gets neither row. Otherwise the admin row needs a creator
                // viewer and the delete row needs an admin viewer. Example: an admin, non-creator
                // viewer looking at a plain member sees only delete.
                if (userChatInfo?.isCreator == true) {
                    binding.tvAdmin.gone()
                    binding.tvDelete.gone()
                } else {
                    if (!myUserInfo!!.isCreator) {
                        binding.tvAdmin.gone()
                    }

                    if (!myUserInfo!!.isAdministrator) {
                        binding.tvDelete.gone()
                    }
                }
            }

        }

        binding.tvAdmin.setOnClickListener {
            clickAdmin()
        }
        binding.tvDelete.setOnClickListener {
            clickDelete()
        }
    }

    private fun clickAdmin() {
        userChatInfo?.let {
            if (it.isAdministrator) {
                listener?.onSelectOption(GroupMemberOptions.REMOVE_ADMIN)
            } else {
                listener?.onSelectOption(GroupMemberOptions.ADD_ADMIN)
            }
        }
        // Dismisses even when userChatInfo is null and nothing was sent.
        dismiss()
    }

    private fun clickDelete() {
        listener?.onSelectOption(GroupMemberOptions.DELETE)
        dismiss()
    }

    override fun getScreen(): ScreenEvent = GroupMemberOptionsBottomSheetName

    companion object {

        /**
         * Sets the fields directly, so a sheet built with the plain constructor has a null
         * listener and its clicks only dismiss.
         */
        @JvmStatic
        fun newInstance(
            listener: GroupMemberOptionsListener,
            userChatInfo: UserChatInfo,
            myUserInfo: UserChatInfo
        ): GroupMemberOptionsBottomSheet {
            val newFragment = GroupMemberOptionsBottomSheet()
            newFragment.listener = listener
            newFragment.userChatInfo = userChatInfo
            newFragment.myUserInfo = myUserInfo
            return newFragment
        }
    }
}
