/*
 * Exposes the graph-wide navigation actions under the LoginSessionFragment screen's name. Each
 * method forwards its arguments unchanged to the method of the same name in MainGraphDirections
 * and returns the NavDirections it gets back. None of these methods navigates by itself: a caller
 * passes the result to a navigation controller. The class holds no logic of its own, so an action
 * added to MainGraphDirections is only reachable through this class once a matching wrapper is
 * written here.
 */
package com.valriza.pocketpay.login.screen

import androidx.navigation.NavDirections

import com.valriza.pocketpay.MainGraphDirections

/**
 * With only a private constructor, the companion object is the sole entry point, and this class
 * never creates an instance of itself.
 */
class LoginSessionFragmentDirections private constructor() {
  companion object {
    /**
     * The default of false matches the default in LoginSessionFragmentArgs, so a call with no
     * argument opens the screen with showExpiredExplanation false.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections =
        MainGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * url and title are handed over as given, and no check for empty strings happens here.
     */
    fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        MainGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The action string is passed through untouched, and this class gives it no meaning.
     */
    fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        MainGraphDirections.actionGlobalProfileIncompleteFragment(action)

    /**
     * This and the next two blocker actions share one shape, a single action string, and differ
     * only in which graph action they forward to.
     */
    fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        MainGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * No wrapper from here to the end takes a parameter; each one is a plain forward.
     */
    fun actionGlobalEditProfileGraph(): NavDirections =
        MainGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph(): NavDirections = MainGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph(): NavDirections =
        MainGraphDirections.actionGlobalValidateIdentityGraph()

    /**
     * The numeric suffixes here and in the next two names must match the MainGraphDirections
     * method names exactly, because each wrapper calls that method by name.
     */
    fun actionGlobalAddCardClabeGraph5(): NavDirections =
        MainGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3(): NavDirections =
        MainGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3(): NavDirections =
        MainGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph(): NavDirections =
        MainGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph(): NavDirections =
        MainGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        MainGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment(): NavDirections =
        MainGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        MainGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph(): NavDirections =
        MainGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph(): NavDirections =
        MainGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph(): NavDirections =
        MainGraphDirections.actionGlobalSwapGroupGraph()
  }
}
