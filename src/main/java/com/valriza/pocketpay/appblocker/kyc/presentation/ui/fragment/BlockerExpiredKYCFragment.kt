/*
 * Shows a blocker screen whose variant comes from the action string in its navigation arguments,
 * parsed once into a BlockerExpiredKYC value. onCreateView inflates the layout and logs a
 * ShowAlertKYC analytics event, then onViewCreated stores the current time in shared preferences
 * and wires the two controls. The close icon, visible only for PreventExpiredKYC, posts
 * ExpireKYCEvent.CloseBocker, while the action button posts
 * BlockerExpiredKYCFragmentEvent.OnActionKYC for whatever listens through postScreenEvent.
 * getScreen maps the same action to one of two screen-name objects.
 */
package com.valriza.pocketpay.appblocker.kyc.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.appblocker.kyc.model.BlockerExpiredKYC
import com.valriza.pocketpay.appblocker.kyc.presentation.navigation.ExpireKYCEvent
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentBlockerExpiredKycBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import java.util.Date

class BlockerExpiredKYCFragment : BaseFragment() {

    companion object {
        private const val OPTIONAL_NAME_PARAM = "optional"
    }

    private val args by navArgs<BlockerExpiredKYCFragmentArgs>()

    private var _binding: FragmentBlockerExpiredKycBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Parsed on first access; valueOf throws IllegalArgumentException if args.action is not
     * exactly a constant name, so a bad argument fails inside onCreateView.
     */
    private val action by lazy {
        BlockerExpiredKYC.valueOf(args.action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlockerExpiredKycBinding.inflate(inflater, container, false)
        AnalyticsEvents.LogEvent(
            AnalyticsEvents.Event.ShowAlertKYC,
            Bundle().apply {
                // The flag is true only for PreventExpiredKYC; for example, ExpiredKYC logs
                // optional=false.
                putBoolean(OPTIONAL_NAME_PARAM, action == BlockerExpiredKYC.PreventExpiredKYC)
            }
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialized with a context before getInstance is used; the saved value is the epoch time
        // in milliseconds, rewritten each time the view is created.
        SharedPreferencesManager.initialize(requireContext())
        SharedPreferencesManager.getInstance().setRememberExpiredPasswordDate(Date().time)

        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not outlive the view it was inflated for.
        _binding = null
    }

    private fun setupViews() = with(binding) {
        ivClose.apply {
            setOnClickListener { exitBlocker() }
            // Hidden for ExpiredKYC, so in that variant the action button is the only way forward.
            isVisible = action == BlockerExpiredKYC.PreventExpiredKYC
        }

        btnAction.setOnClickListener {
            postScreenEvent(BlockerExpiredKYCFragmentEvent.OnActionKYC)
        }
    }

    private fun exitBlocker() {
        postScreenEvent(ExpireKYCEvent.CloseBocker)
    }

    /**
     * The when covers both enum constants with no else branch, so adding a constant forces a new
     * mapping here.
     */
    override fun getScreen(): ScreenEvent {
        return when (action) {
            BlockerExpiredKYC.PreventExpiredKYC -> BlockerPreventExpireKYCFragmentName
            BlockerExpiredKYC.ExpiredKYC -> BlockerExpireKYCFragmentName
        }
    }

}
