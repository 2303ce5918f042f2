/*
 * Shows the current user's group wallets in a searchable list and hands taps and new-group
 * requests to the navigation coordinator. On each resume it asks the view model to reload groups
 * and rebuilds the adapter. When the view model later emits GroupsLoaded, the fragment rereads the
 * groups from the account manager's current user and filters them again against the search text.
 * groupList holds every group and groupFilteredList is what the adapter displays, so loadGroups
 * and onQueryTextChange both rebuild the filtered list in place and then notify the adapter.
 * Creating a group first checks the user's status, then fetches contacts before raising the
 * create-group dialog event.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.databinding.FragmentSwapGroupListBinding
import com.valriza.pocketpay.dialog.model.OptionElement
import com.valriza.pocketpay.swapgroup.domain.handler.ContactListHandler
import com.valriza.pocketpay.swapgroup.domain.interfaces.ContactListCallback
import com.valriza.pocketpay.swapgroup.presentation.adapter.GroupListListener
import com.valriza.pocketpay.swapgroup.presentation.adapter.SwapGroupListAdapter
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.GroupChatEventResponse
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.SwapGroupViewModel
import com.valriza.pocketpay.utils.validator.StringHelper
import com.valriza.pocketpay.wallet.model.WalletItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwapGroupListFragment : ToolbarFragment(), GroupListListener, SearchView.OnQueryTextListener {

    /**
     * Non-null only between onCreateView and onDestroyView; code that may run without a view reads
     * this field rather than binding.
     */
    private var _binding: FragmentSwapGroupListBinding? = null
    private var adapter: SwapGroupListAdapter? = null
    /**
     * Unfiltered groups from the last loadGroups call; every search filters from this list.
     */
    private val groupList = mutableListOf<WalletItem>()
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled rather than
     * reassigned, followed by a notify call.
     */
    private val groupFilteredList = mutableListOf<WalletItem>()
    private val viewmodel: SwapGroupViewModel by viewModel()
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView.
     */
    private val binding get() = _binding!!
    private val contactHandler: ContactListHandler by inject()

    override fun getScreen(): SwapGroupListFragmentName = SwapGroupListFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not its view, owns this observer, so events can arrive while no view
        // exists; for that reason loadGroups reads the search box through _binding. Events other
        // than these two are ignored.
        viewmodel.events.observe(this) {
            when (it) {
                GroupChatEventResponse.ShowLoading -> showLoader()
                GroupChatEventResponse.GroupsLoaded -> {
                    loadGroups()
                    hideLoader()
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSwapGroupListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The reload is only requested here; the groups reach the list later, when GroupsLoaded
        // arrives and loadGroups runs.
        reloadGroups()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun reloadGroups() {
        viewmodel.reloadGroups()
    }

    private fun loadGroups() {
        groupList.clear()
        // Groups come from the current user's wallet, not from the event itself, and only items
        // whose type equals GROUP are kept.
        groupList.addAll(accountManager.currentUser.wallet.filter { it.type == "GROUP" })
        val query = _binding?.svFinder?.query?.toString().orEmpty()
        groupFilteredList.clear()
        // The filtered list keeps the query shown in the search box, or is a full copy of groupList
        // when the query is empty.
        if (query.isNotEmpty()) {
            groupFilteredList.addAll(groupList.filter {
                // The group name and the query both pass through the same StringHelper call before
                // a case-insensitive contains, so every group must have a non-null groupName.
                StringHelper.getStringWithoutAccents(it.groupName!!)
                    .contains(StringHelper.getStringWithoutAccents(query), ignoreCase = true)
            })
        } else {
            groupFilteredList.addAll(groupList)
        }
        // The adapter is still null if GroupsLoaded arrives before the first onResume; the filled
        // list is then shown once setupViews attaches it.
        adapter?.notifyDataSetChanged()
    }

    private fun setupViews() {
        binding.svFinder.setOnQueryTextListener(this)
        // A new adapter is created on every resume and bound to groupFilteredList, so it shows
        // whatever the last filter left there.
        adapter = SwapGroupListAdapter(groupFilteredList, this)
        binding.rvGroups.adapter = adapter

        binding.tvShare.setOnClickListener {
            val activity = requireActivity() as MainActivity
            activity.showShareApp(getString(R.string.share_experience))
        }

        binding.btnNewGroup.setOnClickListener {
           addGroup()
        }
    }

    private fun addGroup() {
        val user = accountManager.currentUser
        when {
            // The checks run in this order, so a basic or in-review user is sent to identity
            // validation even if also flagged as fraudulent.
            user.isBasic() || user.isInReview() -> {
                val activity = requireActivity() as MainActivity
                activity.showValidateIdentity(true)
            }
            user.isFraudulent() -> showError(null, "Ups! No puedes crear grupo, comunicate con soporte.")
            else -> showAddGroup()
        }
    }

    private fun showAddGroup() {
        val activity = requireActivity() as MainActivity
        // The create-group dialog event is raised only after the handler returns the contacts;
        // when contact permission is denied, nothing is shown.
        contactHandler.getContactList(
            activity,
            object : ContactListCallback {

                override fun onContactList(contactList: Set<OptionElement>) {
                    navCoordinator?.onDialogEvent(NewGroupChatBottomSheetDialogEvent.CreateGroupRequest(contactList))
                }

                override fun onContactListPermissionDenied() {
                    //No permite leer contactos
                }
            }
        )
    }

    override fun onGroupSelected(group: WalletItem) {
        navCoordinator?.onScreenEvent(SwapGroupListFragmentEvent.OnGroupSelected(group))
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to SearchView, since filtering already happens on
        // every text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Same filter as loadGroups, run on every text change; an empty text restores the full
        // group list.
        groupFilteredList.clear()
        if (newText?.isNotEmpty()!!) {
            groupFilteredList.addAll(groupList.filter {
                StringHelper.getStringWithoutAccents(it.groupName!!)
                    .contains(StringHelper.getStringWithoutAccents(newText), ignoreCase = true)
            })
        } else {
            groupFilteredList.addAll(groupList)
        }
        adapter!!.notifyDataSetChanged()
        return false
    }
}
