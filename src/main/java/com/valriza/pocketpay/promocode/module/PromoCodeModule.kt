/*
 * Koin wiring that serves one shared PromoCodeService wherever IRedeemPromoCode is requested.
 */
package com.valriza.pocketpay.promocode.module

import com.valriza.pocketpay.promocode.service.IRedeemPromoCode
import com.valriza.pocketpay.promocode.service.PromoCodeService
import com.valriza.pocketpay.promocode.usecase.RedeemPromoCodeUseCase
import com.valriza.pocketpay.repository.IServerConnection
import org.koin.dsl.module

val promoCodeModule = module {
    single<IRedeemPromoCode> {
        PromoCodeService(get<IServerConnection>())
    }

    // A factory, so every injection gets a new use case backed by that same service.
    factory {
        RedeemPromoCodeUseCase(get<IRedeemPromoCode>())
    }
}
