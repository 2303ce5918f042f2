/*
 * Builds a navigation coordinator bound to the MainActivity passed in by the caller. It locates
 * that activity's NavController and combines it with the FenbenorEvent taken from the graph.
 */
package com.valriza.pocketpay.di

import androidx.navigation.Navigation
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.NavigationCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavCoordinatorFactory : Function2<Scope, ParametersHolder, INavCoordinator> {
    override fun invoke(parent: Scope, parameters: ParametersHolder): INavCoordinator {
        // The caller must pass a MainActivity as the first Koin parameter; otherwise the lookup
        // fails.
        val mainActivity = parameters.elementAt<MainActivity>(0, MainActivity::class)
        // This needs the activity layout to hold the nav_host_fragment navigation host, so the
        // coordinator must be resolved after the layout is set.
        val navController = Navigation.findNavController(mainActivity, R.id.nav_host_fragment)
        // The third constructor argument is always passed as null.
        return NavigationCoordinator(
            navController,
            mainActivity,
            null,
            parent.get(FenbenorEvent::class, null, null))
    }
}
