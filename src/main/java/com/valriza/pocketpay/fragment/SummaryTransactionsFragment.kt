/*
 * Hosts a pager of two transaction pages that the user switches by swiping or by tapping the two
 * titles, with an indicator that slides under the active title. onCreateView inflates the binding,
 * onViewCreated picks the start page, and setupViews wires the adapter and listeners. Every page
 * change passes through onPageSelected, which moves the indicator and flips the titles' selected
 * state; this includes title taps, which only set the pager's current item. Tapping the statement
 * link posts a screen event.
 */
package com.valriza.pocketpay.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.valriza.pocketpay.R
import com.valriza.pocketpay.adapter.SummaryPageAdapter
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSummaryTransactionsBinding
import com.valriza.pocketpay.utils.OnDismissListener
import kotlin.math.abs

class SummaryTransactionsFragment : EmbebedFragment(), OnPageChangeListener, View.OnClickListener,
  OnDismissListener {

  private var _binding: FragmentSummaryTransactionsBinding? = null
  /**
   * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
   * outside that window throws.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSummaryTransactionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Starts on the sent page unless the saved state holds CURRENT_PAGE_KEY.
    var currentPage = PAGE_SENT
    if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_PAGE_KEY)) {
      currentPage = savedInstanceState.getInt(CURRENT_PAGE_KEY)
    }
    setupViews(currentPage)
  }

  private fun setupViews(position: Int) {
    binding.tvRequestAccountStatement.setOnClickListener {
      postScreenEvent(SummaryTransactionFragmentEvent.OnClickRequestAccountStatement)
    }
    val fm: FragmentManager = childFragmentManager
    val summaryPageAdapter = SummaryPageAdapter(fm)
    binding.transactionsPager.adapter = summaryPageAdapter
    binding.transactionsPager.currentItem = position
    binding.transactionsPager.addOnPageChangeListener(this)
    binding.sendTitle.setOnClickListener(this)
    binding.receivedTitle.setOnClickListener(this)
    // The page listener is added after currentItem is set, so this direct call is what syncs the
    // titles and indicator for the start page.
    onPageSelected(position)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so the binding does not outlive the fragment's view.
    _binding = null
  }

  override fun getScreen(): ScreenEvent = SummaryTransactionFragmentName

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
  }

  override fun onPageSelected(position: Int) {
    // Ignores the callback while the fragment is not attached to a context.
    if (context != null) {
      animMovTabIndicator(position)
      when (position) {
        PAGE_SENT -> onSentSelected()
        PAGE_RECEIVED -> onReceivedSelected()
      }
    }
  }

  private fun animMovTabIndicator(moveTo: Int) {
    // contentCenter's position is read only once it is laid out with no layout pending; otherwise
    // the same work waits for its next layout change.
    if (ViewCompat.isLaidOut(binding.contentCenter) && !binding.contentCenter.isLayoutRequested) {
      val loc = IntArray(2)
      binding.contentCenter.getLocationOnScreen(loc)
      // The sent page targets translationX 0 and the received page targets contentCenter's screen
      // x; for example, an x of 540 slides the indicator 540 px right over 150 ms.
      val locNewPosition = when (moveTo) {
        PAGE_SENT -> {
          0
        }
        PAGE_RECEIVED -> {
          loc[0]
        }
        else -> 0
      }
      val animTabIndicator =
        ObjectAnimator.ofFloat(binding.tabIndicator, "translationX", abs(locNewPosition.toFloat()))
      animTabIndicator.duration = 150
      animTabIndicator.start()
    } else {
      binding.contentCenter.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int, bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Removed first so the deferred animation runs only once.
          view.removeOnLayoutChangeListener(this)
          val loc = IntArray(2)
          binding.contentCenter.getLocationOnScreen(loc)
          val locNewPosition = when (moveTo) {
            PAGE_SENT -> {
              0
            }
            PAGE_RECEIVED -> {
              loc[0]
            }
            else -> 0
          }
          val animTabIndicator = ObjectAnimator.ofFloat(
            binding.tabIndicator,
            "translationX",
            abs(locNewPosition.toFloat())
          )
          animTabIndicator.duration = 150
          animTabIndicator.start()
        }
      })
    }
  }

  private fun onSentSelected() {
    binding.sendTitle.isSelected = true
    binding.receivedTitle.isSelected = false
  }

  private fun onReceivedSelected() {
    binding.sendTitle.isSelected = false
    binding.receivedTitle.isSelected = true
  }

  override fun onPageScrollStateChanged(state: Int) {}

  override fun onClick(v: View) {
    when (v.id) {
      R.id.send_title -> {
        // Setting currentItem reaches onPageSelected through the pager listener, which then moves
        // the indicator and updates the title selection.
        binding.transactionsPager.currentItem = PAGE_SENT
      }
      R.id.received_title -> {
        binding.transactionsPager.currentItem = PAGE_RECEIVED
      }
    }
  }

  override fun onDismissDialog(tag: String?) {
  }

  companion object {
    const val CURRENT_PAGE_KEY = "CURRENT_PAGE_KEY"
    /**
     * These are the pager indices that onPageSelected, onClick and the default start page all use.
     */
    const val PAGE_SENT = 0
    const val PAGE_RECEIVED = 1

    @JvmStatic
    fun newInstance() = SummaryTransactionsFragment()
  }
}
