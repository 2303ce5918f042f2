/*
 * Shows the user's CLABE and full name on the cash-in screen, letting them copy the CLABE by
 * long-press or share it through an intent. The view binding lives only between onCreateView and
 * onDestroyView, and the user data is read only after MainActivity confirms a current user is
 * loaded. Each time the view is created, a CashInSPEI analytics event is logged.
 */
package com.valriza.pocketpay.cashinclabe.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentCashInClabeBinding
import com.valriza.pocketpay.utils.IntentUtils

class CashInClabeFragment : ToolbarFragment() {

    private var _binding: FragmentCashInClabeBinding? = null
    /**
     * Throws if used outside the view's lifetime, so listeners and callbacks must run only while
     * the view exists.
     */
    private val binding get() = _binding!!
    override fun getScreen(): ScreenEvent = CashInClabeFragmentName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCashInClabeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.CashInSPEI)

        setupViews()
    }

    /**
     * The activity callback defers all reads of currentUser until a user is available, so the
     * fields are not read before initialization.
     */
    private fun setupViews() {
        (activity as MainActivity).initUserIfNullThenContinueWith {

            val clabe = accountManager.currentUser.clabeUserSwap
            // A null or blank CLABE shows a fallback message and hides the share icon, leaving
            // nothing to copy or share.
            if (clabe.isNullOrBlank()) {
                binding.layout_2.tvCLABE.text = getString(R.string.no_clabe)
                binding.layout_2.ivShare.visibility = View.GONE
            } else {
                binding.layout_2.tvCLABE.text = accountManager.currentUser.clabeUserSwap
                binding.layout_2.ivShare.visibility = View.VISIBLE

                // Copies the displayed CLABE to the clipboard, using the same text as both the
                // clip label and content, and confirms with a short toast.
                binding.layout_2.tvCLABE.setOnLongClickListener {
                    val clipboard: ClipboardManager =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText(binding.layout_2.tvCLABE.text, binding.layout_2.tvCLABE.text)
                    Toast.makeText(
                        context,
                        getString(R.string.clabe_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                    clipboard.setPrimaryClip(clip)

                    // Returning true consumes the long press so no normal click follows it.
                    true
                }
            }

            binding.layout_2.tvName.text = accountManager.currentUser.firstName + " " + accountManager.currentUser.lastName
        }

        // Registered outside the user callback, so the share icon's listener is set even before
        // the user is loaded; the CLABE itself is read at click time.
        binding.layout_2.ivShare.setOnClickListener {
            shareCLABE()
        }
    }

    private fun shareCLABE() {
        activity?.startActivity(IntentUtils.createIntentShareString(accountManager.currentUser.clabeUserSwap))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding avoids holding the view hierarchy after it is destroyed, while the
        // fragment itself may live on.
        _binding = null
    }

}
