/*
 * Wires the identity-validation feature into Koin: a data source and network service at the base,
 * three use cases built on them, and two view models on top. Each get<T>() resolves when its
 * instance is first requested, so declaration order inside the block does not matter.
 */
package com.valriza.pocketpay.validateIdentity.di

import android.content.Context
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.config.service.IConfigPlatformService
import com.valriza.pocketpay.core.IDispatchers
import com.valriza.pocketpay.repository.IServerConnection
import com.valriza.pocketpay.signup.domain.usecase.GetDataFromZipCodeUseCase
import com.valriza.pocketpay.validateIdentity.data.datasource.datasource.IKYCDataSource
import com.valriza.pocketpay.validateIdentity.data.datasource.datasource.KYCDataSource
import com.valriza.pocketpay.validateIdentity.data.network.IKYCService
import com.valriza.pocketpay.validateIdentity.data.network.KYCService
import com.valriza.pocketpay.validateIdentity.domain.usecase.IKYCElectoralIdUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.IKYCUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.IKYCUserDataUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.KYCElectoralIdUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.KYCUseCase
import com.valriza.pocketpay.validateIdentity.domain.usecase.KYCUserDataUseCase
import com.valriza.pocketpay.validateIdentity.viewmodel.KYCElectoralIdViewModel
import com.valriza.pocketpay.validateIdentity.viewmodel.KYCUserDataViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val KYCModule = module {
	// single keeps one shared KYCDataSource per Koin container, reused by every use case below.
	single<IKYCDataSource> { KYCDataSource(get<Context>()) }
	single<IKYCService> { KYCService(get<IServerConnection>()) }

	// factory builds a fresh use case on every resolution, so each view model gets its own
	// instance wrapping the shared singletons.
	factory<IKYCUserDataUseCase> { KYCUserDataUseCase(get<IKYCDataSource>()) }
	factory<IKYCElectoralIdUseCase> { KYCElectoralIdUseCase(get<IKYCDataSource>()) }
	factory<IKYCUseCase> { KYCUseCase(get<IKYCService>(), get<IKYCDataSource>()) }

	// viewModel scopes the instance to the requesting ViewModelStoreOwner; IDispatchers and the
	// other types not declared here must come from another loaded module, or Koin throws on
	// resolution.
	viewModel {
		KYCUserDataViewModel(
			get<IDispatchers>(),
			get<IConfigPlatformService>(),
			get<GetDataFromZipCodeUseCase>(),
			get<IKYCUserDataUseCase>(),
		)
	}

	viewModel {
		KYCElectoralIdViewModel(
			get<IDispatchers>(),
			get<IAccountManager>(),
			get<IKYCElectoralIdUseCase>(),
			get<IKYCUseCase>(),
		)
	}
}
