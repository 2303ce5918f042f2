/*
 * Shows the user's swap card inside a parent MyCardsSectionFragment: CLABE, last four digits, an
 * active/blocked switch and the default funding source. The fragment registers itself as the
 * parent's listener and posts requests (load info, block, copy CLABE, set default source) as
 * events to the parent's swapCardInfoViewModel. The outcomes come back through the on… listener
 * methods, which update the views and, through updateInfo, publish a rebuilt GetInfoCardResponse
 * to navCoordinator. Views are wired only after info has loaded, so showData, showSources and
 * clickOptionPin depend on info and sourceList already being set. Results that other flows leave
 * in GlobalNavigationResult are read once and then cleared.
 */
package com.valriza.pocketpay.mycardssection.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.screen.ActivateCardFinishFragmentEvent
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentMyCardsSectionSwapCardBinding
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.CardSourceType
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoRequestEvent
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphEventResult
import com.valriza.pocketpay.validatecards.navigation.ValidateCardGraphName
import com.valriza.pocketpay.validatecards.screen.ValidateCardRandomChargeFragmentName
import com.squareup.picasso.Picasso
import java.util.Locale

class MyCardsSectionSwapCardFragment : EmbebedFragment(), CardSelectorBottomSheet.CardSelectorListener,
    OnDismissListener, MyCardsSectionFragment.SectionSwapCardListener {

    private var _binding: FragmentMyCardsSectionSwapCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Callbacks that can run later, such as
     * animator updates and onGetInfoCard, check _binding first, because this getter throws once it
     * is null.
     */
    private val binding get() = _binding!!
    /**
     * Card info as last loaded or rebuilt by updateInfo. It is kept across recreation through
     * PARAM_INFO.
     */
    private var info: GetInfoCardResponse? = null

    /**
     * Display width in pixels. It is used as the off-screen x position that the CLABE note slides
     * in from and back out to.
     */
    private var windowWidth = 0

    /**
     * Source picked in the selector, held until onSetDefaultCard reports the outcome of the
     * request it triggered.
     */
    private var cardSource: CardSource? = null
    /**
     * Id of the current default source, which is either a card id or a group id (see showData).
     */
    var idDefault: String? = null

    private var brand: String? = null

    /**
     * Source the user chose to verify, held until the validation flow reports success (it is then
     * selected) or review or failure (it is dropped).
     */
    private var cardForValidate: CardSource? = null

    private var sourceList: ArrayList<CardSource>? = null

    /**
     * Set in onCreate. The cast there fails if this fragment is hosted by any other parent type.
     */
    lateinit var parentFragment: MyCardsSectionFragment


    companion object {
        private const val PARAM_INFO = "PARAM_INFO"

        @JvmStatic
        fun newInstance() = MyCardsSectionSwapCardFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must be attached before any view code runs, because all view-model events go
        // through parentFragment.swapCardInfoViewModel.
        parentFragment = requireParentFragment() as MyCardsSectionFragment
        // Registering here is what routes the view model's results to the on… methods below.
        parentFragment.sectionSwapCardListener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCardsSectionSwapCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a first start, the card info is requested and setupViews runs from onGetInfoCard. On
        // recreation, info is read back from the bundle instead.
        if (savedInstanceState == null) {
            parentFragment.swapCardInfoViewModel.postEvent(
                SwapCardInfoRequestEvent.GetInfoCard
            )
        } else {
            info = savedInstanceState.getParcelable(PARAM_INFO)
        }
        windowWidth = getWindowsWidth()
        // The default-source label and button are made visible only for users with multicard.
        if (accountManager.currentUser.hasMulticard) {
            binding.tvSource.visible()
            binding.btnDefaultCard.visible()
        }
        // The review prompt appears at most once per activation, because cardHasJustBeenActivated
        // clears the result it reads.
        if (cardHasJustBeenActivated()) {
            navCoordinator?.tryToShowAppReviewAlert()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(PARAM_INFO, info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    /**
     * If the card has been activated, we will show app review alert
     * So we need to know if it's the first time or not
     * If it's, we have to delete the result from the global object
     */
    private fun cardHasJustBeenActivated(): Boolean {
        // Reading the flag also consumes it. A second call, for example after recreation, returns
        // false.
        val hasJustBeenActivated = GlobalNavigationResult.result is ActivateCardFinishFragmentEvent.SwapCardActivatedSuccessfully
        if (hasJustBeenActivated) {
            GlobalNavigationResult.result = null
        }
        return hasJustBeenActivated
    }

    private fun getWindowsWidth(): Int {
        val size = Point()
        // Reads the size in pixels of the default display into size and returns only its width.
        requireActivity().windowManager.defaultDisplay.getSize(size)

        return size.x
    }

    /**
     * Needs info to be non-null, since showData dereferences it. It is called from onGetInfoCard
     * only while the view exists.
     */
    private fun setupViews() {

        setupButtons()

        showData()

        // The switch posts its current checked state. The visible toggle happens later, in
        // onBlockedCard, once the view model calls back.
        binding.activeCard.findViewById<ConstraintLayout>(R.id.cl_switch).setOnClickListener {
            parentFragment.swapCardInfoViewModel.postEvent(
                SwapCardInfoRequestEvent.BlockedCardEvent(binding.activeCard.checked)
            )
        }

        // Parks the CLABE note off-screen to the right so that showClabeCopied can slide it in.
        binding.backgroundClabeNote.x = windowWidth.toFloat()

        val view = binding.cvActive

        // Positioning needs cvActive's real width. If it has not been laid out yet, the animation
        // waits for the first layout pass, and the one-shot listener removes itself there.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            setupSwapCardAnimation(view)
        } else {
            view.addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    setupSwapCardAnimation(view)
                }
            })
        }
        showPinExplanationIfNeeded()
    }

    private fun setupSwapCardAnimation(view: View) {
        // Both card images start one card-width to the left of the screen edge.
        view.x = (-1 * view.width).toFloat()
        binding.cvInactive.x = (-1 * view.width).toFloat()

        var finalPos = 0f

        // When the CLABE text lies to the right of the card, the texts are lined up 5dp past the
        // card's width and the cards slide back to their layout position (translationX 0).
        // Otherwise the cards stop at translationX = tvClabe.x − width. For example, with width
        // 300 and tvClabe.x 200, they stop at −100.
        if (binding.tvClabe.x > view.width) {
            val textPos = view.width.toFloat() + ScreenUtils.convertDpToPixel(5f, requireContext())
            binding.tvClabeTitle.x = textPos
            binding.tvClabe.x = textPos
            binding.tvCardNumberTitle.x = textPos
            binding.tvCardNumber.x = textPos
            binding.btnDefaultCard.x = textPos
            binding.activeCard.x = textPos
            binding.tvSource.x = textPos
        } else {
            finalPos = view.x + binding.tvClabe.x
        }

        val anim = ObjectAnimator.ofFloat(view, "translationX", finalPos)

        anim.duration = 250

        val animInactive = ObjectAnimator.ofFloat(binding.cvInactive, "translationX", finalPos)

        animInactive.duration = 250

        val animSet = AnimatorSet()

        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // The loader is hidden as soon as the slide-in starts, not when it finishes.
                hideLoader()
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        animSet.playTogether(anim, animInactive)

        animSet.start()

    }

    private fun showPinExplanationIfNeeded() {
        val sharedPreferencesManager = SharedPreferencesManager.getInstance(requireContext())
        // The close tap stores the preference before collapsing the panel, so the explanation is
        // not shown again.
        if (sharedPreferencesManager.shouldShowSwapCardPinExplanation()) {
            showSwapCardPinExplanation()

            binding.tvCloseIntroduction.setOnClickListener {
                sharedPreferencesManager.setShouldShowSwapCardPinExplanation(false)
                hideSwapCardPinExplanation()
            }

        }
    }

    private fun getCardsAndSetDefault() {

        // Builds the selector's list from the wallet, passing idDefault so that the list knows
        // which entry is the default.
        sourceList = CardSource.fromWallet(
            list = AccountManager.currentUser.wallet,
            idDefault = idDefault,
            isForCharge = true,
            withBalance = true,
        )

        val card = sourceList?.firstOrNull { it.id == idDefault }

        brand = card?.brand

        // With no matching card, brand is null and setImageBrand falls back to the generic source
        // icon.
        setImageBrand(brand, card?.image)

        // If validation succeeded, the pending card is selected (which posts SetDefaultCardEvent).
        // For review or validation-graph results, the pending card is dropped. Any other result is
        // left in place.
        if (GlobalNavigationResult.result is ValidateCardGraphEventResult.ValidateCardSuccessful) {
            cardForValidate?.let { onSelectedSource(it) }
            GlobalNavigationResult.result = null
        } else if (
            GlobalNavigationResult.result is ValidateCardGraphEventResult.CardIsInReview ||
            GlobalNavigationResult.result is ValidateCardGraphName ||
            GlobalNavigationResult.result == ValidateCardRandomChargeFragmentName
        ) {
            cardForValidate = null
            GlobalNavigationResult.result = null
        }
    }

    private fun showData() {
        // The !! calls require info to be set. idDefault prefers cardId and falls back to groupId.
        binding.tvClabe.text = info!!.clabe
        binding.tvCardNumber.text = getString(R.string.last_four_dots, info!!.last4)
        setActive(info!!.isActive)
        binding.tvBtnDefaultCard.text = info!!.source
        idDefault = info!!.cardId ?: info!!.groupId
        getCardsAndSetDefault()
    }

    private fun showSources() {
        // sourceList must already have been built by getCardsAndSetDefault, or the !! throws.
        val fragment = CardSelectorBottomSheet.newInstance(
            sourceList = sourceList!!,
            title = getString(R.string.card_source_list_title),
            subtitle = getString(R.string.card_source_list_subtitle)
        )
        // Makes this fragment, which implements CardSelectorListener, the sheet's target fragment.
        fragment.setTargetFragment(this, -1)
        fragment.show(parentFragmentManager.beginTransaction(), "")
    }

    private fun setImageBrand(brand: String?, image: String?) {
        // Locale.ROOT keeps the comparison case-insensitive regardless of device language. A group
        // shows its remote image cropped round, with no_avatar as the placeholder.
        when (brand?.lowercase(Locale.ROOT)) {
            "group" -> {
                Picasso.get()
                    .load(image)
                    .placeholder(R.drawable.no_avatar)
                    .resizeDimen(R.dimen.source_pic_size, R.dimen.source_pic_size)
                    .centerCrop()
                    .transform(ImageUtils.RoundTransformation)
                    .into(binding.ivBtnDefaultCard)
            }
            else -> {
                binding.ivBtnDefaultCard.setImageResource(
                    when (brand?.lowercase(Locale.ROOT)) {
                        "visa" -> R.drawable.ic_visa
                        "mastercard" -> R.drawable.ic_mastercard
                        "american express" -> R.drawable.ic_amex
                        else -> R.drawable.ic_swap_card_source
                    }
                )
            }
        }
    }

    private fun updateInfo() {
        // Exactly one of cardId and groupId carries idDefault, chosen by the selected source's
        // type. With no selection yet, it follows whichever id the loaded info carried.
        val isGroup = if (cardSource != null) cardSource?.type == CardSourceType.GROUP
            else info!!.cardId == null && info!!.groupId != null
        val defaultCard = if (isGroup) null else idDefault
        val defaultGroup = if (isGroup) idDefault else null

        // The source name is taken from the button text, so it reflects whatever onSetDefaultCard
        // last displayed there.
        val positiveName = binding.tvBtnDefaultCard.text.toString()
        // last4 is always null in the rebuilt info. isActive is taken from the switch, not from
        // the old info.
        info = GetInfoCardResponse(
            clabe = info!!.clabe,
            pan = info!!.pan,
            source = positiveName,
            token = idDefault,
            last4 = null,
            cardId = defaultCard,
            isActive = binding.activeCard.checked,
            groupId = defaultGroup
        )
        navCoordinator?.onScreenEvent(
            SwapCardMainSectionFragmentEvent.OnChangeInfo(info!!)
        )
    }

    private fun setActive(active: Boolean) {

        // Keeps info in step with the switch before the cross-fade below.
        info?.isActive = active

        val view = binding.activeCard

        // The switch is set at once if it has been laid out. Otherwise it is set after its first
        // layout, using the same one-shot listener pattern as setupViews.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            binding.activeCard.checked = active
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    binding.activeCard.checked = active
                }

            })
        }

        // Cross-fades the two card images over 250ms. fillAfter keeps each at its final alpha
        // after the animation ends.
        if (active) {
            binding.cvActive.visible()
            var anim: Animation = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 250
            anim.fillAfter = true
            binding.cvActive.startAnimation(anim)

            anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 250
            anim.fillAfter = true
            binding.cvInactive.startAnimation(anim)

            binding.cvInactive.invisible()
        } else {
            binding.cvInactive.visible()
            var anim: Animation = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 250
            anim.fillAfter = true
            binding.cvInactive.startAnimation(anim)

            anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 250
            anim.fillAfter = true
            binding.cvActive.startAnimation(anim)

            binding.cvActive.invisible()
        }
    }

    private fun showClabeCopied() {
        // Swaps the copy button for the success row, pops the check icon in, and slides the note
        // to its layout position over 200ms. onHideClabeCopySuccessful reverses all three.
        binding.llCopyClabe.invisible()
        binding.llCopyClabeSuccessful.visible()

        animCopySuccessful(binding.ivCopyClabeSuccessful)

        animBackgroundNote(binding.backgroundClabeNote, 0f, 200)
    }

    private fun animCopySuccessful(view: View) {
        // Scale starts at 0, so the springs grow the view to full size.
        view.scaleX = 0.0f
        view.scaleY = 0.0f

        val animX: SpringAnimation = createSpringAnimation(
            view, SpringAnimation.SCALE_X,
            1f
        )
        val animY: SpringAnimation = createSpringAnimation(
            view, SpringAnimation.SCALE_Y,
            1f
        )

        animX.start()
        animY.start()
    }

    /**
     * Animates translationX, so finalPos is measured from the view's layout position: 0 brings the
     * note on-screen, and windowWidth pushes it off to the right.
     */
    private fun animBackgroundNote(view: View, finalPos: Float, duration: Long) {
        val anim = ObjectAnimator.ofFloat(view, "translationX", finalPos)
        anim.duration = duration
        anim.start()
    }

    private fun hideViewCopySuccessfulWithAnim(viewToHide: View) {

        // Shrinks the view over 100ms. When it ends, the view is hidden and its scale is put back
        // to 1, so the next showClabeCopied starts from a normal-sized row.
        val animX = ObjectAnimator.ofFloat(viewToHide, "scaleX", 0f)
        animX.duration = 100

        val animY = ObjectAnimator.ofFloat(viewToHide, "scaleY", 0f)
        animY.duration = 100

        val animSet = AnimatorSet()

        animSet.playTogether(animX, animY)

        animSet.start()

        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                viewToHide.invisible()
                viewToHide.scaleX = 1f
                viewToHide.scaleY = 1f
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
    }

    private fun createSpringAnimation(
        view: View,
        property: DynamicAnimation.ViewProperty,
        finalPosition: Float
    ): SpringAnimation {
        val animation = SpringAnimation(view, property)
        val spring = SpringForce(finalPosition)
        // With a damping ratio of 0.4 (below 1), the spring overshoots the final value and bounces
        // before it settles. A stiffness of 1500 keeps this quick.
        spring.stiffness = 1500f
        spring.dampingRatio = 0.4f
        animation.spring = spring
        return animation
    }

    /**
     * Called with the validation outcome: true applies the pending card as the default, and false
     * forgets it.
     */
    fun cardForValidateProcess(isValidate: Boolean) {
        if (isValidate) {
            cardForValidate?.let { onSelectedSource(it) }
        } else {
            cardForValidate = null
        }
    }

    private fun setupButtons() {
        // Tapping does not copy directly. The three views only post ClickClabeCopy, and the copy
        // happens when the view model calls onCopyClabe.
        binding.llCopyClabe.setOnClickListener {
            parentFragment.swapCardInfoViewModel.postEvent(SwapCardInfoRequestEvent.ClickClabeCopy)
        }

        binding.tvClabe.setOnClickListener {
            parentFragment.swapCardInfoViewModel.postEvent(SwapCardInfoRequestEvent.ClickClabeCopy)
        }

        binding.tvClabeTitle.setOnClickListener {
            parentFragment.swapCardInfoViewModel.postEvent(SwapCardInfoRequestEvent.ClickClabeCopy)
        }

        binding.btnDefaultCard.setOnClickListener {
           showSources()
        }

        binding.clOptionPin.setOnClickListener {
            clickOptionPin()
        }

        binding.llHep.setOnClickListener {
            navCoordinator?.showSupport(getScreen().toString())
        }
    }

    private fun clickOptionPin() {
        // Each view is paired with the transition name that the destination screen's
        // shared-element transition looks for.
        val extras = FragmentNavigatorExtras(
            binding.clOptionPin to "tvPrueba",
            binding.clMainContainer to "mainContainer",
            binding.clInfo to "infoContainer"
        )

        navCoordinator?.onScreenEvent(
            SwapCardMainSectionFragmentEvent.OnClickOptionPin(info = info!!, sharedElements = extras)
        )
    }

    private fun showSwapCardPinExplanation() {

        // The panel starts at a height of 1 before it becomes visible, then grows to 98dp over
        // 1500ms together with its background.
        binding.sample.layoutParams.height = 1

        binding.sample.visible()

        val animator = ValueAnimator.ofInt(
            0,
            ScreenUtils.convertDpToPixel(98f, requireContext()).toInt()
        )

        animator.addUpdateListener {
            // The 1500ms animation can outlive the view. Cancelling once the binding is gone stops
            // it from touching the released binding.
            if (_binding == null) {
                it.cancel()
            } else {
                binding.sample.layoutParams.height = it.animatedValue as Int
                binding.sample.requestLayout()
            }
        }
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 1500

        binding.backgroundIntroduction.visible()

        val animatorBg = ValueAnimator.ofInt(
            0,
            ScreenUtils.convertDpToPixel(98f, requireContext()).toInt()
        )

        animatorBg.addUpdateListener {
            if (_binding == null) {
                it.cancel()
            } else {
                binding.backgroundIntroduction.layoutParams.height = it.animatedValue as Int
                binding.backgroundIntroduction.requestLayout()
            }
        }
        animatorBg.interpolator = DecelerateInterpolator()
        animatorBg.duration = 1500

        val set = AnimatorSet()

        set.playTogether(animator, animatorBg)

        set.start()
    }

    private fun hideSwapCardPinExplanation() {

        // Collapses both views from 98dp down to 0 with an accelerating curve. They stay visible,
        // just at zero height.
        binding.sample.visible()

        val animator =
            ValueAnimator.ofInt(
                ScreenUtils.convertDpToPixel(98f, requireContext()).toInt(),
                0
                )

        animator.addUpdateListener {
            if (_binding == null) {
                it.cancel()
            } else {
                binding.sample.layoutParams.height = it.animatedValue as Int
                binding.sample.requestLayout()
            }
        }
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 1500

        binding.backgroundIntroduction.visible()

        val animatorBg =
            ValueAnimator.ofInt(
                ScreenUtils.convertDpToPixel(98f, requireContext()).toInt(),
                0
            )

        animatorBg.addUpdateListener {
            if (_binding == null) {
                it.cancel()
            } else {
                binding.backgroundIntroduction.layoutParams.height = it.animatedValue as Int
                binding.backgroundIntroduction.requestLayout()
            }
        }
        animatorBg.interpolator = AccelerateInterpolator()
        animatorBg.duration = 1500

        val set = AnimatorSet()

        set.playTogether(animator, animatorBg)

        set.start()
    }

    override fun getScreen(): ScreenEvent = MyCardsSectionSwapCardFragmentName

    override fun onSelectAddCard() {
        postScreenEvent(SwapCardMainSectionFragmentEvent.OnSelectAddCard)
    }

    override fun onSelectedSource(selectedSource: CardSource) {
        // Remembered so that onSetDefaultCard can apply the label and id once the request
        // succeeds.
        cardSource = selectedSource

        parentFragment.swapCardInfoViewModel.postEvent(
            SwapCardInfoRequestEvent.SetDefaultCardEvent(
                source = selectedSource.id,
                sourceType = selectedSource.type
            )
        )
    }

    override fun onSelectVerifySource(source: CardSource) {
        // Kept until the validation flow reports back, through getCardsAndSetDefault or
        // cardForValidateProcess.
        cardForValidate = source
        postScreenEvent(SwapCardMainSectionFragmentEvent.OnSelectValidateCard(source))
    }

    override fun onCopyClabe() {
        // Copies the text currently shown, under the clip label "CLABE", then plays the success
        // animation.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("CLABE", binding.tvClabe.text)
        clipboard.setPrimaryClip(clip)
        showClabeCopied()
    }

    override fun onHideClabeCopySuccessful() {
        binding.llCopyClabe.visible()
        hideViewCopySuccessfulWithAnim(binding.llCopyClabeSuccessful)

        // Sends the note back off-screen over 150ms, faster than the 200ms slide-in.
        animBackgroundNote(binding.backgroundClabeNote, windowWidth.toFloat(), 150)
    }

    override fun onBlockedCard() {
        // Flips the switch from its current state and then publishes the new isActive through
        // updateInfo.
        setActive(!binding.activeCard.checked)
        updateInfo()
    }

    override fun onDismissDialog(tag: String?) {

    }

    override fun onSetDefaultCard(res: Result<String>) {
        // On success with no pending selection, nothing changes. On failure, res.error is expected
        // to be non-null.
        if (res.isSuccess) {
            if (cardSource != null) {
                idDefault = cardSource!!.id
                binding.tvBtnDefaultCard.text = cardSource!!.dashDisplayName

                // Rebuilt with the new idDefault, so the next selector reflects the new default
                // and the brand icon can be looked up.
                sourceList = CardSource.fromWallet(
                    list = AccountManager.currentUser.wallet,
                    idDefault = idDefault,
                    isForCharge = true,
                    withBalance = true,
                )

                val card = sourceList?.firstOrNull { it.id == idDefault }

                brand = card?.brand

                setImageBrand(brand, card?.image)

                updateInfo()
            }
        } else {
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }
    }

    override fun onGetInfoCard(res: Result<GetInfoCardResponse>) {
        // The info is stored even when the view is gone. The views are built only if the binding
        // still exists.
        info = res.result!!
        if (_binding != null) {
            setupViews()
        }
    }

    override fun needRefreshCards() {
        //Do nothing
    }
}
