/*
 * Keeps a stack of graph-name and fragment-id pairs alongside the current graph name, so it can
 * say which fragment id a back step should land on. A back target is returned only while the
 * stack's top belongs to the current graph.
 */
package com.valriza.pocketpay.core.navigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.valriza.pocketpay.R
import java.util.Stack

class NavStackController(private val mainActivity: Activity) {
    private var navController: NavController? = null
    private var currentGraph: String? = null
    private var fragmentStack: Stack<NavigationFragmentAction>? = null

    init {
        initData()
    }

    private fun initData() {
        // findNavController throws if nav_host_fragment is not in the activity's layout, so the
        // layout must be set before construction.
        navController = Navigation.findNavController(mainActivity, R.id.nav_host_fragment)
        fragmentStack = Stack()
    }

    fun setCurrentGraphName(graphName: String) {
        currentGraph = graphName
    }

    /**
     * Returns the fragment id on top of the stack if it belongs to the current graph, otherwise null.
     */
    fun navigateUp(): Int? {
        // Reads the top entry with peek and leaves it on the stack; an empty stack yields null.
        val action: NavigationFragmentAction? = fragmentStack?.takeIf { it.isNotEmpty() }?.peek()
        // For example, with ("pay", 5) on top, current graph "pay" returns 5 and current graph
        // "home" returns null.
        if (action != null && action.graph == currentGraph)
            return action.fragment
        return null
    }

    fun navigate(directions: NavDirections) {
    }
}
