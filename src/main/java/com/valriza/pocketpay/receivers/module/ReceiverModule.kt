/*
 * Registers the receiver feature with Koin: services are bound per interface, use cases and view
 * models are built anew on each request, and every constructor argument is resolved by type
 * through get().
 */
package com.valriza.pocketpay.receivers.module

import com.valriza.pocketpay.receivers.service.IDeleteReceiver
import com.valriza.pocketpay.receivers.service.IGetReceivers
import com.valriza.pocketpay.receivers.service.ISaveReceiver
import com.valriza.pocketpay.receivers.service.IUpdateReceiver
import com.valriza.pocketpay.receivers.service.ReceiverService
import com.valriza.pocketpay.receivers.usecase.DeleteReceiverUseCase
import com.valriza.pocketpay.receivers.usecase.GetReceiversUseCase
import com.valriza.pocketpay.receivers.usecase.SaveReceiverUseCase
import com.valriza.pocketpay.receivers.usecase.UpdateReceiverUseCase
import com.valriza.pocketpay.receivers.viewmodel.CreateEditReceiverViewModel
import com.valriza.pocketpay.receivers.viewmodel.ReceiverListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val receiverModule = module {
    // Each single calls the constructor itself, so Koin holds four separate ReceiverService
    // objects, one per interface, not one shared instance.
    single<IGetReceivers> { ReceiverService(get()) }
    single<ISaveReceiver> { ReceiverService(get()) }
    single<IUpdateReceiver> { ReceiverService(get()) }
    single<IDeleteReceiver> { ReceiverService(get()) }

    factory { GetReceiversUseCase(get()) }
    factory { DeleteReceiverUseCase(get(), get()) }
    // androidApplication() needs the Android context given when Koin started; without it these use
    // cases cannot be built.
    factory { SaveReceiverUseCase(androidApplication(), get(), get(), get()) }
    factory { UpdateReceiverUseCase(androidApplication(), get(), get(), get()) }


    // factory gives each consumer its own view model.
    factory { ReceiverListViewModel(get(), get(), get(), get()) }
    factory { CreateEditReceiverViewModel(get(), get(), get(), get()) }
}
