/*
 * Koin definition that builds a DynamicLinkIntentParser from one dependency resolved out of the
 * scope; swapModule binds it as a factory, so each injection gets a fresh parser.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.dynamiclink.DynamicLinkIntentParser
import com.valriza.pocketpay.dynamiclink.IDynamicLinkIntentParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DynamicLinkIntentParserDefinition: Function2<Scope, ParametersHolder, IDynamicLinkIntentParser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IDynamicLinkIntentParser {
        return DynamicLinkIntentParser(scope.get())
    }
}
