/*
 * Koin definition that builds a ClabeAPI for IClabeAPI, resolving its one constructor argument
 * from the requesting scope by the type the constructor expects.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.addclabe.ClabeAPI
import com.valriza.pocketpay.addclabe.IClabeAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClabeApiDefinition: Function2<Scope, ParametersHolder, IClabeAPI> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IClabeAPI {
        return ClabeAPI(scope.get())
    }
}
