package com.valriza.pocketpay.signup.presentation.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.ConfigUser
import com.valriza.pocketpay.databinding.FragmentLegalBinding
import com.valriza.pocketpay.signup.presentation.ui.utils.ValidFragment

/**
 * Shows the terms-and-conditions contract inside a WebView and reports the user's acceptance to
 * the host through LegalListener.
 */
class LegalFragment : Fragment(), ValidFragment {

    private var _binding: FragmentLegalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; throws outside that window.
     */
    private val binding get() = _binding!!

    private lateinit var listener: LegalListener
    /**
     * Read once when the fragment instance is constructed, so ConfigUser must already hold the
     * terms config at that point.
     */
    private val urlContractTerms:String = ConfigUser.getInstance().termsAndConditionsConfig.urlContractTerms
    private var isFirstVisible: Boolean = true;

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement LegalListener, otherwise attaching fails here.
        if (context !is LegalListener) {
            throw ClassCastException("The context does not implement LegalListener")
        }

        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLegalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // We load the URL of the "T&C" contract
        val url = urlContractTerms
        // The contract URL is wrapped in the Google Docs viewer so the WebView renders the
        // document inline.
        binding.legal.loadUrl("https://docs.google.com/viewer?embedded=true&url=$url")
        binding.legal.settings.javaScriptEnabled = true
        binding.legal.settings.setSupportZoom(true)

        // We check whether we should show the message or not.
        arguments?.containsKey(KEY_SHOW_MESSAGE)?.takeIf { it }?.let { showMsg ->
            val msg = view.findViewById<TextView>(R.id.msg)
            msg.visibility = if (showMsg) View.VISIBLE else View.GONE
        }

        // We inform the listener the accept state below
        binding.acceptLegal.setOnCheckedChangeListener { _, isAccepted ->
            listener.isAccepted(isAccepted)
        }

        // We open a browser to show the contract's content
        binding.tvLinkTnc.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/viewer?embedded=true&url=$urlContractTerms")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Uses the binding, so it may only be called while the view exists.
     */
    override fun youAreVisibleNow() {
        // We log the analytic event that it has been shown
        if (isFirstVisible) {
            // The analytics event is logged only on the first call for this instance, while the
            // accept state below is re-sent on every call.
            isFirstVisible = false
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ShowPrivacyStatement)
        }

        // We set the initial accept state when the fragment is shown
        listener.isAccepted(binding.acceptLegal.isChecked)
    }

    /**
     * Acceptance is reported through the listener, so this step never blocks.
     */
    override fun isValid(): Boolean {
        return true
    }


    interface LegalListener {
        fun isAccepted(isAccepted: Boolean)
    }

    companion object {
        const val TAG = "LegalFragment.TAG"
        private const val KEY_SHOW_MESSAGE = "KEY_SHOW_MESSAGE"

        @JvmStatic
        fun createInstance() =
            LegalFragment().apply {
                // We set true argument when the fragment is created.
                // This argument says whether to show the message or not.
                arguments = bundleOf(KEY_SHOW_MESSAGE to true)
            }
    }
}
