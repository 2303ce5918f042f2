/*
 * Shows the closing screen of the card activation flow, taking its text, images and button layout
 * from the navigation arguments. onViewCreated runs setupView, which picks a button layout from
 * args.action and then fills the title, subtitle and images. For CARD_ACTIVATED it also sets a
 * stored preference flag and writes a result to GlobalNavigationResult. Button clicks do not
 * navigate directly but send screen events or a support request to navCoordinator, and nothing
 * happens when it is null. The view binding exists only between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.activateswapcard.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs

import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentActiveCardFinishBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible

class ActiveCardFinishFragment : NavigationFragment() {

    /**
     * Nullable backing field, cleared in onDestroyView so the fragment does not hold on to a
     * destroyed view tree.
     */
    private var _binding: FragmentActiveCardFinishBinding? = null
    /**
     * Throws if read outside the view lifecycle, that is before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    val args: ActiveCardFinishFragmentArgs by navArgs()

    override fun getScreen(): ScreenEvent = ActivateSwapCardFinishName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActiveCardFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs after setupView, and only for CARD_ACTIVATED; because onViewCreated runs on every
        // view creation, the flag and the global result are written again each time the view is
        // rebuilt.
        if (args.action == Actions.CARD_ACTIVATED) {
            SharedPreferencesManager.getInstance(requireContext()).setShouldShowSwapCardPinExplanation(true)
            GlobalNavigationResult.result = ActivateCardFinishFragmentEvent.SwapCardActivatedSuccessfully
        }
    }

    private fun setupView() {
        // NO_ACTION is handled first and shows a single home button; every other action goes
        // through the inner when, whose else branch changes nothing.
        when {
            thereIsNoAction() -> {
                binding.btnBackToHome.visible()
                binding.btnAction.gone()
                binding.btnBackToHomeWithoutBackground.gone()
                binding.btnBackToHome.setOnClickListener { backToHome() }
            }
            else -> {
                when (args.action) {
                    Actions.ACTIVATE_CARD -> changeScreenForActivateCard()
                    Actions.CHANGE_ADDRESS -> changeScreenForChangeAddress()
                    Actions.CARD_ACTIVATED -> changeScreenForCardActivated()
                    else -> Unit
                }
            }
        }
        // Runs after whichever branch was taken, so title, subtitle and images are set for every
        // action.
        fillFields()
    }

    private fun changeScreenForActivateCard() {
        binding.btnBackToHome.gone()
        binding.btnAction.visible()
        binding.btnBackToHomeWithoutBackground.visible()
        binding.btnAction.setText(getString(R.string.swap_card_activate_my_card))
        // Each layout method clears the listener of the button it hides, so a hidden button keeps
        // no click handler from an earlier layout.
        binding.btnBackToHome.setOnClickListener(null)
        binding.btnBackToHomeWithoutBackground.setOnClickListener { backToHome() }
        binding.btnAction.setOnClickListener { doAction() }
    }

    private fun changeScreenForChangeAddress() {
        binding.btnBackToHome.gone()
        binding.btnAction.visible()
        binding.btnBackToHomeWithoutBackground.visible()
        binding.btnAction.setText(getString(R.string.change_address))
        binding.btnBackToHome.setOnClickListener(null)
        binding.btnBackToHomeWithoutBackground.setOnClickListener { backToHome() }
        binding.btnAction.setOnClickListener { doAction() }
    }

    private fun changeScreenForCardActivated() {
        // In this layout the filled button goes home and the plain button opens support with this
        // screen's name, rather than going home as in the other layouts.
        binding.btnAction.gone()
        binding.btnBackToHome.visible()
        binding.btnBackToHomeWithoutBackground.visible()
        binding.btnBackToHome.setText(getString(R.string.swap_card_back_to_dashboard))
        binding.btnBackToHomeWithoutBackground.setText(getString(R.string.activate_swap_card_chat_with_support))
        binding.btnBackToHome.setOnClickListener { backToHome() }
        binding.btnBackToHomeWithoutBackground.setOnClickListener { navCoordinator?.showSupport(ActivateSwapCardFinishName.toString()) }
        binding.btnAction.setOnClickListener(null)
    }

    private fun thereIsNoAction() = args.action == Actions.NO_ACTION

    private fun fillFields() {
        binding.tvTitle.setText(args.title)
        binding.tvSubtitle.setText(args.subtitle)
        // args.image and args.icon are drawable resource ids, loaded through AppCompatResources.
        binding.ivSwapCard.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                args.image
            )
        )
        binding.ivTitle.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                args.icon
            )
        )
    }

    private fun backToHome() {
        navCoordinator?.onScreenEvent(ActivateCardFinishFragmentEvent.OnClickBackToHome)
    }

    private fun doAction() {
        // Sends the current action with the event so the coordinator can tell ACTIVATE_CARD from
        // CHANGE_ADDRESS.
        navCoordinator?.onScreenEvent(ActivateCardFinishFragmentEvent.OnClickAction(args.action))
    }


    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only transactions with TRANSIT_NONE get custom animations: entering slides in downward
        // and leaving slides to the left, while any other transit uses the default.
        return when(transit) {
            FragmentTransaction.TRANSIT_NONE -> {
                if (enter) {
                    AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
                } else {
                    AnimationUtils.loadAnimation(context, R.anim.slide_to_left)
                }
            }
            else -> {
                super.onCreateAnimation(transit, enter, nextAnim)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be collected; binding must not be read after
        // this point.
        _binding = null
    }

    /**
     * Chosen by the caller to select the button layout in setupView, and passed back inside
     * OnClickAction.
     */
    enum class Actions {
        NO_ACTION,
        ACTIVATE_CARD,
        CHANGE_ADDRESS,
        CARD_ACTIVATED,
    }
}
