/*
 * Fetches an IDynamicLinkIntentParser from the Koin scope of the given component each time it is
 * invoked, so it can be handed to code that expects a plain producer function.
 */
package com.valriza.pocketpay.activity

import android.content.ComponentCallbacks
import com.valriza.pocketpay.dynamiclink.IDynamicLinkIntentParser
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DynamicLinkIntentParserProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IDynamicLinkIntentParser {
    /**
     * Nothing is cached here; whether calls share one parser depends on how its Koin definition is
     * declared.
     */
    override operator fun invoke(): IDynamicLinkIntentParser =
        callbacks.getKoinScope().get(IDynamicLinkIntentParser::class, qualifier, parameters)
}
