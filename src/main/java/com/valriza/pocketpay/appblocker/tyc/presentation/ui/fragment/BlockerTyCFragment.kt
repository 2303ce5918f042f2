/*
 * Shows a blocking screen where the user must tick two checkboxes before the footer button can
 * send acceptance of the legal documents through LegalViewModel. The navigation argument picks the
 * mode. PreventExpiredTyC stores the current time in preferences and shows a close icon, while
 * ExpiredTyC offers no way out except accepting. Each checkbox listener feeds a property setter,
 * and each setter re-runs validateForm only when its value actually changes. Bold linked ranges
 * inside the checkbox labels open legal dialogs through MainActivity. When the view model emits
 * AcceptsTerms, the loader is hidden and a CloseBlocker screen event is posted.
 */
package com.valriza.pocketpay.appblocker.tyc.presentation.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.conekta.ConektaContext
import com.valriza.pocketpay.appblocker.tyc.presentation.navigation.ExpireTyCEvent
import com.valriza.pocketpay.appblocker.tyc.model.BlockerExpiredTyC
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentBlockerTYCBinding
import com.valriza.pocketpay.legal.screen.DialogLegalFragmentMode
import com.valriza.pocketpay.legal.viewmodel.LegalEventResponse
import com.valriza.pocketpay.legal.viewmodel.LegalViewModel
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.extension.getColor
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/***********************************************************************************************
 * Blocker Fragment which allows User to Accept the current Checkboxes to Proceed
 ***********************************************************************************************/
class BlockerTyCFragment : BaseFragment() {

    /**
     * Character offsets into the label string resources, with start inclusive and end exclusive as
     * setSpan takes them. For example, 30 to 38 marks indices 30 through 37, eight characters.
     * Each label must be at least as long as its largest end offset, or setSpan throws.
     */
    companion object {
        private const val INIT_CONTRACT = 30
        private const val END_CONTRACT = 38
        private const val INIT_TERMS = 31
        private const val END_TERMS = 53
        private const val INIT_PRIV = 56
        private const val END_PRIV = 75
    }

    private var _binding: FragmentBlockerTYCBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Args Injection
    private val args: BlockerTyCFragmentArgs by navArgs()

    // Injected ViewModel
    private val viewModel: LegalViewModel by viewModel()
    /**
     * Set in onCreate before any view exists, so setupViews and getScreen can read it safely.
     */
    private lateinit var action: BlockerExpiredTyC
    private var contractCheck: Boolean = false
        set(value) {
            // Skipping unchanged values avoids needless re-validation. validateForm touches the
            // binding, so the setter must only run while the view exists, which holds because only
            // the checkbox listeners set it.
            if (field != value) {
                field = value
                validateForm()
            }
        }
    private var termsCheck: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                validateForm()
            }
        }

    /***********************************************************************************************
     * Core Fragment Lifecycle
     ***********************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // valueOf needs the argument to match a constant name exactly. "ExpiredTyC" maps to
        // ExpiredTyC, but "expiredTyC" throws IllegalArgumentException.
        action = BlockerExpiredTyC.valueOf(args.action)

        if (action == BlockerExpiredTyC.PreventExpiredTyC) {
            // Récuprer l'heure actuelle
            SharedPreferencesManager.initialize(requireContext())
            // Milliseconds since the epoch. This runs on every onCreate in Prevent mode, including
            // recreation, so the stored timestamp is refreshed each time.
            val currentHour: Long = Date().time
            // initialize must run before getInstance, as it does on the line above.
            SharedPreferencesManager.getInstance().setRememberExpiredTerms(currentHour)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment framework adds the returned root itself.
        _binding = FragmentBlockerTYCBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind LiveData Observers from ViewModel
        viewModel.events.observe(viewLifecycleOwner) { legalEvent ->
            if (legalEvent == LegalEventResponse.ShowLoader) {
                (requireActivity() as MainActivity).showLoader()
            } else if (legalEvent is LegalEventResponse.AcceptsTerms) {
                (requireActivity() as MainActivity).hideLoader()
                // Only AcceptsTerms closes the screen; any other event type is ignored by this
                // observer.
                exitBlocker()
            }
        }
        // Runs after the observer is registered, so an event emitted by the first click cannot be
        // missed.
        setupViews()
    }

    // Remove Binding reference when View is Killed
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /***********************************************************************************************
     * Setup methods
     ***********************************************************************************************/

    private fun setupViews() {
        binding.lFooter.btnFooterAction.apply {
            setOnClickListener {
                // The accept request carries the device session obtained from the hosting
                // activity.
                viewModel.acceptTerms(
                    ConektaContext.getInstance(requireContext()).getDeviceSession(
                        requireActivity()
                    )
                )
            }
            // Starts disabled because both check flags start false and only validateForm can
            // enable it.
            isEnabled = false
            text = getString(R.string.finish_title)
        }
        binding.apply {
            cbAcceptContract.apply {
                setOnCheckedChangeListener { _, isChecked -> contractCheck = isChecked }
                text = setSpannableContract()
                // Without LinkMovementMethod, the ClickableSpan ranges in the label would not
                // receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            cbAcceptTYC.apply {
                setOnCheckedChangeListener { _, isChecked -> termsCheck = isChecked }
                text = setSpannableTerms()
                movementMethod = LinkMovementMethod.getInstance()
            }
            ivClose.apply {
                // Only PreventExpiredTyC can be dismissed without accepting. In ExpiredTyC the
                // icon is gone, so leaving depends on AcceptsTerms.
                visibility =
                    if (action == BlockerExpiredTyC.PreventExpiredTyC) View.VISIBLE else View.GONE
                setOnClickListener { exitBlocker() }
            }
        }
    }

    private fun displayLegal(type: DialogLegalFragmentMode) {
        (requireActivity() as MainActivity).showTermsDialogFragment(type)
    }

    /***********************************************************************************************
     * Navigation Methods
     ***********************************************************************************************/

    private fun exitBlocker() {
        // Shared exit path for both the close icon and a successful acceptance.
        postScreenEvent(ExpireTyCEvent.CloseBlocker)
    }

    /***********************************************************************************************
     * Form Validation Logic
     ***********************************************************************************************/

    private fun validateForm() {
        // Enabled only when both checkboxes are ticked; unticking either one disables the button
        // again.
        binding.lFooter.btnFooterAction.isEnabled = contractCheck && termsCheck
    }

    private fun setSpannableContract(): SpannableStringBuilder {
        // Cliquable text
        val cb_accept_contract: String = getString(R.string.cb_accept_contract)
        val sCB = SpannableStringBuilder(cb_accept_contract)

        // The clickable span and the bold span cover the same range, so the visible bold text is
        // exactly the tappable area.
        sCB.setSpan(
            MyClicableSpan {
                displayLegal(DialogLegalFragmentMode.CONTRACT)
            },
            INIT_CONTRACT,
            END_CONTRACT,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        //  Styling text
        sCB.setSpan(StyleSpan(Typeface.BOLD), INIT_CONTRACT, END_CONTRACT, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sCB
    }

    /**
     * This label carries two separate links: indices 31 to 52 open the terms and indices 56 to 74
     * open the privacy notice.
     */
    private fun setSpannableTerms(): SpannableStringBuilder {
        // Cliquable text
        val cb_accept_terms: String = getString(R.string.cb_accept_t_y_c)
        val sCB = SpannableStringBuilder(cb_accept_terms)

        sCB.setSpan(
            MyClicableSpan {
                displayLegal(DialogLegalFragmentMode.TERMS_AND_CONDITIONS)
            },
            INIT_TERMS,
            END_TERMS,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Styling text
        sCB.setSpan(StyleSpan(Typeface.BOLD), INIT_TERMS, END_TERMS, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        sCB.setSpan(
            MyClicableSpan {
                displayLegal(DialogLegalFragmentMode.PRIVACY)
            },
            INIT_PRIV,
            END_PRIV,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Styling text
        sCB.setSpan(StyleSpan(Typeface.BOLD), INIT_PRIV, END_PRIV, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return sCB
    }

    /***********************************************************************************************
     * Methods Overriden from BaseFragment
     ***********************************************************************************************/

    override fun getScreen(): ScreenEvent {
        // Exhaustive over the enum, so adding a mode forces a new screen name to be chosen here.
        return when (action) {
            BlockerExpiredTyC.PreventExpiredTyC -> BlockerPreventExpiredTyCFragmentName
            BlockerExpiredTyC.ExpiredTyC -> BlockerExpiredTyCFragmentName

        }
    }

    /**
     * Declared inner so the click handler and getColor can reach the fragment's members.
     */
    inner class MyClicableSpan(val onClick: () -> Unit) : ClickableSpan() {
        override fun onClick(p0: View) {
            // Cancels the pending click on the CheckBox hosting the text, so tapping a link opens
            // the dialog without also toggling the box.
            p0.cancelPendingInputEvents()
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                // Replaces the default link look (underline and link color) with the app's primary
                // color and no underline, while the separate StyleSpan supplies the bold.
                isUnderlineText = false
                color = this@BlockerTyCFragment.getColor(R.color.primary_color)
            }
        }

    }
}
