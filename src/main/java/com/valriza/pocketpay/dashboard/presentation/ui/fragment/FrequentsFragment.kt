/*
 * Shows a strip of frequent contacts and routes a chosen contact into a payment or a money
 * request. While the view model loads, shimmer placeholders sized to the root width are shown.
 * Each result then replaces them with either the contact list or an HTML "no frequents" message. A
 * tap, or the long-press menu, builds a `UserThird` and hands it to a new `Router`, and
 * `isForPayment` decides which branch it takes. The payment branch picks a card and emits
 * `FrequentHasBeenSelected`, while the request branch emits `FrequentHasBeenSelectedForRequest`
 * through `navCoordinator`.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.CustomFrequentsContactsAdapter
import com.valriza.pocketpay.adapter.FrequentContactListener
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.api.parse.model.User
import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.contacts.FrequentsPaymentsViewModel
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FrequentsFragmentBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.CardHelper
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.extension.gone
import com.valriza.pocketpay.utils.extension.visible
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FrequentsFragment : EmbebedFragment(), FrequentContactListener, OnDismissListener {

    companion object {
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_NO_FREQUENTS = "PARAM_NO_FREQUENTS"

        /**
         * Sentinel for "not measured yet", shared by the item width and the placeholder count. A
         * count of -1 makes the placeholder loop run zero times.
         */
        private const val UNMEASURED = -1

        @JvmStatic
        fun newInstance(title: String, noFrequentsText: String): FrequentsFragment {
            val fragment = FrequentsFragment()
            val args = Bundle()
            args.putString(PARAM_TITLE, title)
            args.putString(PARAM_NO_FREQUENTS, noFrequentsText)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FrequentsFragmentBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`. Reading it outside that window throws
     * because of the `!!`.
     */
    private val binding get() = _binding!!

    private var contactAdapter: CustomFrequentsContactsAdapter? = null
    lateinit var title: String
    lateinit var noFrequentsText: String
    /**
     * Replaced in `onCreateView` by the dimension resource in pixels. It stays -1 only until then.
     */
    private var maxWidthPerItem: Float = UNMEASURED.toFloat()
    private var maxItemsInLayout: Int = UNMEASURED
    internal var router: Router? = null
    /**
     * Set to true for tap and "pay", and to false for "request". It is read once, when passed to
     * `routePayment`.
     */
    internal var isForPayment = true
    internal val fenbenorEvent: FenbenorEvent by inject()

    private val frequentsPaymentsViewModel: FrequentsPaymentsViewModel by viewModel()

    override fun getScreen(): ScreenEvent = DashboardFrequentsFragmentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(PARAM_TITLE, getString(R.string.send_to_))
            noFrequentsText = it.getString(PARAM_NO_FREQUENTS, getString(R.string.no_frequents_text))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is discarded, and the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FrequentsFragmentBinding.inflate(inflater, container, false)
        maxWidthPerItem =
            resources.getDimension(R.dimen.width_mini_frequent_layout)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        // Placeholder count is the root width divided by one item's width, truncated. For example,
        // 1080 px / 250 px = 4.32, which gives 4 placeholders.
        // The width is read once the root has been laid out.
        binding.root.post {
            // The posted runnable can run after `onDestroyView` has cleared the binding. Returning
            // here keeps `binding!!` from throwing.
            if (_binding == null) return@post
            maxItemsInLayout = (binding.root.width / maxWidthPerItem).toInt()
            showLoadingState()
            // Registered with `viewLifecycleOwner`, so the observer is dropped when the view is
            // destroyed. It is attached only after the placeholders exist, so a result always
            // finds a loader to hide.
            frequentsPaymentsViewModel.frequentsContactsLiveData.observe(viewLifecycleOwner) {
                showResult(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the dashboard refreshes the list. Each emission
        // rebuilds the adapter in `showSuccessResult`.
        frequentsPaymentsViewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, and turns any later `binding` access into an exception rather than a
        // stale reference.
        _binding = null
    }

    private fun showResult(result: Result<List<FrequentContact>>) {
        // The success branch assumes `result` is non-null, and the failure branch assumes `error`
        // is non-null. Either `!!` throws if that pairing is broken.
        when (result.isSuccess) {
            true -> {
                showSuccessResult(result.result!!)
            }
            false -> {
                manageError(result.error!!)
            }
        }
    }

    private fun manageError(error: Error) {
        // The error details are not used, and every failure shows the same short toast.
        Toast.makeText(requireContext(), "Occurio un error", Toast.LENGTH_SHORT).show()
    }

    private fun showSuccessResult(successResult: List<FrequentContact>) {
        // The loader is stopped and hidden for both empty and non-empty lists. `groupVisibleItems`
        // is then shown in both cases.
        binding.loader.run {
            stopShimmerAnimation()
            gone()
        }

        binding.groupVisibleItems.visible()
        successResult.let {

            if (it.isEmpty()) {
                binding.tvNoFrequents.text =
                    HtmlCompat.fromHtml(noFrequentsText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.clNoFrequents.visible()
            }
            else {
                binding.clNoFrequents.gone()
                // A new adapter is created for each result, which replaces any earlier list shown
                // in the recycler.
                contactAdapter =
                    CustomFrequentsContactsAdapter(it.toList(), this)
                binding.recycler.adapter = contactAdapter
            }

        }
    }

    private fun showLoadingState() {
        val containerContactsLoader =
            binding.containerContactsLoader
        // Placeholders from an earlier call are kept, and the method returns before restarting the
        // shimmer. This stops duplicate rows when the view is rebuilt into a populated container.
        if (containerContactsLoader.childCount > 0) {
            return
        }
        // If the root is narrower than one item, the count is 0 and no placeholders are added. For
        // example, 200 px / 250 px gives 0.
        for (i in 0 until maxItemsInLayout) {
            val viewLoading =
                LayoutInflater.from(context)
                    .inflate(R.layout.mini_frequent_layout_loader, containerContactsLoader, false)
            // Each inflated placeholder comes from the same layout, so each gets a fresh id to
            // keep the ids apart.
            viewLoading.id = View.generateViewId()
            containerContactsLoader.addView(viewLoading, i)

        }
        binding.loader.run {
            visible()
            startShimmerAnimation()
        }
    }

    override fun onClabeCardClicked() {
        // Nothing
    }

    override fun onSearchContactClicked() {
        // Nothing
    }

    /**
     * A tap always means a payment and shows the full name, "first last". It is the only path that
     * also logs the `FenbenorEvents.Frequents` event.
     */
    override fun onFrequentClick(contact: FrequentContact) {
        isForPayment = true
        // Routing runs inside the continuation given to `initUserIfNullThenContinueWith`. There,
        // `accountManager.currentUser` must be non-null, or `!!` throws.
        initUserIfNullThenContinueWith {
            val userThird = UserThird()
            userThird.HasSwap = true
            userThird.DisplayName = contact.firstName.plus(" ${contact.lastName}")
            userThird.Identifier = contact.userId
            userThird.Amount = BigDecimal.ZERO
            userThird.ImageLink = contact.image
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedFrequentContact)
            fenbenorEvent.logEvent(FenbenorEvents.Frequents)
            // When the fragment is detached, `activity` is null and nothing is routed.
            activity?.let {
                router = Router(
                    accountManager.currentUser!!,
                    it,
                    this,
                    navCoordinator
                )
                router?.routePayment(userThird,isForPayment)
            }
        }
    }

    /**
     * The popup is anchored to the long-pressed item view. Both menu paths build the contact with
     * its first name only.
     */
    override fun onLongClick(contact: FrequentContact, view: View) {
        val popupMenu: PopupMenu
        popupMenu = PopupMenu(requireActivity(), view)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.contact_popup_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            val itemId = item.itemId
            when (itemId) {
                R.id.pay -> {
                    isForPayment = true
                    initUserIfNullThenContinueWith {
                        val userThird = UserThird()
                        userThird.HasSwap = true
                        userThird.DisplayName = contact.firstName
                        userThird.Identifier = contact.userId
                        userThird.Amount = BigDecimal.ZERO
                        userThird.ImageLink = contact.image
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedFrequentContact)
                        activity?.let {
                            router = Router(
                                accountManager.currentUser!!,
                                it,
                                this,
                                navCoordinator
                            )
                            router?.routePayment(userThird,isForPayment)
                        }
                    }
                }
                // The request path sets `isForPayment` to false, so `Router` skips the card choice
                // and emits the request event.
                R.id.request -> {
                    isForPayment = false
                    initUserIfNullThenContinueWith {
                        val userThird = UserThird()
                        userThird.HasSwap = true
                        userThird.DisplayName = contact.firstName
                        userThird.Identifier = contact.userId
                        userThird.Amount = BigDecimal.ZERO
                        userThird.ImageLink = contact.image
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedFrequentContact)
                        activity?.let {
                            router = Router(
                                accountManager.currentUser!!,
                                it,
                                this,
                                navCoordinator
                            )
                            router?.routePayment(userThird,isForPayment)
                        }
                    }
                }
            }
            // True is returned for every item id, including ones outside the two cases, which
            // marks the click as handled.
            return@setOnMenuItemClickListener true
        }
        popupMenu.show()
    }

    override fun onDismissDialog(tag: String) {
        // Nothing
    }

    /**
     * A new instance is built per selection, with the current user at that moment.
     * `navCoordinator` may be null, in which case neither event is sent.
     */
    class Router(
        val user: User,
        val activity: FragmentActivity,
        private val frequentsFragment: FrequentsFragment,
        private val navCoordinator: INavCoordinator?
    ) {

        var userThird: UserThird? = null

        /**
         * The payment branch needs `getBestPayment` to return a card, or the `!!` throws. Both
         * branches keep the contact in `userThird` first.
         */
        fun routePayment(userThird: UserThird,isForPayment:Boolean) {
            this.userThird = userThird
            if (isForPayment) {
                sendToPayWithCard(getBestPayment().card!!, userThird)
            }else{
                navCoordinator?.onScreenEvent(DashboardFrequentsFragmentEvent.FrequentHasBeenSelectedForRequest(userThird))
            }
        }

        private fun getBestPayment(): CardHelper.PaymentHelper {
            val balance = user.balance
            val cards = user.cards
            val cardLastUsed = SharedPreferencesManager.getInstance().theLastCardOperation
            // Passes an amount of 1 (`BigDecimal.ONE` as a float), the user's balance as a double,
            // the last card stored in shared preferences, and the user's cards.
            return CardHelper.getBestPaymentMethod(
                BigDecimal.ONE.toFloat(), balance.toDouble(), cardLastUsed, cards
            )
        }

        private fun sendToPayWithCard(card: Card, userThird: UserThird) {
            // The card token is written into the contact as `PaymentMethod` before the event is
            // emitted, so the next screen receives the chosen card.
            userThird.PaymentMethod = card.token
            navCoordinator?.onScreenEvent(DashboardFrequentsFragmentEvent.FrequentHasBeenSelected(userThird))
        }
    }
}
