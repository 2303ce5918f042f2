/*
 * Runs swap-group actions from the group screens as background use-case calls and reports each
 * outcome through LiveData. Most action methods first post ShowLoading to the events stream. They
 * then launch a coroutine on the IO dispatcher that runs one use case and posts its result wrapped
 * in the matching GroupChatEventResponse case. Loading states and data results go to events, while
 * uiEvents carries short-lived cues for the clabe copy. Nothing is cached here: each result exists
 * only as the latest LiveData value.
 */
package com.valriza.pocketpay.swapgroup.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.core.ViewModelScope
import com.valriza.pocketpay.swapgroup.domain.usecase.AddMembersToGroupUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.AddToAdminsUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.CreateGroupUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.DeleteMemberUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.GetGroupTransactionsUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.GetSwapGroupUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.RemoveToAdminsUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.UpdateGroupImageUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.UpdateGroupNameUseCase

import kotlinx.coroutines.launch

/**
 * dispatcher is not kept as a property; it only reaches the ViewModelScope base, which supplies
 * the dispatcherApp.ioDispatcher used by every launch below.
 */
class SwapGroupViewModel(
    dispatcher: IDispatchers,
    private val addToAdminsUseCase: AddToAdminsUseCase,
    private val removeToAdminsUseCase: RemoveToAdminsUseCase,
    private val deleteMemberUseCase: DeleteMemberUseCase,
    private val addMembersToGroupUseCase: AddMembersToGroupUseCase,
    private val getGroupTransactionsUseCase: GetGroupTransactionsUseCase,
    private val updateGroupImageUseCase: UpdateGroupImageUseCase,
    private val updateGroupNameUseCase: UpdateGroupNameUseCase,
    private val getSwapGroupUseCase: GetSwapGroupUseCase,
    private val createGroupUseCase: CreateGroupUseCase,
    private val accountManager: IAccountManager
) : ViewModelScope(dispatcher) {

    /**
     * The mutable holders stay private so only this class can post; views observe the read-only
     * uiEvents and events properties.
     */
    private val uiEventsManager = MutableLiveData<GroupChatEventResponseUIEvent>()
    private val eventManager = MutableLiveData<GroupChatEventResponse>()
    val uiEvents: LiveData<GroupChatEventResponseUIEvent>
        get() = uiEventsManager
    val events: LiveData<GroupChatEventResponse>
        get() = eventManager

    /**
     * Reloads through the account manager rather than a group use case. GroupsLoaded carries no
     * data and only signals that reloadCards returned; if reloadCards throws, GroupsLoaded is
     * never posted.
     */
    fun reloadGroups(){
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            accountManager.reloadCards()
            eventManager.postValue(GroupChatEventResponse.GroupsLoaded)
        }
    }

    /**
     * Whatever the use case returns, including an empty or failed result, is wrapped unchanged in
     * GetSwapGroup.
     */
    fun getSwapGroup(groupId: String) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.GetSwapGroup(
                    getSwapGroupUseCase.execute(groupId)
                )
            )
        }
    }

    /**
     * No ShowLoading is posted here, unlike the other calls. skip and limit page the results: the
     * defaults ask for 10 items from offset 0, and the next page would pass skip = 10.
     */
    fun getSwapGroupTransactions(groupId: String, skip: Int = 0, limit: Int = 10) {
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.GetGroupTransactions(
                    getGroupTransactionsUseCase.execute(groupId,skip,limit)
                )
            )
        }
    }

    /**
     * CopyClabe is posted at once from the calling thread; only the hide runs in the background.
     */
    fun copyClabe(){
        uiEventsManager.postValue(GroupChatEventResponseUIEvent.CopyClabe)
        launch(dispatcherApp.ioDispatcher) {
            // Keep the copy confirmation visible for a second before hiding it
            Thread.sleep(1000)
            // Arrives about 1000 ms after CopyClabe. Two quick taps start two coroutines, so one
            // hide follows each tap. Thread.sleep blocks the IO thread instead of suspending, so
            // that thread is held for the full second.
            uiEventsManager.postValue(GroupChatEventResponseUIEvent.HideClabeCopySuccessful)
        }
    }

    /**
     * postValue hands values to the main thread, and if two posts land before it runs, only the
     * later one is delivered. A fast use case can therefore replace ShowLoading before observers
     * see it; the same holds for each method below.
     */
    fun addToAdmin(groupId: String, userIds: ArrayList<String>) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.AddToAdmin(
                    addToAdminsUseCase.execute(groupId, userIds)
                )
            )
        }
    }

    /**
     * Follows the same flow as addToAdmin, but uses the removal use case; the whole userIds list
     * goes in one call.
     */
    fun removeToAdmin(groupId: String, userIds: ArrayList<String>) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.RemoveToAdmin(
                    removeToAdminsUseCase.execute(groupId, userIds)
                )
            )
        }
    }

    /**
     * All listed users go to the delete use case in a single call.
     */
    fun deleteMember(groupId: String, userIds: ArrayList<String>) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.DeleteMember(
                    deleteMemberUseCase.execute(groupId, userIds)
                )
            )
        }
    }

    fun addMember(groupId: String, userIds: ArrayList<String>) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.AddMembersToGroup(
                    addMembersToGroupUseCase.execute(groupId, userIds
                    )
                )
            )
        }
    }

    fun updateGroupImage(groupId: String, imageId: String) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.UpdateGroupImage(
                    updateGroupImageUseCase.execute(groupId, imageId)
                )
            )
        }
    }

    fun updateGroupName(groupId: String, name: String) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.UpdateGroupName(
                    updateGroupNameUseCase.execute(groupId, name)
                )
            )
        }
    }

    /**
     * name, image id and member list go to the use case in one call, and its return value is
     * wrapped in CreateGroup.
     */
    fun createGroup(name: String, idImage: String, members: ArrayList<String>) {
        eventManager.postValue(GroupChatEventResponse.ShowLoading)
        launch(dispatcherApp.ioDispatcher) {
            eventManager.postValue(
                GroupChatEventResponse.CreateGroup(
                    createGroupUseCase.execute(name, idImage, members)
                )
            )
        }
    }
}
