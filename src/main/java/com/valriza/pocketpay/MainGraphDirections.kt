/*
 * Builds navigation requests for the app-wide actions of the main graph. Each companion factory
 * returns a NavDirections that pairs an action ID from R.id with a Bundle of arguments. The
 * navigation controller looks up that action and hands the Bundle to the destination. Actions with
 * arguments use private data classes, so callers only ever see the NavDirections interface.
 * Actions without arguments use ActionOnlyNavDirections, whose arguments Bundle is empty.
 */
package com.valriza.pocketpay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion object as the only entry point, and nothing here
 * holds state.
 */
class MainGraphDirections private constructor() {
  /**
   * As a data class it compares by value, so two requests with the same showExpiredExplanation are
   * equal.
   */
  private data class ActionGlobalLoginSessionFragment(
    public val showExpiredExplanation: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_loginSessionFragment

    /**
     * A new Bundle is built on every read, so a receiver that changes one copy cannot affect the
     * next navigation. The key string must match the argument name the destination reads. The flag
     * is always written, so a call that uses the default still delivers false rather than leaving
     * the key out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showExpiredExplanation", this.showExpiredExplanation)
        return result
      }
  }

  /**
   * Both parameters are non-null Kotlin strings, so the Bundle always holds both keys. An empty
   * url or title is passed through unchanged.
   */
  private data class ActionGlobalWebViewFragment(
    public val url: String,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * This class and the three blocker classes below each store one string under the same "action"
   * key and differ only in actionId. The action ID alone therefore decides which screen receives
   * the string.
   */
  private data class ActionGlobalProfileIncompleteFragment(
    public val action: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_profileIncompleteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("action", this.action)
        return result
      }
  }

  private data class ActionGlobalBlockerExpiredTyC(
    public val action: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_blockerExpiredTyC

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("action", this.action)
        return result
      }
  }

  private data class ActionGlobalBlockerExpiredPassword(
    public val action: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_blockerExpiredPassword

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("action", this.action)
        return result
      }
  }

  private data class ActionGlobalBlockerExpiredKYC(
    public val action: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_blockerExpiredKYC

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("action", this.action)
        return result
      }
  }

  public companion object {
    /**
     * The default here matches the one in the data class. Both actionGlobalLoginSessionFragment()
     * and actionGlobalLoginSessionFragment(false) produce equal objects.
     */
    public fun actionGlobalLoginSessionFragment(showExpiredExplanation: Boolean = false):
        NavDirections = ActionGlobalLoginSessionFragment(showExpiredExplanation)

    public fun actionGlobalWebViewFragment(url: String, title: String): NavDirections =
        ActionGlobalWebViewFragment(url, title)

    public fun actionGlobalProfileIncompleteFragment(action: String): NavDirections =
        ActionGlobalProfileIncompleteFragment(action)

    public fun actionGlobalBlockerExpiredTyC(action: String): NavDirections =
        ActionGlobalBlockerExpiredTyC(action)

    public fun actionGlobalBlockerExpiredPassword(action: String): NavDirections =
        ActionGlobalBlockerExpiredPassword(action)

    public fun actionGlobalBlockerExpiredKYC(action: String): NavDirections =
        ActionGlobalBlockerExpiredKYC(action)

    /**
     * Each remaining factory wraps only a fixed action ID, and the destination it opens receives
     * an empty arguments Bundle.
     */
    public fun actionGlobalEditProfileGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_edit_profile_graph)

    public fun actionGlobalProfileGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profile_graph)

    public fun actionGlobalValidateIdentityGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_validate_identity_graph)

    /**
     * The numeric suffixes are part of the resource names. For example, actionGlobalPayToAnyGraph3
     * and ManageBalanceGraphDirections.actionGlobalPayToAnyGraph resolve to different IDs.
     */
    public fun actionGlobalAddCardClabeGraph5(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_add_card_clabe_graph5)

    public fun actionGlobalValidateCardGraph3(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_validate_card_graph3)

    public fun actionGlobalPayToAnyGraph3(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_pay_to_any_graph3)

    public fun actionGlobalPayWithQrGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_pay_with_qr_graph)

    public fun actionGlobalCreateUserPasswordGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_create_user_password_graph)

    public fun actionGlobalChangeEmailGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_change_email_graph)

    public fun actionGlobalSwapKeyInstallationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_swap_key_installation_graph)

    public fun actionGlobalCreateEditReceiverGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_create_edit_receiver_graph)

    public fun actionGlobalPepBlockerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_pepBlockerFragment)

    public fun actionGlobalBeneficiariesExplanationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_beneficiariesExplanationFragment)

    public fun actionGlobalMandatoryCurpGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mandatory_curp_graph)

    public fun actionGlobalAccountStatementGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_account_statement_graph)

    public fun actionGlobalSwapGroupGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_swap_group_graph)
  }
}
