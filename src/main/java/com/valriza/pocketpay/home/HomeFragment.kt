/*
 * Hosts a bottom navigation bar that swaps the dashboard, cards and transaction-history fragments
 * into the child container `main_container`. A tab tap stores the item id in `currentItem` and
 * opens that tab's fragment. `currentFragment` records the last fragment opened. `onPause` and
 * `onResume` use both fields to tear down and rebuild the dashboard while the home tab is shown.
 * Navigation requests posted elsewhere arrive through `GlobalNavigationResult` and are reset to
 * `DoNothing` once handled. The host activity must be `MainActivity`, because `onCreate` and
 * `goToProfileAndShareSwap` cast to it.
 */
package com.valriza.pocketpay.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.navigation.ActivateSwapCardGraphEvent
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.FragmentResult
import com.valriza.pocketpay.core.navigation.GlobalNavigationResult
import com.valriza.pocketpay.core.navigation.INavCoordinator
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.DashboardFragment
import com.valriza.pocketpay.databinding.FragmentHomeBinding
import com.valriza.pocketpay.fragment.SummaryTransactionsFragment
import com.valriza.pocketpay.mycardssection.screen.MyCardsSectionFragment
import com.valriza.pocketpay.profile.screen.ProfileMenuFragment

class HomeFragment : Fragment(), FragmentResult {

    private var profileMainFragment: ProfileMenuFragment? = null
    /**
     * Replaced by a new instance on every home-tab selection, unlike the cards and history
     * fragments, which are created once and reused.
     */
    private var dashboardFragment: DashboardFragment? = null
    /**
     * Created on the first history-tab selection and reused afterwards, so later visits show the
     * same instance.
     */
    private lateinit var summaryTransactionsFragment: SummaryTransactionsFragment

    /**
     * Valid only between `onCreateView` and `onDestroyView`; any access outside that window throws
     * through `!!`.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentHomeBinding? = null

    private var navCoordinator: INavCoordinator? = null

    /**
     * Set only by `openFragment`; `onFragmentResult`, `onResume` and `onPause` read it to find the
     * fragment now shown.
     */
    private var currentFragment : NavigationFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws `ClassCastException` if the host activity is not `MainActivity`.
        navCoordinator = (activity as MainActivity).navigationCoordinator
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val PARAM_CARD_INFO = "dashboardCardInfo"
    }

    private val args: HomeFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null tint list makes the bar draw its icons in their own colors instead of tinting
        // them.
        binding.navigationView.itemIconTintList = null
        binding.navigationView.setOnNavigationItemSelectedListener { menuItem ->
            run {
                // Recorded before branching, so an id outside the three cases is still stored even
                // though the listener returns false for it.
                currentItem = menuItem.itemId

                when (menuItem.itemId) {
                    R.id.action_home -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedDashboardSection)
                        // The outgoing dashboard receives `setPaintView(false)` before the
                        // reference is overwritten.
                        dashboardFragment?.setPaintView(false)

                        dashboardFragment = DashboardFragment.newInstance()
                        openFragment(dashboardFragment!!)
                        true
                    }

                    R.id.action_cards -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedCardsSection)
                        // The first visit creates the fragment; later visits reopen the same
                        // instance.
                        if (!::myCardsSectionFragment.isInitialized){
                            myCardsSectionFragment = MyCardsSectionFragment.newInstance()
                        }
                        openFragment(myCardsSectionFragment)
                        true
                    }

                    R.id.action_history -> {
                        AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ClickedTransactionsSection)
                        if (!::summaryTransactionsFragment.isInitialized){
                            summaryTransactionsFragment = SummaryTransactionsFragment.newInstance()
                        }
                        openFragment(summaryTransactionsFragment)
                        true
                    }
                    else -> false
                }
            }
        }

        // `currentItem` lives on the fragment, not the view, so it survives view recreation.
        // Setting `selectedItemId` fires the listener above, which reopens that tab. Zero means no
        // tab was ever chosen, so home is the default.
        if (currentItem != 0) {
            binding.navigationView.selectedItemId = currentItem
        } else {
            binding.navigationView.selectedItemId = R.id.action_home
        }

        // After handling an event, `DoNothing` is posted, so the value LiveData delivers to a new
        // observer does not repeat the navigation.
        GlobalNavigationResult.resultLiveData.observe(viewLifecycleOwner){
            when (it){
                HomeFragmentEvent.DoNothing -> Unit
                HomeFragmentEvent.GoToProfileAndShowShareCode -> {
                    goToProfileAndShareSwap()
                    GlobalNavigationResult.postScreenEvent(HomeFragmentEvent.DoNothing)
                }
                HomeFragmentEvent.GoToCardsSection -> {
                    goToCardsSection()
                    GlobalNavigationResult.postScreenEvent(HomeFragmentEvent.DoNothing)
                }
                else -> {}
            }
        }
    }

    fun encrypt(){
    }

    /**
     * An `ActivateSwapCardGraphEvent` is forwarded only while the cards fragment is current;
     * otherwise it is dropped.
     */
    override fun onFragmentResult(result: ScreenEvent) {
        when (result) {
            is ActivateSwapCardGraphEvent -> {
                if (currentFragment is MyCardsSectionFragment) {
                    val fr = currentFragment as MyCardsSectionFragment
                    fr.onFragmentResult(result)
                }
            }
        }
    }

    /**
     * Zero is the "nothing selected yet" marker checked in `onViewCreated`.
     */
    private var currentItem = 0
    private lateinit var myCardsSectionFragment: MyCardsSectionFragment

    /**
     * Selection is applied at once if the bar is already laid out; otherwise it waits for the next
     * layout pass. With `openCards` true, `GoToCardsSection` is also stored in
     * `GlobalNavigationResult`. The observer in `onViewCreated` calls this with the default false.
     */
    fun goToCardsSection(openCards: Boolean = false){
        if (binding.navigationView.isLaidOut && !binding.navigationView.isLayoutRequested) {
            binding.navigationView.selectedItemId = R.id.action_cards
            if(openCards){
                GlobalNavigationResult.result = HomeFragmentEvent.GoToCardsSection
            }
        } else {
            binding.navigationView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener run once, on the first layout
                    // change only.
                    binding.navigationView.removeOnLayoutChangeListener(this)
                    binding.navigationView.selectedItemId = R.id.action_cards
                    if(openCards){
                        GlobalNavigationResult.result = HomeFragmentEvent.GoToCardsSection
                    }
                }
            })
        }
    }

    /**
     * Same deferral as `goToCardsSection`, without the extra result assignment.
     */
    fun goToHistorySection() {
        if (binding.navigationView.isLaidOut && !binding.navigationView.isLayoutRequested) {
            binding.navigationView.selectedItemId = R.id.action_history
        } else {
            binding.navigationView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.navigationView.removeOnLayoutChangeListener(this)
                    binding.navigationView.selectedItemId = R.id.action_history
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Works with onPause, which removes the dashboard while the home tab is active, so a new
        // dashboard is opened on each resume that follows such a removal.
        if (currentItem == R.id.action_home && (currentFragment as? Fragment)?.isRemoving == true) {
            dashboardFragment = DashboardFragment.newInstance()
            openFragment(dashboardFragment!!)
        }
        encrypt()
    }

    override fun onPause(){
        super.onPause()
        // `commitNow` makes the removal synchronous, so `isRemoving` on the same fragment is what
        // `onResume` checks.
        if (currentItem == R.id.action_home && currentFragment != null)
            currentFragment?.let { removeFragment(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openFragment(fragment: Fragment) {
        // Every fragment passed here must implement `NavigationFragment`, or this cast throws.
        currentFragment = fragment as NavigationFragment
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.main_container, fragment)
        // Each tab switch pushes an entry onto the child back stack.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun removeFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().run {
            remove(fragment)
            // Runs synchronously; `commitNow` cannot be combined with `addToBackStack`, so no
            // back-stack entry is added here.
            commitNow()
        }
    }

    private fun goToProfileAndShareSwap(){
        // Reads the coordinator from the activity at call time. `requireActivity` throws if the
        // fragment is detached, and a null coordinator means no event is sent.
        val navCoordinator = (requireActivity() as MainActivity).navigationCoordinator
        navCoordinator?.let {
            it.onScreenEvent(HomeFragmentEvent.GoToProfileAndShowShareCode)
        }
    }
}
