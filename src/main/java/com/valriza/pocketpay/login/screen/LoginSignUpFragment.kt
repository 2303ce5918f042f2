/*
 * Shows the intro screen's sign-up choices: a continue button, a Facebook button and a line of
 * legal text with three tappable links. onCreateView inflates the layout, then onViewCreated
 * routes both buttons to this fragment's onClick and builds the linked text. The continue button
 * hands off to the host activity's initWithAccountKit. The Facebook button starts Facebook login
 * with public_profile and email read permissions. Each link logs an analytics event and then opens
 * a page through openUrl.
 */
package com.valriza.pocketpay.login.screen

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.login.LoginManager
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.utils.SpannableUtils
import com.valriza.pocketpay.utils.extension.openUrl

class LoginSignUpFragment : IntroFragment(), View.OnClickListener {

  lateinit var parentView: View

  override fun onClick(v: View?) {
    // Any other id, or a null view, does nothing.
    when (v?.id) {
      // The cast throws ClassCastException if any activity other than LoginIntroSwapActivity hosts
      // this fragment.
      R.id.button_continue -> (activity as LoginIntroSwapActivity).initWithAccountKit()
      // Facebook's own sign-in screen, started by the activity so its result reaches
      // LoginIntroSwapActivity.setupFacebook.
      R.id.btn_login_with_fb -> LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("public_profile", "email"))
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Assigned here as well as in onViewCreated, so parentView already holds the view as soon as
    // it is inflated.
    parentView = inflater.inflate(R.layout.layout_carrousel_v, container, false)
    return parentView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The framework passes in the view returned from onCreateView, and setupTermsConditions reads
    // parentView.
    parentView = view
    view.findViewById<View>(R.id.button_continue).setOnClickListener(this)
    view.findViewById<View>(R.id.btn_login_with_fb).setOnClickListener(this)
    // Must run after parentView is assigned, because reading a lateinit property before assignment
    // throws.
    setupTermsConditions()
  }

  private fun setupTermsConditions() {
    // With makes the TextView the receiver for movementMethod and setText, while getString still
    // resolves to the fragment.
    with(parentView.findViewById<TextView>(R.id.text_terms_conditions)) {
      val welcomeTermsAndConditions = getString(R.string.welcome_terms_conditions)
      val termsAndConditions = getString(R.string.terms)
      val andTermsAndConditions = getString(R.string.and)
      val conditionsAndTermsAndConditions = getString(R.string.conditions)
      val regulationSentence = getString(R.string.regulation_msg)
      val regulationWord = getString(R.string.regulation)

      val stringBuilder = SpannableStringBuilder()
      // The finished text reads: welcome phrase, first link, the "and" word, second link,
      // regulation sentence, third link, with single spaces added between the parts.
      stringBuilder.append(SpannableString("$welcomeTermsAndConditions "))
      // The text from R.string.conditions is the link that logs TermsAndConditions and opens the
      // page_terms URL.
      stringBuilder.append(SpannableUtils.createLinkSpannable(conditionsAndTermsAndConditions, object : ClickableSpan() {
        override fun onClick(widget: View) {
          AnalyticsEvents.LogEvent(AnalyticsEvents.Event.TermsAndConditions)
          openUrl(
            getString(R.string.page_terms),
            activity!!,
            getString(R.string.terms_help)
          )
        }
      }, SpannableUtils.createForegroundColor(requireContext(), R.color.warmer_gray)!!))
      stringBuilder.append(SpannableString(" $andTermsAndConditions "))
      // The text from R.string.terms, held in termsAndConditions, logs Policy and opens the
      // page_privacy URL.
      stringBuilder.append(SpannableUtils.createLinkSpannable(termsAndConditions, object : ClickableSpan() {
        override fun onClick(widget: View) {
          AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Policy)
          openUrl(
            getString(R.string.page_privacy),
            activity!!,
            getString(R.string.privacy_help)
          )
        }
      }, SpannableUtils.createForegroundColor(requireActivity(), R.color.warmer_gray)!!))
      stringBuilder.append(SpannableString(" $regulationSentence "))
      // R.string.regulation serves both as this link's text and as the title passed to openUrl.
      stringBuilder.append(SpannableUtils.createLinkSpannable(regulationWord, object : ClickableSpan() {
        override fun onClick(widget: View) {
          AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Regulation)
          openUrl(
            getString(R.string.page_regulation),
            activity!!,
            getString(R.string.regulation)
          )
        }
      }, SpannableUtils.createForegroundColor(requireActivity(), R.color.warmer_gray)!!))

      // Without LinkMovementMethod the ClickableSpans would show, but taps on them would not reach
      // their onClick.
      movementMethod = LinkMovementMethod.getInstance()
      // The SPANNABLE buffer type keeps the link and colour spans attached to the text.
      setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }
  }

}
