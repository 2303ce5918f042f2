/*
 * Shows one card's details: its CLABE, last four digits, active state and default funding source.
 * It lets the user copy the CLABE, toggle the card's active state, pick a new default source and
 * open the PIN option. User actions are posted to SwapCardInfoViewModel as request events. The
 * fragment observes its events and uiEvents, then toggles the loader, flips the switch or updates
 * the default-source views. Card data in info comes from nav args or saved state, and each
 * confirmed change rebuilds info and reports it to navCoordinator. On first layout the card views
 * slide in, and copy feedback uses spring and translation animations.
 */
package com.valriza.pocketpay.swapcard.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.BaseActivity
import com.valriza.pocketpay.activity.LoaderActivity
import com.valriza.pocketpay.api.parse.controller.AccountManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSwapCardInfoBinding
import com.valriza.pocketpay.dialog.CardSelectorBottomSheet
import com.valriza.pocketpay.swapcard.CardSource
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoRequestEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoResponseEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoResponseUIEvent
import com.valriza.pocketpay.swapcard.viewmodel.SwapCardInfoViewModel
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwapCardInfoFragment : ToolbarFragment(), CardSelectorBottomSheet.CardSelectorListener, OnDismissListener {

    private val viewmodel: SwapCardInfoViewModel by viewModel()
    private val args: SwapCardInfoFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws through the !! if it is
     * read outside that window.
     */
    private var _binding: FragmentSwapCardInfoBinding? = null

    private val binding get() = _binding!!
    /**
     * Brand of the current default source, lowercased later to choose the button icon.
     */
    private var brand: String? = null

    /**
     * Window width in pixels, used as the off-screen x position of the CLABE note background.
     */
    private var windowWidth: Int = 0

    /**
     * Working copy of the card data that is saved in onSaveInstanceState and rebuilt by updateInfo
     * after each confirmed change.
     */
    private var info: GetInfoCardResponse? = null

    /**
     * Built from the user's cards by getCardsAndSetDefault; showSources dereferences it with !!,
     * so that build must have finished first.
     */
    private var sourceList: ArrayList<CardSource>? = null
    /**
     * Source picked in the bottom sheet, kept until the view model answers with
     * SetDefaultCardEvent.
     */
    private var cardSource: CardSource? = null

    /**
     * Id of the current default source, used to mark it in sourceList and to find its brand.
     */
    private var tokenDefault: String? = null

    override fun getScreen(): ScreenEvent = SwapCardInfoFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewmodel.uiEvents.observe(this) { event ->
            when (event) {
                is SwapCardInfoResponseUIEvent.CopyClabe -> copyClabe()
                is SwapCardInfoResponseUIEvent.HideClabeCopySuccessful -> hideClabeCopied()
            }
        }

        // For BlockedCardEvent, setActive must run before updateInfo because updateInfo reads the
        // switch's checked state into the new info. Other event types fall to the empty else
        // branch.
        viewmodel.events.observe(this) { event ->
            when (event) {
                is SwapCardInfoResponseEvent.Loading -> (activity!! as BaseActivity).showLoader()
                is SwapCardInfoResponseEvent.BlockedCardEvent -> {
                    (activity!! as BaseActivity).hideLoader()
                    // The switch is not toggled on click; it flips only here. For example, a
                    // checked switch yields setActive(false) and shows the inactive card view.
                    setActive(!binding.activeCard.checked)
                    updateInfo()
                }
                is SwapCardInfoResponseEvent.SetDefaultCardEvent -> processSetDefaultCardResult(event.res)
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentSwapCardInfoBinding.inflate(inflater, container, false)
        // A surviving fragment instance keeps its info, a fresh one takes args.data, and a
        // recreated one reads the Parcelable stored under PARAM_INFO.
        info = info ?: if (savedInstanceState == null) args.data
        else savedInstanceState.getParcelable<GetInfoCardResponse>(PARAM_INFO)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val size = Point()
        // getSize fills the point with the display size in pixels, and only the width is kept.
        requireActivity().windowManager.defaultDisplay.getSize(size)
        windowWidth = size.x

        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves info rather than relying on args, because info may have changed since navigation.
        outState.putParcelable(PARAM_INFO, info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Widths are zero before layout, so the slide-in runs at once only if cvActive is already laid
     * out; otherwise it is deferred to cvActive's first layout.
     */
    private fun setupViews() {
        showData()
        setupButtons()

        // The listener sits on the inner cl_switch and sends the current checked state; the view
        // model's BlockedCardEvent then flips it.
        binding.activeCard.findViewById<ConstraintLayout>(R.id.cl_switch).setOnClickListener {
            val event = SwapCardInfoRequestEvent.BlockedCardEvent(binding.activeCard.checked)
            viewmodel.postEvent(event)
        }

        // Parks the note just past the right edge; showClabeCopied slides it to translationX 0.
        binding.backgroundClabeNote.x = windowWidth.toFloat()

        val view = binding.cvActive

        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // x = -width puts both card views fully past the left edge before they animate back.
            view.x = (view.width * -1).toFloat()
            binding.cvInactive.x = (view.width * -1).toFloat()

            // With width 300 and tvClabe.x 400, the text views move to 300 plus 5dp in pixels and
            // the cards animate to translationX 0, their layout position. With tvClabe.x 200, the
            // target is -300 + 200 = -100.
            val initPosition = if(binding.tvClabe.x > view.width) {
                ( view.width + ScreenUtils.convertDpToPixel(5f,requireContext()) ).apply {
                    binding.tvClabeTitle.x = this
                    binding.tvClabe.x = this
                    binding.tvCardNumberTitle.x = this
                    binding.tvCardNumber.x = this
                    binding.btnDefaultCard.x = this
                    binding.activeCard.x = this
                    binding.tvSource.x = this
                }
                0f
            }
            else view.x + binding.tvClabe.x

            // Both card views move together over 250 ms, so whichever one is visible slides in.
            val animX = ObjectAnimator.ofFloat(view, "translationX", initPosition ).apply {
                duration = 250
            }
            val animInactiveX = ObjectAnimator.ofFloat(binding.cvInactive, "translationX", initPosition ).apply {
                duration = 250
            }

            AnimatorSet().apply {
                playTogether(animX, animInactiveX)
            }.start()

        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int,
                                            right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                                            oldRight: Int, oldBottom: Int) {
                    // Removes itself first so the slide-in runs only once, on the first layout.
                    view.removeOnLayoutChangeListener(this)
                    view.x = (view.width * -1).toFloat()
                    binding.cvInactive.x = (view.width * -1).toFloat()

                    val initPosition = if(binding.tvClabe.x > view.width) {
                        ( view.width + ScreenUtils.convertDpToPixel(5f,requireContext()) ).apply {
                            binding.tvClabeTitle.x = this
                            binding.tvClabe.x = this
                            binding.tvCardNumberTitle.x = this
                            binding.tvCardNumber.x = this
                            binding.btnDefaultCard.x = this
                            binding.activeCard.x = this
                            binding.tvSource.x = this
                        }
                        0f
                    }
                    else view.x + binding.tvClabe.x

                    val animX = ObjectAnimator.ofFloat(view, "translationX", initPosition ).apply {
                        duration = 250
                    }
                    val animInactiveX = ObjectAnimator.ofFloat(binding.cvInactive, "translationX", initPosition ).apply {
                        duration = 250
                    }

                    AnimatorSet().apply {
                        playTogether(animX, animInactiveX)
                    }.start()

                }
            })
        }
    }

    /**
     * initUserIfNullThenContinueWith makes sure currentUser is loaded before its cards are read.
     * The brand is lowercased before matching, so "Visa" picks ic_visa, and a null or unmatched
     * brand falls back to the generic source icon.
     */
    private fun getCardsAndSetDefault() {
        (activity!! as BaseActivity).initUserIfNullThenContinueWith {
            sourceList = CardSource.fromCardListWithBalance(AccountManager.currentUser.cards, tokenDefault)

            brand = sourceList?.find { it.id == tokenDefault }?.brand
            binding.ivBtnDefaultCard.setImageResource(when (brand?.lowercase()) {
                "visa" -> R.drawable.ic_visa
                "mastercard" -> R.drawable.ic_mastercard
                "american express" -> R.drawable.ic_amex
                else -> R.drawable.ic_swap_card_source
            })
        }
    }

    private fun showData() {
        // Requires info to be non-null here. tokenDefault is set before getCardsAndSetDefault,
        // which reads it.
        binding.tvClabe.text = info!!.clabe
        binding.tvCardNumber.text = getString(R.string.last_four_dots, info!!.last4)
        setActive(info!!.isActive)
        binding.tvBtnDefaultCard.text = info!!.source
        tokenDefault = info!!.token
        getCardsAndSetDefault()
    }

    private fun showSources() {
        CardSelectorBottomSheet.newInstance(sourceList!!, getString(R.string.card_source_list_title), getString(R.string.card_source_list_subtitle)).apply {
            // Setting the target fragment lets the bottom sheet call back onSelectedSource on this
            // fragment; the request code is -1.
            setTargetFragment(this@SwapCardInfoFragment, -1)
        }.show(parentFragmentManager.beginTransaction(), "")
    }

    override fun onSelectedSource(selectedSource: CardSource) {
        // The views are not changed here; they update only after a successful result in
        // processSetDefaultCardResult.
        cardSource = selectedSource
        val event = SwapCardInfoRequestEvent.SetDefaultCardEvent(selectedSource.id, selectedSource.type)
        viewmodel.postEvent(event)
    }

    override fun onSelectVerifySource(source: CardSource) {}

    override fun onSelectAddCard() {}

    /**
     * On success with a stored selection, this moves tokenDefault to it and rebuilds sourceList so
     * the new default is marked. It then refreshes the label and icon and reports the change. If
     * cardSource is null, success changes nothing; on failure, an error dialog shows res.error's
     * message.
     */
    private fun processSetDefaultCardResult(res: Result<String>) {
        (activity!! as BaseActivity).hideLoader()
        if (res.isSuccess) {
            cardSource?.let {
                tokenDefault = it.id
                binding.tvBtnDefaultCard.text = it.dashDisplayName
                sourceList = CardSource.fromCardListWithBalance(AccountManager.currentUser.cards, tokenDefault)
                brand = sourceList?.find { it.id == tokenDefault }?.brand
                binding.ivBtnDefaultCard.setImageResource(when (brand?.lowercase()) {
                    "visa" -> R.drawable.ic_visa
                    "mastercard" -> R.drawable.ic_mastercard
                    "american express" -> R.drawable.ic_amex
                    else -> R.drawable.ic_swap_card_source
                })
                updateInfo()
            }
        } else (activity!! as LoaderActivity).showErrorDialog(message = res.error!!.errorMessage)
    }

    /**
     * Rebuilds info from what the screen shows: the source label comes from the button text and
     * the active state from the switch. clabe and pan come from the old info, and tokenDefault
     * fills the fourth, sixth and seventh arguments.
     */
    private fun updateInfo() {
        info = GetInfoCardResponse(
            info!!.clabe, info!!.pan, binding.tvBtnDefaultCard.text.toString(), tokenDefault, binding.activeCard.checked, tokenDefault, tokenDefault)
        navCoordinator?.onScreenEvent(SwapCardInfoFragmentEvent.OnChangeInfo(info!!))
    }

    // Refleja en el switch y en las vistas de la tarjeta si está activa o no.
    private fun setActive(active: Boolean) {
        // Updates info too, so a saved state taken before updateInfo still has the new state.
        info?.isActive = active

        val view = binding.activeCard

        // Before layout, setting checked is deferred to the switch's next layout through a
        // self-removing listener.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            binding.activeCard.checked = active
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int,
                                            right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                                            oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    binding.activeCard.checked = active
                }
            })
        }

        // Cross-fades over 250 ms: the shown view fades from 0 to 1 and the other from 1 to 0, and
        // fillAfter keeps each final alpha.
        if (active) {
            binding.cvActive.visible()
            AlphaAnimation(0f, 1f).apply {
                duration = 250
                fillAfter = true
            }.also { binding.cvActive.startAnimation(it) }

            AlphaAnimation(1f, 0f).apply {
                duration = 250
                fillAfter = true
            }.also { binding.cvInactive.startAnimation(it) }

            binding.cvInactive.invisible()
        } else {
            binding.cvInactive.visible()

            AlphaAnimation(0f, 1f).apply {
                duration = 250
                fillAfter = true
            }.also { binding.cvInactive.startAnimation(it) }

            AlphaAnimation(1f, 0f).apply {
                duration = 250
                fillAfter = true
            }.also { binding.cvActive.startAnimation(it) }
            binding.cvActive.invisible()
        }
    }

    /**
     * Runs when the view model sends CopyClabe, not on the click itself. It copies the text shown
     * in tvClabe under the label "CLABE".
     */
    private fun copyClabe() {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("CLABE", binding.tvClabe.text)
        clipboard.setPrimaryClip(clip)
        showClabeCopied()
    }

    /**
     * Swaps the copy row for the success row, springs the check icon in, and slides the note from
     * the right edge to 0 over 200 ms.
     */
    private fun showClabeCopied() {
        binding.llCopyClabe.invisible()
        binding.llCopyClabeSuccessful.visible()
        animCopySuccessful(binding.ivCopyClabeSuccessful)
        animBackgroundNote(binding.backgroundClabeNote, 0F, 200)
    }

    /**
     * Runs on HideClabeCopySuccessful and reverses showClabeCopied: the note slides back to
     * windowWidth over 150 ms.
     */
    private fun hideClabeCopied() {
        binding.llCopyClabe.visible()
        hideViewCopySuccessfulWithAnim(binding.llCopyClabeSuccessful)

        animBackgroundNote(binding.backgroundClabeNote, windowWidth.toFloat(), 150)
    }

    /**
     * Scale starts at 0 on both axes, and each axis springs to 1 on its own.
     */
    private fun animCopySuccessful(view: View) {
        view.apply {
            scaleX = 0.0F
            scaleY = 0.0F
        }

        val animationWidth = createSpringAnimation(
            view, SpringAnimation.SCALE_X, 1.0F)

        val animationHeight = createSpringAnimation(
            view, SpringAnimation.SCALE_Y, 1.0F)

        animationWidth.start()
        animationHeight.start()
    }

    private fun animBackgroundNote(view : View, positionFinal: Float, duration: Long){
        // Animates from the view's current translationX to positionFinal, so repeated calls
        // continue from wherever it is.
        ObjectAnimator.ofFloat(view,"translationX", positionFinal).apply {
            this.duration = duration
        }.run {
            start()
        }
    }

    /**
     * Both axes shrink to 0 over 100 ms. On end, the view is hidden and its scale reset to 1, so
     * it appears full size the next time it is made visible.
     */
    private fun hideViewCopySuccessfulWithAnim(view :View) {

        val animWidth =  ObjectAnimator.ofFloat(view,
            "scaleX",
            0.0F).apply {
            duration = 100
        }

        val animHeight =  ObjectAnimator.ofFloat(view,
            "scaleY",
            0.0F).apply {
            duration = 100
        }

        AnimatorSet().apply {
            playTogether(animWidth,animHeight)
        }.also {
            it.start()

            it.addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.invisible()
                    view.scaleX = 1.0F
                    view.scaleY = 1.0F
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    /**
     * A damping ratio of 0.2 times 2 is 0.4, which is below 1, so the scale overshoots and
     * oscillates before settling at finalPosition.
     */
    private fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty, finalPosition: Float): SpringAnimation {
        return SpringAnimation(view, property).apply {
            spring = SpringForce(finalPosition)
            spring.stiffness = SpringForce.STIFFNESS_MEDIUM
            spring.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY * 2
        }
    }
    override fun needRefreshCards() {}
    override fun onDismissDialog(tag: String?) {}

    /**
     * The copy row, the CLABE text and its title all post the same ClickClabeCopy event. The help
     * row opens support tagged with "SwapCardInfo".
     */
    private fun setupButtons() {
        binding.llCopyClabe.setOnClickListener {
            viewmodel.postEvent(SwapCardInfoRequestEvent.ClickClabeCopy)
        }

        binding.tvClabe.setOnClickListener {
            viewmodel.postEvent(SwapCardInfoRequestEvent.ClickClabeCopy)
        }

        binding.tvClabeTitle.setOnClickListener {
            viewmodel.postEvent(SwapCardInfoRequestEvent.ClickClabeCopy)
        }

        binding.btnDefaultCard.setOnClickListener {
            showSources()
        }

        binding.clOptionPin.setOnClickListener {
            clickOptionPin()
        }

        binding.llHep.setOnClickListener {
            navCoordinator?.showSupport("SwapCardInfo")
        }
    }

    /**
     * Pairs four views with transition names for a shared-element transition, then sends info and
     * these extras to navCoordinator. The names must match those used on the destination screen.
     */
    private fun clickOptionPin() {
        val view = requireView()
        val viewDest = view.findViewById<View>(R.id.cl_option_pin) to "tvPrueba"
        val vainContainer = view.findViewById<View>(R.id.cl_main_container) to "mainContainer"
        val vainInfo = view.findViewById<View>(R.id.cl_info) to "infoContainer"
        val vainHeader = view.findViewById<View>(R.id.cl_header) to "titleContainer"

        val extras = FragmentNavigatorExtras(viewDest, vainContainer, vainInfo, vainHeader)
        navCoordinator?.onScreenEvent(SwapCardInfoFragmentEvent.OnClickOptionPin(info!!, extras))
    }

    companion object {
        /**
         * Bundle key under which info is saved and restored.
         */
        private const val PARAM_INFO = "PARAM_INFO"
    }
}
