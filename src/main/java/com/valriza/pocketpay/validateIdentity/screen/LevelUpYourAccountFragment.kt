/*
 * Shows the account level-up prompt in one of three layouts: merchant, swap-card request, or
 * default. The isExternalMerchant flag decides both the start destination posted in onCreate and
 * the value getScreen returns, so the two always agree. For non-merchants, the
 * isForRequestSwapCard navigation argument picks between the swap-card layout and the default one.
 * Clicks become screen events posted through BaseFragment: a level-up event that carries whether
 * the user has an address, or one shared "later" event.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentLevelUpYourAccountBinding
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import com.squareup.picasso.Picasso

class LevelUpYourAccountFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null binding getter throws if it
     * is used outside that window.
     */
    private var _binding: FragmentLevelUpYourAccountBinding? = null
    private val binding: FragmentLevelUpYourAccountBinding get() = _binding!!
    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: LevelUpYourAccountFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (accountManager.currentUser.isExternalMerchant) {
            postStartDestination(LevelUpYourAccountMerchant)
        } else {
            postStartDestination(LevelUpYourAccount)
        }
    }

    override fun getScreen(): ScreenEvent =
        if (accountManager.currentUser.isExternalMerchant) {
            LevelUpYourAccountMerchant
        } else {
            LevelUpYourAccount
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment machinery attaches the returned root view
        // itself.
        _binding = FragmentLevelUpYourAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        val user = accountManager.currentUser
        val firstName = user.firstName
        binding.tvName.text = getString(R.string.level_up_your_account_name, firstName)

        // The merchant check comes first, so isForRequestSwapCard has no effect for merchants.
        if (accountManager.currentUser.isExternalMerchant) {
            setupScreenForMerchant()
        } else {
            if (args.isForRequestSwapCard) {
                setupScreenForRequestSwapCard()
            } else {
                setupScreenDefault()
            }
        }

        // doOnLayout waits until the view has a measured width. The image is then resized to a
        // width-by-width square and center-cropped, so a 120 px wide view gets a 120×120 image.
        binding.ivUser.doOnLayout { view ->
            val profileSize = view.width
            Picasso.get()
                .load(user.imageProfileURL)
                .placeholder(R.drawable.ic_user_single_bg)
                .resize(profileSize, profileSize)
                .centerCrop()
                .into(binding.ivUser)
        }

        // Three of these controls post the same "later" event. Which of them is visible depends on
        // the setup function that ran.
        binding.btnLevelUp.setOnClickListener { clickLevelUp() }
        binding.btnLevelUpLater.setOnClickListener { clickLevelUpLater() }
        binding.tvClose.setOnClickListener { clickLevelUpLater() }
        binding.btnBackToHome.setOnClickListener { clickLevelUpLater() }
    }

    /**
     * Shows the close and "later" controls and hides back-to-home.
     */
    private fun setupScreenDefault() {
        binding.tvClose.visible()
        binding.btnBackToHome.gone()
        binding.btnLevelUpLater.visible()
        binding.tvBenefit1.text = getString(R.string.level_up_your_account_benefit_1_merchant)
    }

    /**
     * Hides close, "later" and back-to-home, so btnLevelUp is the only one of the four click
     * targets here left visible.
     */
    private fun setupScreenForMerchant() {
        binding.tvClose.gone()
        binding.btnLevelUpLater.gone()
        binding.btnBackToHome.gone()
        binding.tvBenefit1.text = getString(R.string.level_up_your_account_benefit_1_merchant)
    }

    /**
     * Replaces the header and the level-1 block with the request card, and swaps "later" for
     * back-to-home. It relabels the main button and all five benefits, and leaves tvClose as the
     * layout declares it.
     */
    private fun setupScreenForRequestSwapCard() {
        binding.llHeader.gone()
        binding.clLevel1.gone()
        binding.cvRequestCard.visible()
        binding.btnBackToHome.visible()
        binding.btnLevelUpLater.gone()
        binding.btnLevelUp.setText(R.string.level_up_your_account_swap_card)

        binding.tvBenefit1.setText(R.string.level_up_your_account_swap_card_benefit_1)
        binding.tvBenefit2.setText(R.string.level_up_your_account_swap_card_benefit_2)
        binding.tvBenefit3.setText(R.string.level_up_your_account_swap_card_benefit_3)
        binding.tvBenefit4.setText(R.string.level_up_your_account_swap_card_benefit_4)
        binding.tvBenefit5.setText(R.string.level_up_your_account_swap_card_benefit_5)
    }

    private fun clickLevelUp() {
        // True whenever an address object exists on the current user, whatever it contains. The
        // event receiver can use it to pick the next step.
        val hasAddress = accountManager.currentUser.address != null
        postScreenEvent(LevelUpYourAccountFragmentEvent.OnClickLevelUp(hasAddress))
    }

    private fun clickLevelUpLater() {
        postScreenEvent(LevelUpYourAccountFragmentEvent.OnClickLevelUpYourAccountLater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the fragment keeps no reference to the destroyed views.
        _binding = null
    }
}
