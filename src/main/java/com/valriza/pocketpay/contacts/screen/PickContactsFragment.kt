/*
 * Lets the user choose who receives a payment or a payment request: a phone contact, a frequent
 * contact, a frequent card or clabe entry, or a phone number or email typed into the search box.
 * onCreate restores the mode, amount and search text, either from saved state or from the
 * navigation args. onViewCreated then sets up the toolbar, the search view and the contact
 * loading. Results from three ContactsViewModel LiveData streams all pass through processEvent,
 * which fills the lists and builds the filters. Those filters report back through the filter
 * callbacks. Every selection becomes a UserThird and goes through routeToNextActivity. For a
 * request it is posted as a screen event straight away. For a send, a payment card is attached
 * first.
 */
package com.valriza.pocketpay.contacts.screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.ContactAdapter
import com.valriza.pocketpay.adapter.FrequentCardClabeAdapter
import com.valriza.pocketpay.adapter.FrequentsContactsAdapter
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.api.parse.model.Card
import com.valriza.pocketpay.api.parse.model.FrequentContact
import com.valriza.pocketpay.api.parse.model.UserThird
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.contacts.ContactRow
import com.valriza.pocketpay.contacts.ContactViewModelEvents
import com.valriza.pocketpay.contacts.ContactViewModelResults
import com.valriza.pocketpay.contacts.ContactsViewModel
import com.valriza.pocketpay.contacts.ContactsZipper
import com.valriza.pocketpay.contacts.screen.dialog.ContactPermissionExplanationDialog
import com.valriza.pocketpay.contacts.screen.dialog.EContatcPermissionExplanationAction
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentPickContactsBinding
import com.valriza.pocketpay.user.preferences.SharedPreferencesManager
import com.valriza.pocketpay.utils.CardHelper
import com.valriza.pocketpay.utils.Filters.FrequentPaymentFilter
import com.valriza.pocketpay.utils.Filters.UserContactFilter
import com.valriza.pocketpay.utils.OnDismissListener
import com.valriza.pocketpay.utils.PatternsClassifier
import com.valriza.pocketpay.utils.validator.ClabeValidator
import java.lang.ref.WeakReference
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Acts as its own search listener, as the callback target for both filters and the contacts
 * zipper, and as a dialog dismiss listener, so the filters call back into the methods below.
 */
class PickContactsFragment : ToolbarFragment(),
    SearchView.OnQueryTextListener,
    UserContactFilter.FilterContactsEvent,
    FrequentPaymentFilter.FilterFrequentsCableEvent,
    ContactsZipper.ContactZipperResult,
    OnDismissListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: FragmentPickContactsBinding? = null
    private val binding get() = _binding!!
    /**
     * One list instance for the whole fragment. It is refilled in place with clear/addAll and
     * never reassigned, so UserContactFilter keeps seeing the current rows through the reference
     * it was given.
     */
    private var contactRows: ArrayList<ContactRow> = arrayListOf()
    private var contactAdapter: ContactAdapter? = null
    private var filter: UserContactFilter? = null
    private var frequentContactsAdapter: FrequentsContactsAdapter? = null
    private var frequentCardClabeAdapter: FrequentCardClabeAdapter? = null
    private var frequentPaymentFilter: FrequentPaymentFilter? = null
    private var isEmptyClabes = false
    /**
     * Search text restored from saved state; showContacts replays it once the contacts are loaded.
     */
    private var currentSearch: String? = null
    private var userThirdPayment: UserThird? = null
    /**
     * True when the user is requesting money rather than sending it. It picks the toolbar title,
     * the button prefix and the route taken after a selection.
     */
    private var isRequest = false
    /**
     * Set only from saved state, so it is null on first creation. Every reader treats null as zero
     * or passes it along as it is.
     */
    private var amount: BigDecimal? = null
    private var sendIdentifier = ""
    private val contactViewModel: ContactsViewModel by viewModel()
    private val fenbenorEvent: FenbenorEvent by inject()
    private val args: PickContactsFragmentArgs by navArgs()

    companion object {
        // Matched in onRequestPermissionsResult to recognise the READ_CONTACTS request made from
        // showExplanation.
        private const val CONTACT_REQUEST_CODE = 123
        private const val KEY_SEARCH = "KEY_SEARCH"
        // Also used as Bundle keys in onSaveInstanceState and loadParameters, so renaming a value
        // breaks restoring state saved by an older build.
        const val KEY_OPERATION_TYPE = "KEY_OPERATION_TYPE"
        const val KEY_OPERATION_AMOUNT = "KEY_AMOUNT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so isRequest is already set when setupViews picks the
        // title.
        loadParameters(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPickContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.Contacts)
        setupViews()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        filter?.filter(query)
        return false
    }

    /**
     * With no matching contacts, the query itself is checked as a phone or email. Otherwise the
     * list is brought back only if an earlier empty result had hidden it.
     */
    override fun onFilterContacts(count: Int, text: String) {
        if (count == 0) {
            setButtonByRegex(text)
        } else {
            if (binding.layoutContactList.recyclerView.visibility == View.GONE) {
                binding.layoutContactList.recyclerView.visibility = View.VISIBLE
                binding.layoutContactList.layoutSendThird.visibility = View.GONE
                binding.layoutContactList.loadingContactsTxt.visibility = View.GONE
            }
        }
    }

    /**
     * Same handling as onFilterContacts, for the frequent card/clabe filter.
     */
    override fun onFilterFrequentsClabe(count: Int, text: String) {
        if (count == 0) {
            setButtonByRegex(text)
        } else {
            if (binding.layoutContactList.recyclerView.visibility == View.GONE) {
                binding.layoutContactList.recyclerView.visibility = View.VISIBLE
                binding.layoutContactList.layoutSendThird.visibility = View.GONE
                binding.layoutContactList.loadingContactsTxt.visibility = View.GONE
            }
        }
    }

    override fun onError(error: String) {
        Timber.e(error)
        Snackbar.make(
            binding.layoutContainer,
            R.string.there_seems_to_be_a_problem_with_contacts,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Copies the rows into the shared contactRows list instead of replacing it, so any filter
     * built over that list stays in sync.
     */
    override fun onContactsRetrieved(result: ContactsZipper.ContactsResult) {
        val contactRows = result.contacts
        this.contactRows.clear()
        this.contactRows.addAll(contactRows)

        val mUser = accountManager.currentUser
        val cards = arrayListOf<Card>()

        if (isCreditAvailable()) {
            cards.addAll(mUser.cards)
        } else {
            cards.addAll(CardHelper.getDebitCards(mUser.cards))
        }
        // Records whether there are no frequent clabes, then rebuilds the frequent payment filter
        // over the new entries with a weak back-reference to this fragment.
        isEmptyClabes = result.frequentClabes.isEmpty()
        frequentPaymentFilter =
            FrequentPaymentFilter(
                frequentCardClabeAdapter!!,
                result.frequentClabes,
                WeakReference(this)
            )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as after the system prompt is cancelled, falls into the
        // denied branch. On grant, setupContacts runs again and now takes the FetchContacts path.
        if (requestCode == CONTACT_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupContacts()
        } else {
            postScreenEvent(PickContactsFragmentEvent.PermissionDenied)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // If the view is already destroyed, binding throws here. The catch then finishes the
            // activity instead of saving partial state.
            outState.putString(KEY_SEARCH, binding.layoutFilter.search.query.toString())
            outState.putBoolean(KEY_OPERATION_TYPE, isRequest)
            // amount may be null here; loadParameters turns a missing value back into zero.
            outState.putSerializable(KEY_OPERATION_AMOUNT, amount)
        } catch (exception: Exception) {
            requireActivity().finish()
        }

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadParameters(savedInstanceState: Bundle?) {
        if (null != savedInstanceState) {
            currentSearch = savedInstanceState.getString(KEY_SEARCH)
            isRequest = savedInstanceState.getBoolean(KEY_OPERATION_TYPE)
            // A missing or null saved amount becomes BigDecimal zero, so amount is never null
            // after a restore.
            amount = savedInstanceState.getSerializable(KEY_OPERATION_AMOUNT) as BigDecimal?
                ?: BigDecimal.valueOf(0)
        } else {
            // First creation: only the mode comes from the navigation args, and amount and search
            // stay unset.
            isRequest = args.isRequest
        }
    }

    private fun setupViews() {
        if (!isRequest) {
            val title = getString(R.string.send_money_to_whom)
            setupToolbar(title, R.color.black)
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ContactsToRequest)
        } else {
            val title = getString(R.string.send_request_to_whom)
            setupToolbar(title, R.color.black)
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ContactsToSent)
        }
        setupSearch()
        setupContacts()
        // The button is passed along so onClickThirdPerson can read back the identifier embedded
        // in its label.
        binding.layoutContactList.buttonSendThird.setOnClickListener { onClickThirdPerson(it as Button) }
        binding.buttonabc123.setOnClickListener { onClickABC123() }
    }

    /**
     * Shows the loader and observes all three streams with viewLifecycleOwner, so the observers
     * stop when the view is destroyed. Frequent contacts are always fetched. Phone contacts are
     * fetched only once READ_CONTACTS is held; otherwise the explanation dialog comes first.
     */
    private fun setupContacts() {
        showLoadingContacts(true)
        contactViewModel.liveDataFrequentsClabe.observe(viewLifecycleOwner, {
            processEvent(it)
        })
        contactViewModel.liveDataFrequents.observe(viewLifecycleOwner, {
            processEvent(it)
        })
        contactViewModel.liveDataContacts.observe(viewLifecycleOwner, {
            processEvent(it)
        })
        contactViewModel.postEvent(ContactViewModelEvents.FetchFrequentsContacts)
        if (!isPermissionGranted()) {
            showExplanation()
        } else {
            contactViewModel.postEvent(ContactViewModelEvents.FetchContacts)
        }
    }

    /**
     * Checks READ_CONTACTS against the hosting activity. Reading it requires the fragment to be
     * attached.
     */
    private fun isPermissionGranted() =
        ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Accepting triggers the system permission prompt, whose answer arrives in
     * onRequestPermissionsResult. Rejecting posts PermissionDenied without ever asking the system.
     */
    private fun showExplanation() {
        val dialog =
            ContactPermissionExplanationDialog.newInstance { action: EContatcPermissionExplanationAction ->
                when (action) {
                    EContatcPermissionExplanationAction.ACCEPTED ->
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            CONTACT_REQUEST_CODE
                        )
                    EContatcPermissionExplanationAction.REJECTED ->
                        postScreenEvent(
                            PickContactsFragmentEvent.PermissionDenied
                        )
                }
            }
        dialog.show(parentFragmentManager, "")
    }

    /**
     * Single dispatch point for all three LiveData streams. The loading states for frequents and
     * clabes lead to empty handlers, so only the contacts loader is shown.
     */
    private fun processEvent(it: ContactViewModelResults) {
        when (it) {
            is ContactViewModelResults.ResultFrequentContactsLoading -> showFrequentsLoading()
            is ContactViewModelResults.ResultContactsLoading -> showLoadingContacts(true)
            is ContactViewModelResults.ResultClabesLoading -> showClabesLoading()
            is ContactViewModelResults.ResultClabes -> showClabesResult(it)
            is ContactViewModelResults.ResultContacts -> showContacts(it)
            is ContactViewModelResults.ResultFrequentContacts -> showFrequents(it)
        }
    }

    private fun showFrequentsLoading() {
    }

    /**
     * Does nothing if the view is already gone. The "no frequents" title is shown only for an
     * empty list, and the frequents scroll horizontally.
     */
    private fun setupFrequentsRecycler(frequentContacts: List<FrequentContact>) {
        view?.let {
            val noFrequentTitleText: View =
                it.findViewById(R.id.no_frequents_title)

            noFrequentTitleText.visibility =
                if (frequentContacts.isEmpty()) View.VISIBLE else View.GONE

            frequentContactsAdapter = FrequentsContactsAdapter(
                frequentContacts,
                object :
                    FrequentsContactsAdapter.FrequentContactListener {
                    override fun onFrequentClick(frequentContact: FrequentContact) {
                        if (frequentContact != null) {

                            // Frequent contacts are marked HasSwap and carry the current amount,
                            // which may be null, into the next screen.
                            val mUserThird = UserThird().apply {
                                HasSwap = true
                                DisplayName = frequentContact.firstName
                                Identifier = frequentContact.userId
                                Amount = amount
                                ImageLink = frequentContact.image
                            }

                            AnalyticsEvents.LogEvent(
                                AnalyticsEvents.Event.ContactSelected,
                                bundleOf("type" to "frequent")
                            )

                            routeToNextActivity(mUserThird)
                        }
                    }
                })
            binding.recyclerViewFrequents.apply {
                adapter = frequentContactsAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            // Hides the shared progress wheel of the contact list once the frequents are bound.
            binding.layoutContactList.progressWheel.visibility = View.GONE
        }
    }

    private fun showFrequents(it: ContactViewModelResults.ResultFrequentContacts) {
        // Failed loads are ignored. On success the result is assumed non-null because of the !!.
        if (it.frequents.isSuccess) {
            setupFrequentsRecycler(it.frequents.result!!)
        }
    }

    private fun showClabesLoading() {
    }

    /**
     * On success, replaces the main list's adapter with the card/clabe adapter and rebuilds the
     * frequent payment filter. The header then shows the card-or-clabe title. Failures leave the
     * screen unchanged.
     */
    private fun showClabesResult(it: ContactViewModelResults.ResultClabes) {
        if (it.clabes.isSuccess) {
            val user = accountManager.currentUser
            val cards = arrayListOf<Card>()
            if (isCreditAvailable()) {
                cards.addAll(user.cards)
            } else {
                cards.addAll(CardHelper.getDebitCards(user.cards))
            }
            frequentPaymentFilter =
                FrequentPaymentFilter(
                    frequentCardClabeAdapter!!,
                    it.clabes.result!!,
                    WeakReference(this)
                )

            val mLinearLayoutManager =
                LinearLayoutManager(
                    binding.layoutContactList.recyclerView.context,
                    RecyclerView.VERTICAL,
                    false
                )
            binding.layoutContactList.recyclerView.adapter = frequentCardClabeAdapter
            binding.layoutContactList.recyclerView.layoutManager = mLinearLayoutManager
            binding.layoutContactList.progressWheel.visibility = View.GONE

            binding.titleHeader.setText(R.string.cable_or_card)

            // An empty result hides the list and shows the no-frequent-payments message. Otherwise
            // the message and the "no frequents" title are hidden and the list is shown.
            if (it.clabes.result!!.isEmpty()) {
                binding.layoutContactList.loadingContactsTxt.apply {
                    setText(R.string.no_frequent_payments)
                    visibility = View.VISIBLE
                }
                binding.layoutContactList.recyclerView.visibility = View.GONE
            } else {
                val nofrequentTitle: View? =
                    view?.findViewById(R.id.no_frequents_title)
                nofrequentTitle?.visibility = View.GONE

                binding.layoutContactList.loadingContactsTxt.visibility = View.GONE
                binding.layoutContactList.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null config or any exception while reading it counts as credit not allowed, and callers
     * then keep only debit cards.
     */
    private fun isCreditAvailable(): Boolean {
        return try {
            accountManager.config!!.speiToCredit
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Refills the shared rows, binds a new ContactAdapter and builds a UserContactFilter over the
     * same list and adapter.
     */
    private fun showContacts(it: ContactViewModelResults.ResultContacts) {
        binding.titleHeader.setText(R.string.pick_up_contact)
        contactRows.clear()
        contactRows.addAll(it.contacts.result!!)

        contactAdapter = ContactAdapter(null, object : ContactAdapter.ListenerContactAdapter {
            override fun onContactClicked(contactRow: ContactRow) {
                if (contactRow != null) {
                    // Plain contacts carry no SourceType and no HasSwap flag, only the identifier,
                    // name, image and amount.
                    val mUserThird = UserThird().apply {
                        Identifier = contactRow.identifier
                        DisplayName = contactRow.displayName
                        Amount = amount
                        ImageLink = contactRow.imageId
                    }
                    routeToNextActivity(mUserThird)
                }
            }
        })
        val adapter = contactAdapter
        binding.layoutContactList.recyclerView.adapter = this.contactAdapter
        binding.layoutContactList.recyclerView.layoutManager =
            LinearLayoutManager(binding.layoutContactList.recyclerView.context, RecyclerView.VERTICAL, false)
        if (null != adapter) {
            // The adapter gets the full list first. A restored search is then replayed through
            // onQueryTextChange, so the list reopens already filtered after a configuration
            // change.
            adapter.addContacts(contactRows)
            filter = UserContactFilter(contactAdapter!!, contactRows, WeakReference(this))
            if (!TextUtils.isEmpty(currentSearch)) {
                onQueryTextChange(currentSearch!!)
            }
        }
        showLoadingContacts(false)
        // The keyboard-mode button is hidden once the contacts are shown, even if the search field
        // has focus.
        binding.buttonabc123.visibility = View.GONE
    }

    /**
     * Expands the search view and listens to its inner text field's focus, so the keyboard-mode
     * button appears only while typing. clearFocus followed by toggleButtonABC123(false) leaves
     * the screen starting with the button hidden.
     */
    private fun setupSearch() {
        binding.layoutFilter.search.isIconified = false
        binding.layoutFilter.search.setOnQueryTextListener(this)
        val searchTextView =
            binding.root.findViewById<View>(androidx.appcompat.R.id.search_src_text) as TextView
        searchTextView.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> toggleButtonABC123(hasFocus) }
        if (null != searchTextView) {
            binding.layoutFilter.search.setQueryHint(getString(R.string.options_to_send))
        }
        binding.layoutFilter.search.clearFocus()
        toggleButtonABC123(false)
    }

    fun onClickThirdPerson(view: Button) {
        // Recovers the typed identifier by removing the label prefix that showSendButton added.
        // With a prefix of "X : ", a label "X : 5512345678" yields "5512345678".
        val identifier = view.text.toString().replace(getTitleButton(), "")
        val mUserThird = UserThird().apply {
            Identifier = identifier
            DisplayName = identifier
            Amount = amount
        }
        // Phone, email and empty identifiers set SourceType. Any other classification leaves it at
        // the UserThird default.
        when (PatternsClassifier.classify(mUserThird.Identifier)) {
            PatternsClassifier.StringMatcher.PHONE -> mUserThird.SourceType = "phone"
            PatternsClassifier.StringMatcher.EMAIL -> mUserThird.SourceType = "email"
            PatternsClassifier.StringMatcher.EMPTY -> mUserThird.SourceType = ""
            else -> {
            }
        }

        // The analytics type is "swaper" for swap users. Otherwise getSwapType gives "email",
        // "clabe" or an empty string.
        if (mUserThird.HasSwap) {
            AnalyticsEvents.LogEvent(
                AnalyticsEvents.Event.ContactSelected,
                bundleOf("type" to "swaper")
            )
        } else {
            AnalyticsEvents.LogEvent(
                AnalyticsEvents.Event.ContactSelected,
                bundleOf("type" to getSwapType(mUserThird.Identifier))
            )
        }
        routeToNextActivity(mUserThird)
    }

    /**
     * Switches the search keyboard between numeric and text input. The button label always names
     * the mode a tap would switch to.
     */
    fun onClickABC123() {
        if (binding.layoutFilter.search.inputType == InputType.TYPE_CLASS_NUMBER) {
            binding.buttonabc123.setText(R.string.one_two_three)
            binding.layoutFilter.search.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            binding.buttonabc123.setText(R.string.a_b_c)
            binding.layoutFilter.search.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Shows the button only while the search field has focus. It is labelled for the opposite of
     * the current input type, and any other input type keeps the old label.
     */
    private fun toggleButtonABC123(show: Boolean) {
        if (show) {
            if (binding.layoutFilter.search.inputType == InputType.TYPE_CLASS_TEXT) {
                binding.buttonabc123.setText(R.string.one_two_three)
            } else if (binding.layoutFilter.search.inputType == InputType.TYPE_CLASS_NUMBER) {
                binding.buttonabc123.setText(R.string.a_b_c)
            }
            binding.buttonabc123.visibility = View.VISIBLE
        } else {
            binding.buttonabc123.visibility = View.GONE
        }
    }

    /**
     * Also resets the message text to the loading text, so callers that later show the message,
     * such as showNoMatch, must set their own text.
     */
    private fun showLoadingContacts(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        val loading = binding.layoutContactList.loadingContacts
        val title = binding.layoutContactList.loadingContactsTxt
        title.visibility = visibility
        loading.visibility = visibility
        title.setText(R.string.loading_contacts)
    }

    /**
     * Classification uses the raw query, while the stored identifier has all spaces removed: " 55
     * 1234 5678 " gives "5512345678". Phones show the cleaned value and emails show the query as
     * typed. NONE shows the no-match message, and any other result, such as empty, leaves the
     * screen as it is.
     */
    private fun setButtonByRegex(query: String) {
        val idClean = query.trim().replace(" ", "")

        when (PatternsClassifier.classify(query)) {
            PatternsClassifier.StringMatcher.PHONE -> showSendButton(idClean, idClean)
            PatternsClassifier.StringMatcher.EMAIL -> showSendButton(query, idClean)
            PatternsClassifier.StringMatcher.NONE -> showNoMatch()
            else -> {
                // Nothing to do
            }
        }
    }

    private fun showNoMatch() {
        binding.layoutContactList.recyclerView.visibility = View.GONE
        binding.layoutContactList.layoutSendThird.visibility = View.GONE
        binding.layoutContactList.loadingContactsTxt.visibility = View.VISIBLE
        binding.layoutContactList.loadingContactsTxt.setText(R.string.no_match_contacts)
    }

    /**
     * The label is the request/send prefix plus the shown text; onClickThirdPerson later strips
     * that prefix to get the identifier back.
     */
    private fun showSendButton(query: String, sendIdentifier: String) {
        this.sendIdentifier = sendIdentifier
        binding.layoutContactList.recyclerView.visibility = View.GONE
        binding.layoutContactList.loadingContactsTxt.visibility = View.GONE
        binding.layoutContactList.layoutSendThird.visibility = View.VISIBLE
        val button = view?.findViewById<Button>(R.id.button_send_third)
        button?.text = getTitleButton() + query
    }

    /**
     * Requests are posted at once with no payment method. Sends first go through routePayment to
     * attach a card.
     */
    private fun routeToNextActivity(userThird: UserThird) {
        if (isRequest) {
            fenbenorEvent.logEvent(FenbenorEvents.SelectContactOrAccount)
            postScreenEvent(PickContactsFragmentEvent.ContactHasBeenSelected(userThird))
        } else {
            routePayment(userThird)
        }
    }

    /**
     * Continues only once the current user is available. A null amount counts as zero, and
     * CardHelper chooses the card from the amount, the balance, the last stored card operation and
     * the user's cards.
     */
    private fun routePayment(userThird: UserThird) {
        userThirdPayment = userThird
        initUserIfNullThenContinueWith {
            val user = accountManager.currentUser
            val userBalance = user.balance
            val cards = user.cards
            val paymentStored = SharedPreferencesManager.getInstance().theLastCardOperation
            val amount = this.amount ?: BigDecimal.valueOf(0)
            val paymentMethod: CardHelper.PaymentHelper =
                CardHelper.getBestPaymentMethod(
                    amount.toFloat(),
                    userBalance.toDouble(),
                    paymentStored,
                    cards
                )
            sendToPayWithCard(paymentMethod.card, userThird)
        }
    }

    /**
     * Nothing happens when a dialog is dismissed.
     */
    override fun onDismissDialog(tag: String?) { }

    private fun sendToPayWithCard(card: Card?, userThird: UserThird) {
        // When no card is chosen the payment method is null, and the selection is still posted.
        userThird.PaymentMethod = card?.token
        fenbenorEvent.logEvent(FenbenorEvents.SelectContactOrAccount)
        postScreenEvent(PickContactsFragmentEvent.ContactHasBeenSelected(userThird))
    }

    private fun getTitleButton(): String {
        // The prefix reads "receive" or "send" plus " : " depending on the mode. showSendButton
        // and onClickThirdPerson must use the same value.
        return getString(if (isRequest) R.string.receive else R.string.send) + " : "
    }

    /**
     * The email pattern is checked first, then the trimmed text as an interbank clabe. No match,
     * or any exception from the validators, gives an empty string.
     */
    private fun getSwapType(identifier: String): String {
        return try {
            when {
                Patterns.EMAIL_ADDRESS.matcher(identifier).matches() -> return "email"
                ClabeValidator.isClabeInterbancaria(identifier.trim()) -> return "clabe"
            }
            ""
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Identifies this screen as PickContactsFragmentName for the ToolbarFragment navigation
     * events.
     */
    override fun getScreen(): ScreenEvent = PickContactsFragmentName
}
