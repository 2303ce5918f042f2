/*
 * Tells Koin how to build the address service, the address use case and two view models, resolving
 * each constructor argument from the container by type. The service is one shared instance; the
 * use case and both view models are built fresh on each request, with the use case receiving that
 * shared service. The other types requested here must be registered elsewhere in the container, or
 * resolving these fails at runtime.
 */
package com.valriza.pocketpay.address.module

import com.valriza.pocketpay.addcard.data.network.AddCardAddressService
import com.valriza.pocketpay.addcard.data.network.IAddCardAddress
import com.valriza.pocketpay.addcard.domain.usecase.AddCardAddressUseCase
import com.valriza.pocketpay.addcard.domain.usecase.AddCardUseCase
import com.valriza.pocketpay.addcard.presentation.viewmodel.SaveCardAddressViewModel
import com.valriza.pocketpay.address.viewmodel.AddCardAddressViewModel
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

val addressModule: Module = module {
    // Built lazily on first request, then reused for every later request.
    single<IAddCardAddress> {
        AddCardAddressService(
            serverConnection = get<IServerConnection>()
        )
    }
    // A new use case for each get, though each wraps the same single service.
    factory {
        AddCardAddressUseCase(
            service = get<IAddCardAddress>(),
            accountManager = get<IAccountManager>()
        )
    }
    // Each resolution yields a separate view model, so callers never share its state.
    factory {
        SaveCardAddressViewModel(
            dispatchers = get<IDispatchers>(),
            addCardUseCase = get<AddCardUseCase>(),
            addCardAddressUseCase = get<AddCardAddressUseCase>(),
            getDataFromZipCodeUseCase = get<GetDataFromZipCodeUseCase>(),
            accountManager = get<IAccountManager>()
        )
    }
    // Needs only dispatchers and the zip-code lookup, unlike the save view model.
    factory {
        AddCardAddressViewModel(
            dispatchers = get<IDispatchers>(),
            getDataFromZipCodeUseCase = get<GetDataFromZipCodeUseCase>()
        )
    }
}
