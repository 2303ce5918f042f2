/*
 * Inflates whichever layout id its arguments name, and for the unique carousel layout also wires
 * up the login and create-account buttons. createInstance stores the layout id and derives the
 * unique flag from it. onCreateView reads the id, and onViewCreated reads the flag and attaches
 * listeners. Each listener logs its own analytics event and then calls initWithAccountKit on the
 * host, which must be a LoginIntroSwapActivity or the cast throws.
 */
package com.valriza.pocketpay.login.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.LoginIntroSwapActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents

open class IntroFragment : Fragment() {

    private var isUnique = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws if the fragment has no arguments. If the key is missing, getInt
        // returns 0.
        val layoutId = requireArguments().getInt(KEY_LAYOUT_ID)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Defaults to false when the arguments or the key are absent, so those layouts get no
        // listeners.
        isUnique = arguments?.getBoolean(KEY_IS_UNIQUE, false) ?: false
        if (isUnique) {
            // Both buttons end in the same initWithAccountKit call; only the logged event differs.
            view.findViewById<AppCompatButton>(R.id.btn_login).setOnClickListener {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.StartLogin)
                (activity as LoginIntroSwapActivity).initWithAccountKit()
            }
            view.findViewById<AppCompatButton>(R.id.btn_create_account).setOnClickListener {
                AnalyticsEvents.LogEvent(AnalyticsEvents.Event.StartCreateAccount)
                (activity as LoginIntroSwapActivity).initWithAccountKit()
            }
        }
    }

    companion object {
        const val KEY_LAYOUT_ID = "KEY_LAYOUT_ID"
        const val KEY_IS_UNIQUE = "KEY_IS_UNIQUE"

        @JvmStatic
        fun createInstance(idLayout: Int): IntroFragment {
            return IntroFragment().apply {
                arguments = bundleOf(KEY_LAYOUT_ID to idLayout)
                // The arguments are assigned on the line before, so this safe call writes into
                // that same bundle.
                arguments?.putBoolean(KEY_IS_UNIQUE, idLayout == R.layout.layout_carrousel_unique)
            }
        }
    }
}
