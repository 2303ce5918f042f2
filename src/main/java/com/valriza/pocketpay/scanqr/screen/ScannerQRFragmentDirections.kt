/*
 * Exposes global navigation actions for the QR scanner screen. Each call forwards its arguments
 * unchanged to the matching function of ScannerQrGraphDirections and returns whatever that
 * function returns. The class holds no state, and its private constructor blocks instances, so
 * callers reach the actions only through the companion object.
 */
package com.valriza.pocketpay.scanqr.screen

import com.valriza.pocketpay.ScannerQrGraphDirections

class ScannerQRFragmentDirections private constructor() {
  companion object {
    /**
     * Called with no argument, showExpiredExplanation is false and that false is forwarded, so the
     * default is set here rather than in the target.
     */
    fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false) =
        ScannerQrGraphDirections.actionGlobalLoginSessionFragment(showExpiredExplanation)

    /**
     * The url and title are passed through as given, with no check here on empty or malformed
     * values.
     */
    fun actionGlobalWebViewFragment(url: String, title: String) =
        ScannerQrGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This action and the three blocker actions after it each take one action string and forward
     * it untouched.
     */
    fun actionGlobalProfileIncompleteFragment(action: String) =
        ScannerQrGraphDirections.actionGlobalProfileIncompleteFragment(action)

    fun actionGlobalBlockerExpiredTyC(action: String) =
        ScannerQrGraphDirections.actionGlobalBlockerExpiredTyC(action)

    fun actionGlobalBlockerExpiredPassword(action: String) =
        ScannerQrGraphDirections.actionGlobalBlockerExpiredPassword(action)

    fun actionGlobalBlockerExpiredKYC(action: String) =
        ScannerQrGraphDirections.actionGlobalBlockerExpiredKYC(action)

    /**
     * The remaining actions take no arguments and just return the target's action for that graph
     * or fragment.
     */
    fun actionGlobalEditProfileGraph() =
        ScannerQrGraphDirections.actionGlobalEditProfileGraph()

    fun actionGlobalProfileGraph() =
        ScannerQrGraphDirections.actionGlobalProfileGraph()

    fun actionGlobalValidateIdentityGraph() =
        ScannerQrGraphDirections.actionGlobalValidateIdentityGraph()

    fun actionGlobalAddCardClabeGraph5() =
        ScannerQrGraphDirections.actionGlobalAddCardClabeGraph5()

    fun actionGlobalValidateCardGraph3() =
        ScannerQrGraphDirections.actionGlobalValidateCardGraph3()

    fun actionGlobalPayToAnyGraph3() =
        ScannerQrGraphDirections.actionGlobalPayToAnyGraph3()

    fun actionGlobalPayWithQrGraph() =
        ScannerQrGraphDirections.actionGlobalPayWithQrGraph()

    fun actionGlobalCreateUserPasswordGraph() =
        ScannerQrGraphDirections.actionGlobalCreateUserPasswordGraph()

    fun actionGlobalChangeEmailGraph() =
        ScannerQrGraphDirections.actionGlobalChangeEmailGraph()

    fun actionGlobalSwapKeyInstallationGraph() =
        ScannerQrGraphDirections.actionGlobalSwapKeyInstallationGraph()

    fun actionGlobalCreateEditReceiverGraph() =
        ScannerQrGraphDirections.actionGlobalCreateEditReceiverGraph()

    fun actionGlobalPepBlockerFragment() =
        ScannerQrGraphDirections.actionGlobalPepBlockerFragment()

    fun actionGlobalBeneficiariesExplanationFragment() =
        ScannerQrGraphDirections.actionGlobalBeneficiariesExplanationFragment()

    fun actionGlobalMandatoryCurpGraph() =
        ScannerQrGraphDirections.actionGlobalMandatoryCurpGraph()

    fun actionGlobalAccountStatementGraph() =
        ScannerQrGraphDirections.actionGlobalAccountStatementGraph()

    fun actionGlobalSwapGroupGraph() =
        ScannerQrGraphDirections.actionGlobalSwapGroupGraph()
  }
}
