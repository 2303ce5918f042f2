/*
 * Provides ITopicSubscriber as a TopicSubscriber that needs nothing from the graph.
 */
package com.valriza.pocketpay.di

import com.valriza.pocketpay.api.firebase.ITopicSubscriber
import com.valriza.pocketpay.api.firebase.TopicSubscriber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopicSubscriberFactory : Function2<Scope, ParametersHolder, ITopicSubscriber> {

    /**
     * Each invocation constructs a new TopicSubscriber; any reuse depends on how the definition is
     * registered.
     */
    override fun invoke(parent: Scope, parameters: ParametersHolder): ITopicSubscriber = TopicSubscriber()
}
