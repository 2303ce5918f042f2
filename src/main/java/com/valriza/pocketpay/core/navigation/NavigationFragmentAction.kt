/*
 * Pairs a graph name with a fragment id for the stack in NavStackController.
 */
package com.valriza.pocketpay.core.navigation

data class NavigationFragmentAction(
    val graph: String, val fragment: Int
)
