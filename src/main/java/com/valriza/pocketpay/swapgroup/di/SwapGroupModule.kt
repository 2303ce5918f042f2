/*
 * Wires the swap group feature into Koin: network interfaces are bound to GroupChatService
 * objects, use cases wrap those interfaces, and SwapGroupViewModel is built from nine use cases
 * plus dispatchers and the account manager. Calls run from the view model through a use case and a
 * service interface to the server connection. Koin resolves definitions lazily, so their order in
 * this block does not matter.
 */
package com.valriza.pocketpay.swapgroup.di

import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.swapgroup.data.network.GroupChatService
import com.valriza.pocketpay.swapgroup.data.network.ICreateGroup
import com.valriza.pocketpay.swapgroup.data.network.IGetGroupTransactions
import com.valriza.pocketpay.swapgroup.data.network.IGetSwapGroup
import com.valriza.pocketpay.swapgroup.data.network.IGroupMembers
import com.valriza.pocketpay.swapgroup.data.network.IUpdateGroup
import com.valriza.pocketpay.swapgroup.domain.handler.ContactListHandler
import com.valriza.pocketpay.swapgroup.domain.usecase.AddMembersToGroupUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.AddToAdminsUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.CreateGroupUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.DeleteMemberUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.GetGroupTransactionsUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.GetSwapGroupUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.RemoveToAdminsUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.UpdateGroupImageUseCase
import com.valriza.pocketpay.swapgroup.domain.usecase.UpdateGroupNameUseCase
import com.valriza.pocketpay.swapgroup.presentation.viewmodel.SwapGroupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val swapGroupModule = module {
    // Each single lambda constructs its own GroupChatService, so these five bindings yield five
    // separate singleton objects, not one shared service.
    single<ICreateGroup> { GroupChatService(get<IServerConnection>()) }
    single<IGetSwapGroup> { GroupChatService(get<IServerConnection>()) }
    single<IGroupMembers> { GroupChatService(get<IServerConnection>()) }
    single<IUpdateGroup> { GroupChatService(get<IServerConnection>()) }
    single<IGetGroupTransactions> { GroupChatService(get<IServerConnection>()) }
    // factory builds a new use case on every get, while the service it wraps stays the same
    // singleton each time.
    factory { CreateGroupUseCase(get<ICreateGroup>(), get<IAccountManager>()) }
    factory { GetSwapGroupUseCase(get<IGetSwapGroup>()) }

    // All four member-management use cases resolve the same IGroupMembers singleton.
    factory { AddToAdminsUseCase(get<IGroupMembers>()) }
    factory { RemoveToAdminsUseCase(get<IGroupMembers>()) }
    factory { DeleteMemberUseCase(get<IGroupMembers>()) }
    factory { AddMembersToGroupUseCase(get<IGroupMembers>()) }
    factory { GetGroupTransactionsUseCase(get<IGetGroupTransactions>()) }
    factory { UpdateGroupImageUseCase(get<IUpdateGroup>()) }
    factory { UpdateGroupNameUseCase(get<IUpdateGroup>()) }
    factory { ContactListHandler(get<IAccountManager>(), get<IContactManager>()) }
    // viewModel ties the instance to the Android ViewModel lifecycle, so it outlives configuration
    // changes. The arguments are passed by position, so their order must match the constructor's
    // parameter order.
    viewModel { SwapGroupViewModel(
        get<IDispatchers>(),
        get<AddToAdminsUseCase>(),
        get<RemoveToAdminsUseCase>(),
        get<DeleteMemberUseCase>(),
        get<AddMembersToGroupUseCase>(),
        get<GetGroupTransactionsUseCase>(),
        get<UpdateGroupImageUseCase>(),
        get<UpdateGroupNameUseCase>(),
        get<GetSwapGroupUseCase>(),
        get<CreateGroupUseCase>(),
        get<IAccountManager>()
    ) }
}
